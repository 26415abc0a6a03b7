package com.base.core.ui

import android.content.Context
import android.widget.Toast

/** Shows a short toast. */
fun Context.showToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
