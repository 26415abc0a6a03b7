package com.weldeza.stepcount.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jpandroid.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.api.AccountApi;
import app.tracker.core.AppContextHolder;
import app.init.registry.ServiceRegistry;
import app.obmevex.CameraActivity2;
import app.obmevex.DecibelActivity;
import app.obmevex.InclinometerActivity;
import app.obmevex.ProtractorActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void toolTilesOpenTheirTools() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication()); // as App does
        // A signed-in account, so the tab asks for no welfare ad.
        ServiceRegistry.register(AccountApi.class.getName(), (AccountApi) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {AccountApi.class}, (proxy, method, args) ->
                method.getName().equals("isLoggedIn") ? Boolean.TRUE : null));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();

        List<String> opened = new ArrayList<>();
        for (int tile : new int[] {R.id.homeSpirit, R.id.homeProtractor, R.id.homeDecibel, R.id.homeHanging}) {
            host.findViewById(tile).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the permission answer comes on the next turn
            Intent started = shadowOf(host).getNextStartedActivity();
            opened.add(started.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(InclinometerActivity.class.getName(), ProtractorActivity.class.getName(),
            DecibelActivity.class.getName(), CameraActivity2.class.getName()), opened);
    }
}
