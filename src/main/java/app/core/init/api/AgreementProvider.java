package app.core.init.api;

import androidx.fragment.app.Fragment;

import app.init.registry.Initializable;

/** Creates the page of the main screen's second tab. */
public interface AgreementProvider extends Initializable {
    Fragment createFragment();
}
