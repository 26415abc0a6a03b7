/*
 * Checks a JSON response envelope before a subclass parses it. An empty or non-JSON body, or a
 * nonzero status code, raises NetException; otherwise the raw body goes to the abstract
 * parse(String). The parsed object, code and message stay in fields the subclass can read during
 * that call.
 */
package app.net.http3;

import android.content.Context;

import app.net.http.callback.ResultParser;
import app.account.core.AccountManager2;
import app.tracker.support.util.StringDecoder;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

public abstract class AbstractJsonParser<T> implements ResultParser<T> {
   public Context context;

   public int code;

   public String message;

   public JSONObject jsonObject;

   public AbstractJsonParser(Context context) {
      this.context = context.getApplicationContext();
   }

   public abstract T parse(String json) throws NetException;

   @Override
   public T parse(boolean cached, String body) throws NetException  {

      if (body == null || body.isEmpty()) {
         throw new NetException(-4115, StringDecoder.decode(""));
      }

      try {
         jsonObject = new JSONObject(body);

            code = jsonObject.optInt(StringDecoder.decode(""), -4112);
            message = jsonObject.optString(StringDecoder.decode(""));

            // A missing status field yields the -4112 default, so a body without one is accepted
            // just like code 0.
            if (code == 0 || code == -4112) {
               // go on
            } else {

               // The translator, when set, hears of the error before the exception is thrown.
               if (AccountManager2.getTranslator() != null) {
                  AccountManager2.getTranslator().onError(context, code, message);
               }

               throw new NetException(code, message);
            }
      } catch (JSONException e) {
         // Malformed JSON becomes the same -4115 code as an empty body, with an empty message.
         throw new NetException(-4115, "");
      }

      // The subclass gets the whole body string, and the cached flag has no effect on the checks.
      return parse(body);
   }

}
