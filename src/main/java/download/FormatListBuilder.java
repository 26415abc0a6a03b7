package download;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

// Opens a file shipped in the app's assets, or gives null when there is none.
public final class FormatListBuilder {
    private FormatListBuilder() {
    }

    public static InputStream openAsset(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }
}
