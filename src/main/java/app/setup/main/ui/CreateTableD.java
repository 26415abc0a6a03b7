/*
 * Runs a lazily built screen that shows the app version and opens account login, a policy screen
 * and two agreement dialogs. After super.onViewCreated, it sets the version text and then binds
 * four click handlers, each of which calls a static method with the fragment and the clicked view.
 * All view lookups go through findView, which caches them in viewCache. The cache is emptied when
 * the view is destroyed, so a recreated view is looked up again.
 */
package app.setup.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.obmevex.PolicyActivity;
import app.account.api.AccountApi;
import camera.launch.provider.ConfigProvider;
import app.init.registry.ServiceLocator;
import app.init.registry.ServiceRegistry;
import app.ui.base.LazyFragment;
import app.tracker.support.util.StringDecoder;
import app.core.AppSdk;

public final class CreateTableD extends LazyFragment {

    /**
     * Keyed by view id, it holds only views from the current root; entries from a destroyed root
     * would be stale, which is why clearViews empties it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * getContext is null once the fragment is detached, and in that case the click does nothing.
     */
    public static final void onPolicyClick(CreateTableD CreateTableD, View it) {
        Context context = CreateTableD.getContext();
        if (context != null) {
            CreateTableD.startActivity(new Intent(context, PolicyActivity.class));
        }
    }

    /**
     * The login target comes from ServiceRegistry, which looks up the AccountApi implementation by
     * its class.
     */
    public static final void onAccountClick(CreateTableD CreateTableD, View it) {
        Context context = CreateTableD.getContext();
        if (context != null) {
            ServiceRegistry.INSTANCE.get(AccountApi.class).login(context);
        }
    }

    /**
     * The context comes from the clicked view rather than the fragment, so there is no null check.
     * The title comes from a string resource and the body text from PasteManager.
     */
    public static final void onPrivacyClick(CreateTableD CreateTableD, View it) {
        ServiceLocator.INSTANCE.get(ConfigProvider.class)
                .show(it.getContext(), CreateTableD.getString(CachePolicy._privacy_agreement), PasteManager.INSTANCE.getPrivacyAgreement());
    }

    /**
     * Works like onPrivacyClick but with the user-agreement title and text; ConfigProvider comes
     * from ServiceLocator, not ServiceRegistry.
     */
    public static final void onUserAgreementClick(CreateTableD CreateTableD, View it) {
        ServiceLocator.INSTANCE.get(ConfigProvider.class)
                .show(it.getContext(), CreateTableD.getString(CachePolicy._user_agreement), PasteManager.INSTANCE.getUserAgreement());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here means a later onViewCreated looks up views again instead of reusing views
        // from the old root.
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findView(R.id.tv_version)).setText(StringDecoder.decode("") + AppSdk.getVersionName());
        // Binding must come after super.onViewCreated, so that getView returns the root and
        // findView can resolve ids.
        bindClickListeners();
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Left empty: all setup happens in onViewCreated.
     */
    @Override
    public void initViews(Bundle bundle) {

    }

    // Looks a view up under the fragment's root, caching the views that are found.
    public View findView(int id) {
        // Only hits are stored, so an id that was not found is searched again on every call.
        View v = viewCache.get(id);
        if (v == null) {
            View root = getView();
            if (root != null) {
                v = root.findViewById(id);
                if (v != null) {
                    viewCache.put(id, v);
                }
            }
        }
        // Returns null when there is no root yet or when the id is not under it.
        return v;
    }

    public final void bindClickListeners() {
        // Each result is cast and used right away, so the layout must contain all four ids; a
        // missing one gives null here and the setOnClickListener call then fails.
        ConstraintLayout itemAccountEntry = (ConstraintLayout) findView(R.id.item_account_entry);
        itemAccountEntry.setOnClickListener(it -> {
            CreateTableD.onAccountClick(this, it);
        });

        ConstraintLayout itemPolicy = (ConstraintLayout) findView(R.id.item_policy);
        itemPolicy.setOnClickListener(it -> {
            CreateTableD.onPolicyClick(this, it);
        });

        ConstraintLayout itemUserAgreement = (ConstraintLayout) findView(R.id.item_user_agreement);
        itemUserAgreement.setOnClickListener(it -> {
            CreateTableD.onUserAgreementClick(this, it);
        });

        ConstraintLayout itemPrivacy = (ConstraintLayout) findView(R.id.item_privacy);
        itemPrivacy.setOnClickListener(it -> {
            CreateTableD.onPrivacyClick(this, it);
        });
    }

    @Override
    public int getLayoutId() {
        // The literal layout id from Context2 that the base class inflates.
        return Context2._fragment_mine;
    }
}
