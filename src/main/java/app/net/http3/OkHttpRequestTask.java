/*
 * Sends one HTTP request per task through OkHttp and hands the result to a caller-supplied
 * callback. createBuilder stores a TaskBuilder in requestBuilder, and the caller fills in method,
 * URL, body, callback, parser and transformers. execute then enqueues the call with a
 * ResponseCallback that reads this same shared builder. An interceptor runs the transformers
 * around the request and, after a socket timeout, sends it again while retryCount is still zero;
 * ResponseCallback resets that count when a response arrives. When no network is available,
 * execute reports an error and sends nothing.
 */
package app.net.http3;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.net.http.callback.Callback2;
import app.net.http.callback.Call2;
import app.net.http.callback.RequestBuilder;
import app.net.http.callback.ResultParser;
import app.net.http.callback.Transformer;
import app.tracker.support.util.StringDecoder;
import app.account.core.AccountManager2;
import app.storage.media.image.NetworkStatus;

/**
 *  基於 OkHttp 的請求任務
 * 	1.连接 / 读取超时，重试一次
 * 	2.其它异常，直接再次请求
 */
public class OkHttpRequestTask extends ActivityRouter<RequestBody> {
	
	/**
	 * Holds the application context, so the task does not keep the passed-in context, such as an
	 * Activity, alive.
	 */
	public Context context;
	public OkHttpClient client;
	public Handler handler;
	/**
	 * Shared state set by createBuilder and read by the interceptor, execute, ResponseCallback and
	 * both runnables, so createBuilder must run before execute.
	 */
	public BaseRequestBuilder<RequestBody> requestBuilder;
	
	/**
	 * Maps a URL path to its latest Call; weak references let finished calls be collected, and a
	 * later request with the same path replaces the entry.
	 */
	public static HashMap<String, WeakReference<Call>> callMap;
	public final Charset charset = Charset.forName(StringDecoder.decode(""));
	/**
	 * Counts timeout retries across interceptor runs; only a successful response resets it to
	 * zero.
	 */
	public AtomicInteger retryCount = new AtomicInteger(0);

	static {
		StringDecoder.decode("");
	}

	public OkHttpRequestTask(Context context) {
		this.context = context.getApplicationContext();
		// Timeouts are 10 s to connect and 30 s to read or write; chain.proceed in the application
		// interceptor below already includes OkHttp's own connection-failure retries.
		client = new OkHttpClient.Builder()
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.connectTimeout(10, TimeUnit.SECONDS)
				.retryOnConnectionFailure(true)
				.dns(new SystemDns())
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						// Reads the field each time the interceptor runs, so it sees whichever
						// builder is current when the request goes out.
						BaseRequestBuilder<RequestBody> builder = requestBuilder;
						if (builder != null && builder.transformers != null) {
							Response response = null; // closed before the request is sent again
							try {
								try {
									// Transformers run in list order, each getting the request
									// produced by the one before it.
									for (Transformer transformer : builder.transformers) {
										// 若返回 null，则保持原值
										Request newRequest = (Request) transformer.transformRequest(request);
										if (newRequest != null) {
											request = newRequest;
										}
									}
									response = chain.proceed(request);
									
									// Once the response has passed through every transformer, the
									// list is cleared, so a later request through this task runs
									// none.
									for (Transformer transformer : requestBuilder.transformers) {
										transformer.transformResponse(response);
									}
									requestBuilder.transformers.clear();
									return response;
								} catch (SocketTimeoutException e) {
									// read timeout / connect timeout，下面重试
								}

							} catch (Exception e) {
								// Any other exception, including one thrown by a transformer,
								// sends the request as transformed so far once more, with no
								// transformers; that result or its exception goes straight back to
								// OkHttp.
								if (response != null) response.close();
								return chain.proceed(request);
							}
							// 超时后最多再重试一次
							while (retryCount.getAndAdd(1) < 1) {
								if (response != null) response.close();
								try {
									response = chain.proceed(request);

									for (Transformer transformer : requestBuilder.transformers) {
										transformer.transformResponse(response);
									}
									requestBuilder.transformers.clear();
									return response;
								} catch (SocketTimeoutException retryException) {
									// 再次超时，继续循环
								} catch (Exception exception) {
									if (response != null) response.close();
									return chain.proceed(request);
								}
							}
							// the one retry timed out too: no further request
							if (response != null) response.close();
							// The exception reaches ResponseCallback.onFailure.
							throw new SocketTimeoutException();
						} else {
							// With no transformers, the request passes through untouched and gets
							// no timeout retry.
							return chain.proceed(request);
						}
					}
				})
				.build();
	}
	
	/**
	 * Creates the shared map once on first use; the class lock keeps two racing first calls from
	 * each creating a map.
	 */
	public static void initCallMap() {
		if (callMap == null) {
			synchronized (OkHttpRequestTask.class) {
				if (callMap == null) {
					callMap = new HashMap<String, WeakReference<Call>>();
				}
			}
		}
	}
	
	/**
	 * Supplies the default charset that ResponseCallback uses when the response names none.
	 */
	public static Charset getCharset(OkHttpRequestTask task) {
		return task.charset;
	}
	
	@Override
	public RequestBuilder<RequestBody> createBuilder() {
		// Replaces any earlier builder; the interceptor and the callbacks read only the current
		// one.
		requestBuilder = new TaskBuilder(this);
		return requestBuilder;
	}
	
	@Override
	public void execute() {
		// Offline path: the call is logged and never sent, and the callback gets onError and
		// onFinish without a preceding onStart.
		if (!NetworkStatus.INSTANCE.isNetworkAvailable(context)) {
			if (AccountManager2.getInstance() != null) {
				Bundle bundle = new Bundle();
				String serverUrl = requestBuilder.url;
				bundle.putString(StringDecoder.decode(""), serverUrl);
				bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
				AccountManager2.getInstance().logEvent(67244149, bundle);
			}

			if (requestBuilder.transformers != null) {
				// Each transformer gets a null response so it can finish its work; its exceptions
				// are swallowed so the others still run.
				for (Transformer transformer : requestBuilder.transformers) {
					try {
						transformer.transformResponse(null);
					} catch (Exception e) {
					}
				}
				requestBuilder.transformers.clear();
			}

			if (requestBuilder.callback != null) {
				requestBuilder.callback.onError(-4114, StringDecoder.decode(""));
				requestBuilder.callback.onFinish();
			}
			return ;
		}
		Request.Builder requestBuilder_ = new Request.Builder()
				.url(requestBuilder.url);
		
		// 34 为 GET，17 为 POST
		switch (requestBuilder.method) {
			case 34:
				requestBuilder_.get();
				break;
			case 17:
				requestBuilder_.post(requestBuilder.body);
				break;
		}
		
		// onStart fires before enqueue, so it always comes before any result callback.
		if (requestBuilder.callback != null) {
			requestBuilder.callback.onStart();
		}
		
		Call call = client.newCall(requestBuilder_.build());
		// The call runs asynchronously; its outcome arrives in ResponseCallback on an OkHttp
		// thread.
		call.enqueue(new ResponseCallback(this));
		
		// 按路径记录请求，便于之后取用
		initCallMap();
		// Only the path is used as the key, so two URLs that differ only in host or query share
		// one entry.
		Uri uri = Uri.parse(requestBuilder.url);
		if (uri.getPath() != null)
			callMap.put(uri.getPath(), new WeakReference<Call>(call));
	}
	
	// 请求参数构建器
	public static class TaskBuilder extends BaseRequestBuilder {
		
		/**
		 * The Call2 passed in is the owning task, so build returns the task and the caller can go
		 * straight on to execute.
		 */
		public TaskBuilder(Call2 call) {
			super(call);
		}
		
		@Override
		public Call2 build() {
			return call;
		}
		
		public TaskBuilder applyMethod(int method) {
			this.method = method;
			return this;
		}
		
		public TaskBuilder applyUrl(String url) {
			this.url = url;
			return this;
		}
		
		public TaskBuilder applyBody(RequestBody body) {
			this.body = body;
			return this;
		}
		
		public TaskBuilder applyCallback(Callback2 callback) {
			this.callback = callback;
			return this;
		}
		
		@Override
		public RequestBuilder setMethod(int method) {
			applyMethod(method);
			return this;
		}
		
		@Override
		public RequestBuilder setBody(Object body) {
			// The cast throws ClassCastException for any body that is not an OkHttp RequestBody.
			applyBody((RequestBody) body);
			return this;
		}
		
		@Override
		public RequestBuilder setUrl(String url) {
			applyUrl(url);
			return this;
		}
		
		@Override
		public RequestBuilder setCallback(Callback2 callback) {
			applyCallback(callback);
			return this;
		}
		
		@Override
		public RequestBuilder setReader(ResultParser reader) {
			this.reader = reader;
			return this;
		}
		
		@Override
		public RequestBuilder addTransformer(Transformer transformer) {
			// Null transformers are skipped, and the list is only created on first add, so with
			// none added transformers stays null and the interceptor takes its plain path.
			if (transformer == null) {
				return this;
			}
			if (transformers == null) {
				transformers = new ArrayList<Transformer>();
			}
			
			transformers.add(transformer);
			return this;
		}

	}
}
