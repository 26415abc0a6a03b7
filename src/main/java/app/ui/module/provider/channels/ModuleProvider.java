/*
 * Supplies a fixed, ordered list of Initializable modules. Each call builds new objects for every
 * entry except AgreementProvider.INSTANCE, and the list holds two distinct AgreementProvider
 * types.
 */
package app.ui.module.provider.channels;

import com.weldeza.stepcount.mine.channel.MineChannel;

import java.util.Arrays;
import java.util.List;

import app.init.registry.Initializable;
import app.ad.impl.ads.manager.AgreementProvider;
import app.kv.init.KvInitializer;
import app.camera.CameraBridge;
import app.core.ui.extra.module.ExtraModule;
import app.core.ui.feature.swipe.SwipeModule;
import app.ui.module.common.fragment.FragmentFactory;

public class ModuleProvider {

    public static List<Initializable> getModules() {
        // Arrays.asList returns a fixed-size list of these nine entries in this order, so adding
        // or removing entries throws UnsupportedOperationException.
        return Arrays.asList(
                AgreementProvider.INSTANCE,
                new CameraBridge(),
                new CameraBridge(),
                new SwipeModule(),
                new ExtraModule(),
                new FragmentFactory(),
                new KvInitializer(),
                new app.privacy.host.AgreementProvider(),
                new MineChannel()
        );
    }


}
