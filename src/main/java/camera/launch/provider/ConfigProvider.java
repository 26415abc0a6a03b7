package camera.launch.provider;

import android.content.Context;

import app.init.registry.Initializable;

public interface ConfigProvider extends Initializable {
    void configure(Context ctx, String anotherInit, String another);

    Class<?> getTargetClass();

    String getApiHost();

    String getApiKey();
}
