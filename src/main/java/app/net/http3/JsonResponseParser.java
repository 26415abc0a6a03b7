/*
 * Checks a JSON response envelope and returns its text. An empty or non-JSON body, or a nonzero
 * status code, raises NetException after the translator is told. Otherwise readBody returns one
 * field of the parsed object. Code, message and the parsed object stay in fields after a call.
 */
package app.net.http3;

import android.content.Context;

import androidx.annotation.CallSuper;

import app.net.http.callback.ResultParser;
import app.account.core.AccountManager2;
import app.tracker.support.util.StringDecoder;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

public class JsonResponseParser implements ResultParser<String> {
   public Context context;

   public int code;

   public String message;

   public JSONObject json;

   public JsonResponseParser(Context context) {
      this.context = context.getApplicationContext();
   }

   /** For a request that updates the given account: its answer is read the same way. */
   public JsonResponseParser(Context context, com.platform.core.app.model.LoginRecord record) {
      // The record is not kept; this parser behaves like the one-argument form.
      this(context);
   }

   public String readBody(String json) {
      // Prefers a field of the parsed response over the raw body.
      if (this.json != null) {
         // optString returns an empty string for a missing field, so a success without that field
         // yields empty text.
         String data = this.json.optString(StringDecoder.decode(""));
         return data;
      }
      // Reached only when no JSON has been parsed yet, since parse sets the field before calling
      // readBody.
      return json;
   }

   /**
    * Subclasses that override parse must call this version.
    */
   @CallSuper
   @Override
   public String parse(boolean cached, String body) throws NetException {

      if (body == null || body.isEmpty()) {
         throw new NetException(-4115, StringDecoder.decode(""));
      }

      try {
         json = new JSONObject(body);
         // A missing status field gives -4112, which counts as success below.
         code = json.optInt(StringDecoder.decode(""), -4112);
         message = json.optString(StringDecoder.decode(""));
         if (code == 0 || code == -4112) {
            // go on
         } else {

            if (AccountManager2.getTranslator() != null) {
               AccountManager2.getTranslator().onError(context, code, message);
            }

            throw new NetException(code, message);
         }

      } catch (JSONException e) {
         // Malformed JSON maps to -4115 with an empty message.
         throw new NetException(-4115, "");
      }


      return readBody(body);
   }

}
