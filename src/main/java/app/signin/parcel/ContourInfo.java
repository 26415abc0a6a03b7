/*
 * Lets code that holds an AgreementCallback.FieldDescriptor pass each ClientResult to a
 * LifecycleFragment, which is fixed at construction and never changes.
 */
package app.signin.parcel;

import androidx.annotation.NonNull;

import app.signin.ClientResult;
import app.signin.common.internal.LifecycleFragment;

// Forwards every received result to the wrapped fragment
public final class ContourInfo implements AgreementCallback.FieldDescriptor {

    public final LifecycleFragment fragment;

    public ContourInfo(LifecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void attach(@NonNull ClientResult result) {
        fragment.attach(result);
    }

}
