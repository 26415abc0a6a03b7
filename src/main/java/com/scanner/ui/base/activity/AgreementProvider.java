package com.scanner.ui.base.activity;

import androidx.appcompat.app.AppCompatActivity;

// The base activity of the crop screen.
public abstract class AgreementProvider extends AppCompatActivity {
}
