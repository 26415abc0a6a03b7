/*
 * Declares an initializable component that supplies a Fragment on request.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.init.registry.Initializable;

public interface FragmentProvider extends Initializable {

    Fragment getFragment();

}
