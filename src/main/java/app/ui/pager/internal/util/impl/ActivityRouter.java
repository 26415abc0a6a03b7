/*
 * Switches between one fragment per tab inside a single container view when a tab is selected.
 * onTabSelected opens the shared pendingTransaction, hides the current fragment, and then shows
 * the cached fragment or obtains one through attachFragment, which joins the same transaction. The
 * transaction is committed at once and then cleared. attachFragment first reuses a fragment the
 * FragmentManager already holds under the tab's tag, and only otherwise builds one from
 * fragmentFactory, which must be set before that happens.
 */
package app.ui.pager.internal.util.impl;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.obmevex.TabBarView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.LazyFragment;
import app.tracker.support.util.StringDecoder;

public final class ActivityRouter
        implements TabBarView.OnTabSelectedListener {
    public FragmentManager fragmentManager;
    @IdRes
    public int containerId;
    public Fragment[] fragments;
    public Function1<? super Integer, ? extends Fragment> fragmentFactory;
    /**
     * -1 means no tab has been shown yet, so the first selection has nothing to hide.
     */
    public int currentIndex;
    /**
     * Null between selections. It is opened lazily by whichever method runs first and is committed
     * only in onTabSelected.
     */
    public FragmentTransaction pendingTransaction;


    public final void setFragmentFactory(Function1<? super Integer, ? extends Fragment> fragmentFactory) {
        Intrinsics.checkNotNull(fragmentFactory,
                StringDecoder.decode(""));
        this.fragmentFactory = fragmentFactory;
    }

    public ActivityRouter(FragmentActivity activity,
                          @IdRes int layoutId,
                          int size) {
        Intrinsics.checkNotNull(activity,
                StringDecoder.decode("")
        );
        currentIndex = -1;

        FragmentManager manager = activity.getSupportFragmentManager();

        Intrinsics.checkNotNullExpressionValue(manager,
                StringDecoder.decode(""));
        fragmentManager = manager;

        containerId = layoutId;

        // size fixes how many tabs exist. A selected index outside 0 to size-1 makes the array
        // access in onTabSelected throw.
        fragments = new Fragment[size];
    }

    /**
     * Does not commit. If called on its own, the add or show it queues stays in pendingTransaction
     * until the next onTabSelected commits it. A fragment found by tag is shown again and, if it
     * is a LazyFragment, asked to load its data.
     */
    public final Fragment attachFragment(int index) {
        if (pendingTransaction == null) {
            pendingTransaction = fragmentManager.beginTransaction();
        }
        String tag = makeTag(containerId, index);

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(index);
            FragmentTransaction transaction = pendingTransaction;
            if (transaction != null) {
                transaction.add(containerId, fragment, tag);
            }
        } else {
            FragmentTransaction transaction = pendingTransaction;
            if (transaction != null) {
                transaction.show(fragment);
            }

            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).loadData();
            }
        }
        return fragment;
    }

    @Override
    public void onTabSelected(int newIndex) {
        // Reselecting the current tab returns before any transaction is begun.
        if (newIndex == currentIndex)
            return;

        if (pendingTransaction == null) {
            pendingTransaction = fragmentManager.beginTransaction();
        }

        if (currentIndex != -1) {
            int fragmentIndex = currentIndex;
            Fragment currentFragment = fragments[fragmentIndex];
            if (currentFragment != null) {
                // Clearing the menu and user-visible flags along with hiding keeps the hidden
                // fragment from adding options-menu items or acting as visible.
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
                FragmentTransaction transaction = pendingTransaction;
                if (transaction != null) {
                    transaction.hide(currentFragment);
                }
            }
        }

        // The array caches fragments by index, so only the first selection of a tab goes through
        // the tag lookup and the factory.
        Fragment newFragment = fragments[newIndex];
        if (newFragment == null) {
            newFragment = attachFragment(newIndex);
            fragments[newIndex] = newFragment;
        } else {
            FragmentTransaction transaction = pendingTransaction;
            if (transaction != null) {
                transaction.show(newFragment);
            }
        }

        if (newFragment != null) {
            newFragment.setMenuVisibility(true);
        }
        newFragment.setUserVisibleHint(true);
        currentIndex = newIndex;

        if (pendingTransaction != null) {
            // commitNow applies the hide and show synchronously. Allowing state loss avoids the
            // exception raised when committing after the activity state is saved. Clearing the
            // field makes the next selection start a new transaction.
            pendingTransaction.commitNowAllowingStateLoss();
        }
        pendingTransaction = null;
    }

    public final String makeTag(int containerId, long index) {
        // The tag combines a fixed prefix with the container id and index. For example, container
        // 7 and index 2 give the prefix followed by "7:2", so tabs in different containers do not
        // collide.
        return StringDecoder.decode("") + containerId + ":" + index;
    }

    public final Fragment createFragment(int position) {
        return getFragmentFactory().invoke(position);
    }

    /**
     * If no factory was set, this throws Kotlin's uninitialized-property exception. The throw
     * after it is never reached, because that call always throws.
     */
    public final Function1<Integer, Fragment> getFragmentFactory() {
        Function1<? super Integer, ? extends Fragment> result = fragmentFactory;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return (Function1<Integer, Fragment>) result;
    }
}
