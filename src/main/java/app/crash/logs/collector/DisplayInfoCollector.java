/*
 * Records the state of the default display when a crash is collected and stores it as one JSON
 * string in the HeraStore memory store. collect gets the WindowManager from the context, and
 * toJsonString fills a single JSONObject through a chain of put helpers. Each helper adds one
 * section under a decoded key and skips sections the running SDK level cannot supply. Flag names
 * are gathered by reflection into the shared flagNames map, which flagsToString then reads to
 * render the display's flag bits as text.
 */
package app.crash.logs.collector;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracker.support.util.StringDecoder;

public class DisplayInfoCollector extends BaseCollector {
  /**
   * Maps each flag constant's int value to its field name. collectFlagNames fills it and
   * flagsToString reads it, so collectFlagNames must run first. Entries stay across calls, and a
   * repeated value replaces the stored name.
   */
  public final SparseArray<String> flagNames = new SparseArray<>();

  public Context context;

  static {
    // triggers loading of the decoder class
    StringDecoder.decode("");
  }

  public DisplayInfoCollector(Context context) {
    this.context = context;
  }

  @Override
  public void collect(HeraStore heraStore, Thread t, Throwable e) {
    // If toJsonString returns null, that null is what gets handed to putFile under the decoded
    // name.
    WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
    Display display = windowManager.getDefaultDisplay();
    String displayStr = toJsonString(display);
    heraStore.getMemoryStore().putFile(StringDecoder.decode(""), displayStr);
  }

  @Nullable
  public final String toJsonString(@NonNull Display display) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    JSONObject jsonObject = new JSONObject();
    try {
      putCurrentSizeRange(display, jsonObject);
      // Runs before anything reads flagNames, so flagsToString sees the names gathered from this
      // Display's class.
      collectFlagNames(display, jsonObject);
      putDisplayMetrics(display, jsonObject);
      putRealMetrics(display, jsonObject);
      putName(display, jsonObject);
      putRealSize(display, jsonObject);
      putRectSize(display, jsonObject);
      putSize(display, jsonObject);
      putRotation(display, jsonObject);
      putValid(display, jsonObject);
      // The raw rotation int is stored next to the readable label from putRotation, under a
      // separate key.
      jsonObject.put(StringDecoder.decode(""), display.getRotation())
        .put(StringDecoder.decode(""), display.getRefreshRate());
      // getHeight and getWidth are written next to the Point-based sizes from putSize and
      // putRealSize.
      jsonObject.put(StringDecoder.decode(""), display.getHeight())
        .put(StringDecoder.decode(""), display.getWidth())
        .put(StringDecoder.decode(""), display.getPixelFormat());
    } catch (JSONException e) {
      // ignore
      return null;
    }
    return jsonObject.toString();
  }

  public final void collectFlagNames(@NonNull Display display, @NonNull JSONObject jsonObject) throws JSONException {
    // getFlags needs API 17, so older devices get no flags entry.
    if (Build.VERSION.SDK_INT >= 17) {
      int flags = display.getFlags();
      // Only public fields of the Display class are examined, and those whose names start with the
      // decoded prefix count as flag constants.
      Field[] fields = display.getClass().getFields();
      for (Field field : fields) {
        if (field.getName().startsWith(StringDecoder.decode(""))) {
          try {
            // A null receiver reads the field as a static value. An inaccessible field is skipped.
            flagNames.put(field.getInt(null), field.getName());
          } catch (IllegalAccessException ignored) {
          }
        }
      }
      jsonObject.put(StringDecoder.decode(""), this.flagsToString(flags));
    }
  }

  @NonNull
  public final String flagsToString(int value) {
    final StringBuilder stringBuilder = new StringBuilder();
    // Each known flag value is ANDed with the given bits, and the names of the matches are joined
    // with '+'. For example, with names for 1 and 2 and a value of 3, both names are joined. A
    // value of 0 gives an empty string.
    for (int i = 0; i < flagNames.size(); i++) {
      int k = flagNames.keyAt(i) & value;
      if (k <= 0) {
        continue;
      }
      if (stringBuilder.length() > 0) {
        stringBuilder.append('+');
      }
      stringBuilder.append(flagNames.get(k));
    }
    return stringBuilder.toString();
  }

  /**
   * isValid needs API 17.
   */
  public static void putValid(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      jsonObject.put(StringDecoder.decode(""), display.isValid());
    }
  }

  /**
   * Stores the smallest and largest sizes as [x, y] arrays inside a nested object.
   * getCurrentSizeRange needs API 16.
   */
  public static void putCurrentSizeRange(@NonNull Display display, @NonNull JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 16) {
      Point smallest = new Point();
      Point largest = new Point();
      display.getCurrentSizeRange(smallest, largest);
      final JSONObject sizeRange = new JSONObject();
      sizeRange.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(smallest.x, smallest.y)));
      sizeRange.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(largest.x, largest.y)));
      jsonObject.put(StringDecoder.decode(""), sizeRange);
    }
  }

  /**
   * getName needs API 17.
   */
  public static void putName(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      jsonObject.put(StringDecoder.decode(""), display.getName());
    }
  }

  /**
   * Shared by putDisplayMetrics and putRealMetrics, so both nested objects have the same keys.
   * scaledDensity is concatenated with a decoded prefix and stored as a string, while the other
   * values stay numeric.
   */
  public static void putMetrics(@NonNull DisplayMetrics metrics, JSONObject jsonObject) throws JSONException {
    jsonObject.put(StringDecoder.decode(""), metrics.density)
      .put(StringDecoder.decode(""), metrics.densityDpi)
      .put(StringDecoder.decode(""), StringDecoder.decode("") + metrics.scaledDensity)
      .put(StringDecoder.decode(""), metrics.widthPixels)
      .put(StringDecoder.decode(""), metrics.heightPixels)
      .put(StringDecoder.decode(""), metrics.xdpi)
      .put(StringDecoder.decode(""), metrics.ydpi);
  }

  public static void putRectSize(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 13) {
      Rect size = new Rect();
      display.getRectSize(size);
      // The array order is top, left, width, height. For example, a 1080x1920 rect at the origin
      // gives [0, 0, 1080, 1920].
      jsonObject.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(size.top, size.left, size.width(), size.height())));
    }
  }

  public static void putSize(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 13) {
      Point size = new Point();
      display.getSize(size);
      jsonObject.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(size.x, size.y)));
    }
  }

  /**
   * getMetrics needs no SDK check, so this section is written on every device.
   */
  public static void putDisplayMetrics(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    JSONObject jsonObj = new JSONObject();
    putMetrics(displayMetrics, jsonObj);
    jsonObject.put(StringDecoder.decode(""), jsonObj);
  }

  /**
   * Same layout as putDisplayMetrics but taken from getRealMetrics, and written only on API 17 and
   * up.
   */
  public static void putRealMetrics(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      display.getRealMetrics(displayMetrics);
      JSONObject jsonObj = new JSONObject();
      putMetrics(displayMetrics, jsonObj);
      jsonObject.put(StringDecoder.decode(""), jsonObj);
    }
  }

  public static void putRotation(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    jsonObject.put(StringDecoder.decode(""), rotationToString(display.getRotation()));
  }

  @NonNull
  public static String rotationToString(int rotation) {
    switch (rotation) {
      case Surface.ROTATION_0:
        return StringDecoder.decode("");
      case Surface.ROTATION_90:
        return StringDecoder.decode("");
      case Surface.ROTATION_180:
        return StringDecoder.decode("");
      case Surface.ROTATION_270:
        return StringDecoder.decode("");
      default:
        return String.valueOf(rotation);
    }
  }

  /**
   * getRealSize needs API 17 and gives [x, y].
   */
  public static void putRealSize(@NonNull Display display, JSONObject jsonObject) throws JSONException {
    if (Build.VERSION.SDK_INT >= 17) {
      Point realSize = new Point();
      display.getRealSize(realSize);
      jsonObject.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(realSize.x, realSize.y)));
    }
  }
}
