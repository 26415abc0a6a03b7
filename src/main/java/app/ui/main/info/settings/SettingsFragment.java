/*
 * Shows the settings screen and turns each row of its layout into an action once the view exists.
 * onViewCreated looks up every row through findView, which caches found views by id in viewCache,
 * and gives each row a click listener that fetches its service only when clicked: AccountApi for
 * logout, CameraLauncher with a CameraConfigFactory config for four camera rows, ConfigProvider
 * for the two agreement texts, SdkInitializer, or an explicit PolicyActivity intent. onDestroyView
 * empties the cache so the next view hierarchy is searched afresh.
 */
package app.ui.main.info.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeza.bridge.home.ResultType;
import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.obmevex.PolicyActivity;

import app.cache.SdkInitializer;
import app.ui.base.LazyFragment;
import app.setup.main.ui.StringIds;
import app.setup.main.ui.DimenIds;
import app.setup.main.ui.ViewIds;
import app.account.api.AccountApi;
import camera.launch.provider.ConfigProvider;
import app.camera.config.CameraConfigFactory;
import app.camera.config.CameraLauncher;
import app.init.registry.ServiceLocator;
import app.init.registry.ServiceRegistry;
import app.core.AppSdk;

/**
 * Settings Fragment
 */
public final class SettingsFragment extends LazyFragment {

    /**
     * Maps a view id to the View found for it under getView(); entries are valid only for the
     * current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return DimenIds.settingsLayout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Clearing after super means a fragment kept alive after losing its view, as on the back
        // stack, cannot hand out views of the old hierarchy through findView.
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows are looked up after super, when getView() already returns the inflated root that
        // findView needs; a row absent from the layout yields null and gets no listener.
        RelativeLayout itemAccount = (RelativeLayout) findView(ViewIds.itemAccount);
        if (itemAccount != null) {
            // getContext() is null once the fragment is detached, so a click arriving then does
            // nothing instead of logging out.
            itemAccount.setOnClickListener(v -> {
                Context context = getContext();
                if (context != null) {
                    ServiceRegistry.Companion.get(AccountApi.class).logout(context);
                }
            });
        }

        RelativeLayout itemCommon = (RelativeLayout) findView(ViewIds.itemCommon);
        if (itemCommon != null) {
            itemCommon.setOnClickListener(v -> {
                Context context = getContext();
                if (context != null) {
                    // The launcher and config are fetched on each click; only the ResultType given
                    // to CameraConfigFactory differs between this row and the next three.
                    CameraLauncher.CameraLauncherDefaults.launch(ServiceRegistry.Companion.get(CameraLauncher.class), context, CameraConfigFactory.Companion.create(ResultType.TYPE_COMMON), null, 4, null);
                }
            });
        }

        RelativeLayout itemWordWritePhoto = (RelativeLayout) findView(ViewIds.itemWordWritePhoto);
        if (itemWordWritePhoto != null) {
            itemWordWritePhoto.setOnClickListener(v -> {
                Context context = getContext();
                if (context != null) {
                    CameraLauncher.CameraLauncherDefaults.launch(ServiceRegistry.Companion.get(CameraLauncher.class), context, CameraConfigFactory.Companion.create(ResultType.TYPE_WORD_WRITE_PHOTO), null, 4, null);
                }
            });
        }

        RelativeLayout itemCar = (RelativeLayout) findView(ViewIds.itemCar);
        if (itemCar != null) {
            itemCar.setOnClickListener(v -> {
                Context context = getContext();
                if (context != null) {
                    CameraLauncher.CameraLauncherDefaults.launch(ServiceRegistry.Companion.get(CameraLauncher.class), context, CameraConfigFactory.Companion.create(ResultType.TYPE_CAR), null, 4, null);
                }
            });
        }

        RelativeLayout itemCommonSign = (RelativeLayout) findView(ViewIds.itemCommonSign);
        if (itemCommonSign != null) {
            itemCommonSign.setOnClickListener(v -> {
                Context context = getContext();
                if (context != null) {
                    CameraLauncher.CameraLauncherDefaults.launch(ServiceRegistry.Companion.get(CameraLauncher.class), context, CameraConfigFactory.Companion.create(ResultType.TYPE_COMMON_SIGN), null, 4, null);
                }
            });
        }

        RelativeLayout itemPrivacy = (RelativeLayout) findView(ViewIds.itemPrivacy);
        if (itemPrivacy != null) {
            // Uses the clicked view's own context, and shows the localized title with the privacy
            // text that PasteManager holds.
            itemPrivacy.setOnClickListener(v -> ServiceLocator.Companion.get(ConfigProvider.class).show(v.getContext(), getString(StringIds.privacyAgreementTitle), PasteManager.INSTANCE.getPrivacyAgreement()));
        }

        RelativeLayout itemUserAgreement = (RelativeLayout) findView(ViewIds.itemUserAgreement);
        if (itemUserAgreement != null) {
            itemUserAgreement.setOnClickListener(v -> ServiceLocator.Companion.get(ConfigProvider.class).show(v.getContext(), getString(StringIds.userAgreementTitle), PasteManager.INSTANCE.getUserAgreement()));
        }

        RelativeLayout itemSdkInfo = (RelativeLayout) findView(ViewIds.itemSdkInfo);
        if (itemSdkInfo != null) {
            itemSdkInfo.setOnClickListener(v -> SdkInitializer.show(getAttachedActivity()));
        }

        RelativeLayout itemPolicy = (RelativeLayout) findView(ViewIds.itemPolicy);
        // Opens PolicyActivity with an explicit intent built from the fragment's context, ignoring
        // the click when that context is gone.
        itemPolicy.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) startActivity(new Intent(context, PolicyActivity.class));
        });

        TextView versionText = (TextView) findView(ViewIds.versionText);
        if (versionText != null) {
            // Display the actual version from AppSdk
            versionText.setText(AppSdk.getVersionName());
        }
    }

    @Override
    public void clearViews() {
        // Removing all entries makes the next findView call for any id search getView() again.
        viewCache.clear();
    }

    /**
     * Returns the cached view, or on a miss searches getView() and caches only a non-null result;
     * a null root or unknown id returns null and caches nothing, so later calls retry. For
     * example, the first findView(ViewIds.versionText) walks the hierarchy and the second is a map
     * hit.
     */
    public View findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }
}
