/*
 * Saves a Bitmap as an image in the shared media store. saveBitmap first calls insertImage to
 * create the row, opens an output stream on the returned Uri, compresses the bitmap into it, then
 * calls finishMediaWrite. On API 29 and above the row is given a relative directory and a flag
 * column set to 1, which finishMediaWrite sets back to 0. Below API 29, insertImage picks a free
 * file name under the public pictures directory and hands the chosen File through a FileRef, so
 * finishMediaWrite can record its length and broadcast the Uri. Both paths end by notifying
 * observers through CacheUtil.
 */
package app.storage.media.image;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.Locale;

import app.tracker.support.util.StringDecoder;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

public final class ImageStore {
  public static final String TAG;

  public static final String PICTURES_DIRECTORY;

  static {
    TAG = StringDecoder.decode("");
    PICTURES_DIRECTORY = Environment.DIRECTORY_PICTURES;
  }

  /**
   * Lower-cases the name with Locale.ROOT and tests suffixes in a fixed order, so the first match
   * wins. Returns null when no suffix matches, and insertImage then leaves the mime column out.
   */
  public static final String getMimeType(String fileName) {
    String mimeType = null;
    fileName = fileName.toLowerCase(Locale.ROOT);
    if (StringsKt.endsWith(fileName, StringDecoder.decode(""), false)) {
      mimeType = StringDecoder.decode("");
    } else if (!StringsKt.endsWith(fileName, StringDecoder.decode(""), false) && !StringsKt.endsWith(fileName, StringDecoder.decode(""), false)) {
      if (StringsKt.endsWith(fileName, StringDecoder.decode(""), false)) {
        mimeType = StringDecoder.decode("");
      } else {
        boolean matches = StringsKt.endsWith(fileName, StringDecoder.decode(""), false);
        if (matches) {
          mimeType = StringDecoder.decode("");
        }
      }
    } else {
      mimeType = StringDecoder.decode("");
    }
    return mimeType;
  }

  /**
   * Uses the same suffix order as getMimeType, but never returns null: an unmatched name falls
   * back to PNG.
   */
  public static final Bitmap.CompressFormat getCompressFormat(String fileName) {
    String lowerName = fileName.toLowerCase(Locale.ROOT);
    if (StringsKt.endsWith(lowerName, StringDecoder.decode(""), false)) {
      return Bitmap.CompressFormat.PNG;
    }
    if (!StringsKt.endsWith(lowerName, StringDecoder.decode(""), false) && !StringsKt.endsWith(lowerName, StringDecoder.decode(""), false)) {
      if (StringsKt.endsWith(lowerName, StringDecoder.decode(""), false)) {
        // WEBP_LOSSLESS exists only from API 30, so older devices get the plain WEBP constant.
        if (Build.VERSION.SDK_INT >= 30) {
          return Bitmap.CompressFormat.WEBP_LOSSLESS;
        }
        return Bitmap.CompressFormat.WEBP;
      }
      return Bitmap.CompressFormat.PNG;
    }
    return Bitmap.CompressFormat.JPEG;
  }

  // Looks up an image already stored at the given path; always null on API 29 and above.
  public static final Uri findExistingUri(ContentResolver $this$findExistingUri, String filePath) {
    if (Build.VERSION.SDK_INT >= 29) {
      return null;
    }
    File fileCheck = new File(filePath);
    // A readable file already on disk gives a file Uri directly, with no media store query.
    if (fileCheck.canRead() && fileCheck.exists()) {
      Log.v(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode(""));
      return Uri.fromFile(fileCheck);
    }
    Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    // The path is the only selection argument, and the sort order is null.
    Cursor cursor = $this$findExistingUri.query(imageCollection, new String[] { StringDecoder.decode(""), StringDecoder.decode("") }, StringDecoder.decode(""), new String[] { filePath }, (String)null);
    if (cursor != null) {
      Uri uri = null;
      try {
        // Only the first matching row is used; its id, appended to the collection Uri, forms the
        // content Uri.
        if (cursor.moveToNext()) {
          int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
          long id = cursor.getLong(columnIndex);
          uri = ContentUris.withAppendedId(imageCollection, id);
          Log.v(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode("") + uri);
        }
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          CloseableKt.closeFinally(cursor, e);
        }
      }
      CloseableKt.closeFinally(cursor, null);
      return uri;
    }
    return null;
  }

  public static final Uri insertImage(ContentResolver $this$insertImage, String filename, String dirName, FileRef fileRef) {
    ContentValues values = new ContentValues();
    String mimeType = getMimeType(filename);
    if (mimeType != null) {
      values.put(StringDecoder.decode(""), mimeType);
    }
    // Both timestamp columns take whole seconds; for example 12,345 ms becomes 12.
    long now = System.currentTimeMillis() / 1000;
    values.put(StringDecoder.decode(""), Long.valueOf(now));
    values.put(StringDecoder.decode(""), Long.valueOf(now));
    Uri imageCollection;
    if (Build.VERSION.SDK_INT >= 29) {
      // With dirName "Shots" the relative path becomes Pictures/Shots; with null it is the
      // pictures directory alone.
      String target = dirName == null ? PICTURES_DIRECTORY : PICTURES_DIRECTORY + "/" + dirName;
      values.put(StringDecoder.decode(""), filename);
      values.put(StringDecoder.decode(""), target);
      values.put(StringDecoder.decode(""), Integer.valueOf(1));
      imageCollection = MediaStore.Images.Media.getContentUri(StringDecoder.decode(""));
    } else {
      File picturesDir = Environment.getExternalStoragePublicDirectory(PICTURES_DIRECTORY);
      if (dirName != null) {
        picturesDir = new File(picturesDir, dirName);
      }
      // A failed directory creation aborts the insert, and saveBitmap then logs and returns null.
      if (!picturesDir.exists() && !picturesDir.mkdirs()) {
        Log.e(TAG, StringDecoder.decode(""));
        return null;
      }
      int count = 1;
      File target = new File(picturesDir, filename);
      String basename = FilesKt.getNameWithoutExtension(target);
      String extension = FilesKt.getExtension(target);
      String targetPath = target.getAbsolutePath();
      Uri existing = findExistingUri($this$insertImage, targetPath);
      // Adds a counter to the name until no stored image uses it.
      for (; existing != null; existing = findExistingUri($this$insertImage, targetPath), ++count) {
        // count starts at 1 and grows after each re-check, so the candidates built from the base
        // name carry (1), (2) and so on until findExistingUri finds none.
        target = new File(picturesDir, basename + "(" + count + StringDecoder.decode("") + extension);
        targetPath = target.getAbsolutePath();
      }
      values.put(StringDecoder.decode(""), target.getName());
      targetPath = target.getAbsolutePath();
      Log.v(TAG, StringDecoder.decode("") + targetPath);
      values.put(StringDecoder.decode(""), targetPath);
      // Only this branch fills fileRef, so on API 29 and above finishMediaWrite receives a null
      // file.
      if (fileRef != null) {
        fileRef.setFile(target);
      }
      imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }
    // The result may be null if the resolver rejects the insert; saveBitmap checks for that.
    return $this$insertImage.insert(imageCollection, values);
  }

  public static final Uri saveBitmap(Bitmap $this$saveBitmap, Context context, String filePath, String dirName, int quality) {
    ContentResolver contentResolver = context.getContentResolver();
    // The FileRef starts with no file and is filled by insertImage below API 29.
    FileRef fileRef = new FileRef(null, 1, null);
    Uri uri = ImageStore.insertImage(contentResolver, filePath, dirName, fileRef);
    if (uri == null) {
      Log.w(TAG, StringDecoder.decode(""));
      return null;
    }
    OutputStream outputStream = ImageStore.openOutputStream(uri, contentResolver);
    if (outputStream == null) {
      return null;
    }
    try {
      // quality passes through to Bitmap.compress, where lossless formats ignore it.
      $this$saveBitmap.compress(ImageStore.getCompressFormat(filePath), quality, outputStream);
      ImageStore.finishMediaWrite(uri, context, contentResolver, fileRef.getFile());
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(outputStream, e);
      }
    }
    CloseableKt.closeFinally(outputStream, null);
    return uri;
  }

  /**
   * Mask value 4 turns dirName into null and mask value 8 sets quality to 75 before delegating.
   */
  public static Uri saveBitmap$default(Bitmap bitmap, Context context, String string, String string2, int n, int n2, Object object) {
    if ((n2 & 4) != 0) {
      string2 = null;
    }
    if ((n2 & 8) != 0) {
      n = 75;
    }
    return ImageStore.saveBitmap(bitmap, context, string, string2, n);
  }

  /**
   * A FileNotFoundException is logged and becomes null; any other exception propagates to the
   * caller.
   */
  public static final OutputStream openOutputStream(Uri $this$openOutputStream, ContentResolver contentResolver) {
    try {
      return contentResolver.openOutputStream($this$openOutputStream);
    }
    catch (FileNotFoundException e) {
      Log.e(TAG, StringDecoder.decode("") + e);
      return null;
    }
  }

  public static final void finishMediaWrite(Uri uri, Context context, ContentResolver contentResolver, File file) {
    ContentValues values = new ContentValues();
    if (Build.VERSION.SDK_INT >= 29) {
      // Sets the flag column that insertImage set to 1 back to 0.
      values.put(StringDecoder.decode(""), Integer.valueOf(0));
      contentResolver.update(uri, values, null, null);
    } else {
      if (file != null) {
        // The size column is written only when the chosen file is known.
        values.put(StringDecoder.decode(""), Long.valueOf(file.length()));
      }
      contentResolver.update(uri, values, null, null);
      // Below API 29 the new Uri is also sent as the data of a broadcast intent.
      Intent intent = new Intent(StringDecoder.decode(""));
      intent.setData(uri);
      context.sendBroadcast(intent);
    }
    // Runs on both API paths, always with access time 0.
    CacheUtil.notifyChange(context, StringDecoder.decode(""), 0);
  }
}
