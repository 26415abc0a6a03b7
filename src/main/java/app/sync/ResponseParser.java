package app.sync;

import org.json.JSONObject;

import app.net.interceptor2.RequestInterceptor;
import app.net.metrics.Result2;
import app.net.parse.Parser;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the report server's answer, a JSON object whose "code" is 0 when the batch was taken: the result's status
 * is that code, or -1 when the answer can't be read.
 */
public class ResponseParser<T> implements Parser<T> {
    public RequestInterceptor request;

    @Override
    public void setRequest(RequestInterceptor request) {
        this.request = request;
    }

    @Override
    public Result2<T> parse(Response response) {
        try {
            ResponseBody body = response.body();
            JSONObject answer = new JSONObject(body == null ? "" : body.string());
            return new Result2<>(answer.getInt("code"), response.code());
        } catch (Exception e) {
            return new Result2<>(-1, response.code(), e);
        }
    }
}
