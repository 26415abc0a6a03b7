package app.logging.http;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.tracker.support.util.StringDecoder;

import okhttp3.internal.http.HttpHeaders;

public final class ActivityRouter implements Interceptor {
  public static final Charset DEFAULT_CHARSET;

  static {
    StringDecoder.decode("");
    new Companion(null);
    DEFAULT_CHARSET = Charset.forName(StringDecoder.decode(""));
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));

     StringDecoder.decode("");
     StringDecoder.decode("");

    Request request;

    request = chain.request();

    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

    String requestStartMessage =
        StringDecoder.decode("") + request.url();

    String methodMessage = StringDecoder.decode("")
        + request.method();

    String protocolMessage = StringDecoder.decode("")
        + protocol;

    String headers = StringsKt.trim(request.headers().toString()).toString();

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(StringDecoder.decode(""));
     stringBuilder.append(TextUtils.isEmpty(headers) ? StringDecoder.decode("")
        : headers);
    stringBuilder.toString();

    if (hasRequestBody) {
      Intrinsics.checkNotNull(requestBody);
      long contentLength = requestBody.contentLength();

      StringBuilder lengthBuilder = new StringBuilder();
      lengthBuilder.append(StringDecoder.decode(""));
       lengthBuilder.append(contentLength == 0 ? StringDecoder.decode("")
          : contentLength == -1 ? StringDecoder.decode("")
          : contentLength);
      lengthBuilder.toString();

      if (requestBody.contentType() != null) {
        String contentTypeMessage = StringDecoder.decode("")
            + requestBody.contentType();
      } else {
        StringDecoder.decode("");
      }
    }

    if (!hasRequestBody) {
       StringDecoder.decode("");
    } else if (shouldSkipBody(request.headers())) {
       StringDecoder.decode("");
    } else {
      long contentLength = requestBody != null ? requestBody.contentLength() : 0L;
      if (contentLength < 1024000L) {
        Buffer readContent = new Buffer();
        Intrinsics.checkNotNull(requestBody);
        requestBody.writeTo(readContent);
        Charset charset = DEFAULT_CHARSET;
        MediaType mediaType = requestBody.contentType();
        if (mediaType != null) {
          charset = mediaType.charset(DEFAULT_CHARSET);
          Intrinsics.checkNotNull(charset);
        }
        if (BodyChecker.instance.isPrintable(readContent)) {
          String bodyPrefix = StringDecoder.decode("");
          Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(""));
          String bodyMessage = bodyPrefix
              + readContent.readString(charset);
        } else {
          String bodyMessage = StringDecoder.decode("")
              + requestBody.contentLength()
              + StringDecoder.decode("");
        }
      }
    }

    long startMs;
    startMs = System.nanoTime();

    Response response;

    try {
      response = chain.proceed(request);
    } catch (Exception e) {
      throw e;
    }

    long tookMs;
    tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startMs);

    String tookMessage = StringDecoder.decode("") + tookMs;

    String responseStartMessage =
        StringDecoder.decode("") + response.request().url();

    String codeMessage = StringDecoder.decode("")
        + response.code();

    String message = response.message();

    StringBuilder responseMessageBuilder = new StringBuilder();
    responseMessageBuilder.append(StringDecoder.decode(""));
     responseMessageBuilder.append(TextUtils.isEmpty(message) ? StringDecoder.decode("")
        : message);
    responseMessageBuilder.toString();

    if (HttpHeaders.promisesBody(response)) {
      if (shouldSkipBody(response.headers())) {
         StringDecoder.decode("");
      } else {
        ResponseBody responseBody;

        responseBody = response.body();
        Intrinsics.checkNotNull(responseBody);

         long contentLength = responseBody.contentLength();

         StringBuilder responseLengthBuilder = new StringBuilder();
         responseLengthBuilder.append(StringDecoder.decode(""));
          responseLengthBuilder.append(contentLength == 0 ? StringDecoder.decode("")
            : contentLength == -1 ? StringDecoder.decode("")
            : contentLength);
         responseLengthBuilder.toString();

        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();

        Charset charset = DEFAULT_CHARSET;

         MediaType contentType = responseBody.contentType();

        if (contentType != null) {
          charset = contentType.charset(DEFAULT_CHARSET);
          Intrinsics.checkNotNull(charset);

          String contentTypeMessage = StringDecoder.decode("")
              + contentType;
        } else {
           StringDecoder.decode("");
        }

        if (!BodyChecker.instance.isPrintable(buffer)) {
          String sizeMessage = StringDecoder.decode("")
              + buffer.size()
              + StringDecoder.decode("");
          return response;
        }

        if (contentLength != 0) {
          Buffer clone = buffer.clone();
          Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(""));

           String responseBodyText = clone.readString(charset);
        }
      }
    } else {
      StringDecoder.decode("");
    }

    return response;
  }

  // True when the header is present and its value differs from the compared one.
  public final boolean shouldSkipBody(Headers headers) {
    String headerValue = headers.get(StringDecoder.decode(""));
    return headerValue != null && !StringsKt.equals(headerValue,
        StringDecoder.decode(""), true);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
