package app.init.cloud;

import android.app.Application;

import com.weldeza.bridge.paster.PasteManager;

import java.util.ArrayList;
import java.util.List;

import org.cloud.library.AbstractCloudConfig;

import app.tracker.support.util.StringDecoder;
import u915u93fu915u93f.u915u947u93f.u932u93eu938u94du932.u915u93fu915u93f_2;
import u915u93fu915u93f.u915u947u93f.u932u93eu938u94du932.u932u947_2;

import app.cloud.config.CloudFacade;

public final class CloudInit {
  public static final Initializer INSTANCE = new Initializer(null);

  public static final class Initializer {
    public final void init(Application app) {
      u932u947_2.लास्ल(app, StringDecoder.decode(""));
      CloudFacade.instance.register(new String[]{});
      CloudFacade.instance.register(new AbstractCloudConfig() {
        @Override
        public String कादकेीनर() {
          return StringDecoder.decode("")
                  + PasteManager.INSTANCE.getHostName() + StringDecoder.decode("");
        }

        @Override
        public boolean लजला() {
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
          return new ArrayList<>();
        }
      });
    }

    public Initializer() {
    }

    public Initializer(u915u93fu915u93f_2 marker) {
      this();
    }
  }
}
