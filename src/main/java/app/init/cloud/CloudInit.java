/*
 * Sets up the cloud configuration when the app starts. init checks the Application argument, calls
 * CloudFacade's prefetch with an empty key array, and then installs an anonymous
 * AbstractCloudConfig. The overrides that return strings join a decoded prefix, PasteManager's
 * host name and a decoded suffix each time they are called. They therefore show the host name at
 * the moment the facade asks, not the one at init time. INSTANCE is a shared Initializer built
 * through the marker constructor.
 */
package app.init.cloud;

import android.app.Application;

import com.weldeza.bridge.paster.PasteManager;

import java.util.ArrayList;
import java.util.List;

import org.cloud.library.AbstractCloudConfig;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cloud.config.CloudFacade;

public final class CloudInit {
  public static final Initializer INSTANCE = new Initializer(null);

  public static final class Initializer {
    public final void init(Application app) {
      Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
      // prefetch is called before setConfig installs the configuration below.
      CloudFacade.instance.prefetch(new String[]{});
      CloudFacade.instance.setConfig(new AbstractCloudConfig() {
        @Override
        public String कादकेीनर() {
          return StringDecoder.decode("")
                  + PasteManager.INSTANCE.getHostName() + StringDecoder.decode("");
        }

        @Override
        public boolean लजला() {
          // This flag is fixed at false regardless of the host or app state.
          return false;
        }

        @Override
        public String जरेसााव() {
          return StringDecoder.decode("")
                  + PasteManager.INSTANCE.getHostName() + StringDecoder.decode("");
        }

        @Override
        public String हलरल() {
          return StringDecoder.decode("") +
           PasteManager.INSTANCE.getHostName() + StringDecoder.decode("");
        }

        @Override
        public String जीह() {
          return StringDecoder.decode("") +  PasteManager.INSTANCE.getHostName() + StringDecoder.decode("");
        }

        @Override
        public List<String> देदद्कने() {
          // A new empty list is made on each call, so changes a caller makes to one list never
          // reach later calls.
          return new ArrayList<>();
        }
      });
    }

    public Initializer() {
    }

    /**
     * The marker argument is ignored, and construction simply goes through the no-argument
     * constructor.
     */
    public Initializer(DefaultConstructorMarker marker) {
      this();
    }
  }
}
