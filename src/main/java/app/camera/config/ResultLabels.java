/*
 * Maps a result page or result type to a display label. The page overload reads the page's type
 * and hands it to the type overload, which picks a key for each enum constant and returns what
 * StringDecoder makes of it. label is a second name for the page overload.
 */
package app.camera.config;

import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ResultLabels {
  // The name the Kotlin callers use.
  public static String label(ResultPage page) {
    return getLabel(page);
  }

  public static final String getLabel(ResultPage page) {
    // The null check comes first because getType is called on page right after.
    Intrinsics.checkNotNullParameter(page, StringDecoder.decode(""));
    return getLabel(page.getType());
  }

  public static final String getLabel(ResultType type) {
    // Rejecting null here matters because a switch on a null enum value throws
    // NullPointerException.
    Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
    String key;
    // ResultType → 显示标签
    switch (type) {
      case TYPE_ANIMAL:
        key = "";
        break;
      case TYEP_FANGMU:
        key = "";
        break;
      case TYPE_VEGETABLES:
        key = "";
        break;
      case TYEP_GANGJIN:
        key = "";
        break;
      case TYPE_CAR:
        key = "";
        break;
      case TYPE_LOGO:
        key = "";
        break;
      // These two constants fall into one branch and so always get the same label.
      case TYPE_WORD_COMMON:
      case TYPE_COMMON:
        key = "";
        break;
      case TYEP_YUANMU:
        key = "";
        break;
      case TYPE_PLANT:
        key = "";
        break;
      case TYPE_RED_WINE:
        key = "";
        break;
      case TYPE_FOOD:
        key = "";
        break;
      case TYPE_MULTIPLE_BODY:
        key = "";
        break;
      case TYPE_QR_CODE:
        key = "";
        break;
      case TYPE_GANGGUAN:
        key = "";
        break;
      case TYEP_YAOWAN_KELI:
        key = "";
        break;
      case TYPE_FRUIT:
        key = "";
        break;
      case TYPE_WORD_WRITE_PHOTO:
        key = "";
        break;
      case TYPE_WORD_NET_PHOTO:
        key = "";
        break;
      case TYPE_COMMON_SIGN:
        key = "";
        break;
      // Covers any ResultType constant not listed above.
      default:
        key = "";
    }

    // The key is decoded on every call; no result is cached.
    return StringDecoder.decode(key);
  }
}
