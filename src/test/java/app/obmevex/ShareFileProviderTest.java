package app.obmevex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The manifest's ShareFileProvider hands out the app's files by content URIs of its paths. */
@RunWith(RobolectricTestRunner.class)
public class ShareFileProviderTest {

    @Test
    public void photoInTheAppsFilesIsSharedByContentUri() {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getFilesDir(), "photos/level.png");

        Uri uri = FileProvider.getUriForFile(context, "com.jpandroid.scanaccts.fileprovider", photo);

        assertEquals("content://com.jpandroid.scanaccts.fileprovider/files/photos/level.png", uri.toString());
    }
}
