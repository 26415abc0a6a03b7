/*
 * Implements ConfigProvider: init puts this object into ServiceRegistry, the two URL getters pass
 * through to PasteManager's agreement values, openPage starts WebPageActivity, and getHomeClass
 * names HomeActivity.
 */
package app.privacy.host;

import android.content.Context;
import android.content.Intent;

import com.weldeza.bridge.paster.PasteManager;

import app.obmevex.HomeActivity;
import app.obmevex.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.init.registry.ServiceRegistry;
import app.tracker.support.util.StringDecoder;

import camera.launch.provider.ConfigProvider;

public final class AgreementProvider implements ConfigProvider {

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        // The registry key is the interface's name rather than this class's, so the entry is filed
        // under the contract it fulfils.
        String name = ConfigProvider.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        ServiceRegistry.INSTANCE.register(name, this);
    }

    @Override
    public String getPrivacyUrl() {
        return PasteManager.INSTANCE.getPrivacyAgreement();
    }

    @Override
    public String getUserUrl() {
        return PasteManager.INSTANCE.getUserAgreement();
    }

    @Override
    public void openPage(Context context, String title, String url) {
        Intrinsics.checkNotNull(title, StringDecoder.decode(""));
        Intrinsics.checkNotNull(url, StringDecoder.decode(""));
        // Title and url have already been null-checked, but a null context makes the call return
        // quietly without opening anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebPageActivity.class);
        // Both values are passed to WebPageActivity only as intent extras.
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), url);
        context.startActivity(intent);
    }

    @Override
    public Class<?> getHomeClass() {
        return HomeActivity.class;
    }
}
