package app.storage.media.image;

import android.content.Context;
import android.provider.MediaStore;

// Tells the gallery's observers that a picture was written.
final class Observers {
  static void notifyChange(Context context, String fileName, int accessTime) {
    context.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
  }
}
