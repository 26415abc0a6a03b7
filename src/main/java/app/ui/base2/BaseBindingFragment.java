/*
 * Fragment base that keeps a ViewBinding only while its view exists: onCreateView stores the
 * subclass's createBinding result and returns its root, onViewCreated then passes it to bindViews,
 * and onDestroyView drops it.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    @Nullable public T viewBinding;

    @NonNull
    public abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void bindViews(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = createBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree.
        viewBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews is skipped when viewBinding is null, for example if onCreateView was
        // overridden without calling super.
        if (viewBinding != null) {
            bindViews(viewBinding, savedInstanceState);
        }
    }
}
