package app.logging.http;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

import app.logging.api.ApiRequest;

public final class AgreementCallback implements Interceptor {
  public final ApiRequest<?> apiRequest;
  public static final Charset DEFAULT_CHARSET;

  static {
    new Companion(null);
    DEFAULT_CHARSET = Charset.forName(StringDecoder.decode(""));
  }

  public AgreementCallback(ApiRequest<?> apiRequest) {
    Intrinsics.checkNotNullParameter(apiRequest, StringDecoder.decode(""));

    this.apiRequest = apiRequest;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));

    Request request;

    request = chain.request();
    onRequest(request);

    Response response;

    response = onResponse(chain.proceed(request));

    return response;
  }

  public final Request onRequest(Request request) {
    return request;
  }

  public final Response onResponse(Response response) throws IOException {
    ResponseBody httpBody = response.body();

    if (response.code() == 200 && httpBody != null) {
      BufferedSource source = httpBody.source();
      source.request(Long.MAX_VALUE);
      Buffer buffer = source.getBuffer();

      Charset charset = DEFAULT_CHARSET;

      MediaType contentType = httpBody.contentType();

      if (contentType != null) {
        charset = contentType.charset(DEFAULT_CHARSET);
         Intrinsics.checkNotNull(charset);
      }

      if (BodyChecker.instance.isPrintable(buffer)) {
        Buffer clone = buffer.clone();

         Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(""));

         String contentStr = clone.readString(charset);

        apiRequest.onResponse(contentStr);

        ResponseBody reCreatedBody = ResponseBody.Companion.create(contentType, contentStr);
        response = response.newBuilder().body( reCreatedBody ).build();
      }
    }
    return response;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
