/*
 * Builds a JSON body for one call, sends it through the shared HttpClient and unwraps the reply
 * into a value made by the caller's parser. The body starts with an optional object from the
 * static paramsProvider, and then the caller's filler adds to it. The UTF-8 bytes of the body are
 * hex-encoded. That hex is appended to the URL and can also be signed into a header by the static
 * extraSigner. Both hooks are global, so setting one affects every later request. Transport,
 * status and parse failures become DataException with fixed negative codes, and a server-side
 * failure carries the server's own code.
 */
package app.net.http2;

import android.util.ArrayMap;
import android.util.Log;

import app.tracker.support.util.StringDecoder;

import com.weldeza.stepcount.mine.net.DataException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonRequest {
  public static final boolean DEBUG = false;
  public static final String TAG = StringDecoder.decode("");
  /**
   * Read once per request; when it is set and returns non-null, its object is nested under a
   * single key of the request body.
   */
  public static Function0<? extends JSONObject> paramsProvider;
  /**
   * Receives a fixed prefix plus the hex-encoded body; a non-null result becomes the only entry in
   * the request headers, and a null result leaves the headers empty.
   */
  public static Function1<? super String, String> extraSigner;

  static {
    StringDecoder.decode("");
    new HashMap<>();
  }

  /**
   * Returns whatever dataParser builds from the reply's data field; every failure path ends in a
   * thrown DataException or in the original throwable passed through unchanged.
   */
  public final static <T> T request(String url,
                                    Function1<? super JSONObject, Unit> paramFiller,
                                    Function1<Object, ? extends T> dataParser) {
    try {
      Intrinsics.checkNotNull(url, StringDecoder.decode(""));
      Intrinsics.checkNotNull(paramFiller, StringDecoder.decode(""));
      Intrinsics.checkNotNull(dataParser, StringDecoder.decode(""));
      JSONObject paramJson = new JSONObject();
      // Copies the static into a local so the null check and the invoke see the same provider even
      // if another thread replaces it in between.
      Function0<? extends JSONObject> provider = paramsProvider;
      if (provider != null) {
        JSONObject provided = provider.invoke();
        if (provided != null) {
          if (DEBUG) Log.i(TAG, StringDecoder.decode("") + provided);
          // Added before paramFiller runs, so the filler can read it, add keys beside it, or
          // overwrite it.
          paramJson.put(StringDecoder.decode(""), provided);
        }
      }
      paramFiller.invoke(paramJson);
      if (DEBUG) Log.i(TAG, StringDecoder.decode("") + paramJson);
      String baseParamStr = paramJson.toString();
      Intrinsics.checkNotNullExpressionValue(baseParamStr, StringDecoder.decode(""));
      Charset charset = Charsets.UTF_8;
      byte[] bytes = baseParamStr.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
      String hex = app.net.http2.StringDecoder.toHex(bytes);
      ArrayMap<String, String> headers = new ArrayMap<>();
      Function1<? super String, String> extraSigner = JsonRequest.extraSigner;
      if (extraSigner != null) {
        String next =
            extraSigner.invoke(StringDecoder.decode("") + hex);
        if (next != null) {
          if (DEBUG) Log.i(TAG, StringDecoder.decode("") + next);
          String prev = headers.put(StringDecoder.decode(""), next);
        }
      }
      // The URL carries the same hex as the signer input, because paramJson is not changed between
      // the two serializations.
      String str = url + StringDecoder.decode("") + hex;
      if (DEBUG) Log.i(TAG, StringDecoder.decode("") + str);
      HttpClient.HttpResponse response;
      try {
        long cost = System.currentTimeMillis();
        HttpClient service = HttpClient.getInstance();
        String paramStr = paramJson.toString();
        Intrinsics.checkNotNullExpressionValue(paramStr, StringDecoder.decode(""));
        byte[] paramBytes = paramStr.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(paramBytes, StringDecoder.decode(""));
        // The body is serialized a second time here; any change made to paramJson after the hex
        // was taken would make the URL and the body disagree.
        response = service.request(str, paramBytes, 1, headers);
        if (response == null) {
          throw new DataException(-996, StringDecoder.decode(""));
        }
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - cost));
      } catch (IllegalArgumentException e) {
        throw new DataException(-998, StringDecoder.decode("") + e.getMessage());
      }
      if (DEBUG) Log.i(TAG, StringDecoder.decode("") + response.statusCode);
      // Any status other than 200 fails with -993 and the bare status as the message, e.g. a 404
      // reply gives the message "404".
      if (response.statusCode != 200) {
        throw new DataException(-993, "" + response.statusCode);
      }
      String str2;
      try {
        // keeps the encoding catch below accepted by the compiler
        if (false) {
          throw (UnsupportedEncodingException) null;
        }
        if (DEBUG) Log.e(TAG, StringDecoder.decode("") + response.body);
        if (response.body == null) {
          throw new DataException(-997, StringDecoder.decode(""));
        }
        Charset utf8 = Charsets.UTF_8;
        str2 = new String(response.body, utf8);
      } catch (UnsupportedEncodingException e2) {
        throw new DataException(-995, StringDecoder.decode(""));
      }
      try {
        JSONObject responseJson = new JSONObject(str2);
        // optInt yields 0 when the field is missing or not numeric, so a reply without a code is
        // treated as a failure.
        int code = responseJson.optInt(StringDecoder.decode(""));
        String msg = responseJson.optString(StringDecoder.decode(""));
        if (DEBUG) {
          Log.i(TAG, StringDecoder.decode("")
              + code
              + StringDecoder.decode("")
              + msg
              + StringDecoder.decode("")
              + str2
              + "]");
        }
        // Only code 1 counts as success. Code 44007 also posts true to SessionExpiredLiveData
        // before the server code and message are thrown. postValue hands the value to the main
        // thread, so this works from the thread running the request.
        if (code != 1) {
          if (code == 44007) {
            SessionExpiredLiveData.instance.postValue(true);
          }
          str2 = responseJson.optString(StringDecoder.decode(""));
          Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(""));
          throw new DataException(code, str2);
        }
        Object opt = responseJson.opt(StringDecoder.decode(""));
        // A missing data field fails with -994, the same code used when the parser returns null.
        if (opt == null) {
          throw new DataException(-994, StringDecoder.decode(""));
        } else {
          // Only an object payload gets the message copied into it; arrays and plain values reach
          // the parser unchanged.
          if (opt instanceof JSONObject) {
            ((JSONObject) opt).put(StringDecoder.decode(""), msg);
          }
          Object invoke = dataParser.invoke(opt);
          if (invoke == null) {
            throw new DataException(-994, StringDecoder.decode(""));
          } else {
            return (T) invoke;
          }
        }
      } catch (JSONException e2) {
        // Malformed reply JSON shares -995 with the encoding branch above, so the code alone does
        // not tell the two apart.
        throw new DataException(-995, StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      // The throwable leaves unchanged, so a DataException thrown inside keeps its code.
      throw rethrow(thrown);
    }
  }

  /**
   * Replaces the provider for all later requests; passing null stops the nested parameters from
   * being added.
   */
  public static final void setParamsProvider(
      Function0<? extends JSONObject> dialogCallback) {
    paramsProvider = dialogCallback;
  }

  /**
   * Always returns the compile-time DEBUG constant, which is false here, so none of the logging
   * above runs.
   */
  public static final boolean isDebug() {
    return DEBUG;
  }

  // rethrows checked exceptions without declaring them
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // E is erased, so the cast does no check at run time; callers write throw rethrow(...) only so
    // the compiler sees the path end.
    throw (E) thrown;
  }
}
