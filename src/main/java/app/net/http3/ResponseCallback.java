/*
 * Receives OkHttp's result for one OkHttpRequestTask and passes it to the task's callback on the
 * main thread. It calls the callback directly when already on that thread, and otherwise posts a
 * FailureRunnable or SuccessRunnable through the task's Handler. On a response it first reads the
 * body into responseText, which SuccessRunnable later parses. Failures and successfully read
 * responses are also logged through AccountManager2 when an instance exists.
 */
package app.net.http3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.n.account.net.NetException;

import app.account.core.AccountManager2;
import app.tracker.support.util.StringDecoder;

public class ResponseCallback implements Callback {
	
	public final OkHttpRequestTask task;
	
	public String responseText;
	
	public ResponseCallback(OkHttpRequestTask task) {
		this.task = task;
		this.responseText = null;
	}
	
	@Override
	public void onFailure(Call call, IOException exception) {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			if (task.requestBuilder.callback != null) {
				task.requestBuilder.callback.onError(-4113, exception.getMessage());
				task.requestBuilder.callback.onFinish();
			}
		} else {
			// The main-looper Handler is created on first need and kept on the task for reuse.
			if (task.handler == null) {
				task.handler = new Handler(Looper.getMainLooper());
			}
			
			task.handler.post(new FailureRunnable(this, exception));
		}
		// 上报请求结果
		if (AccountManager2.getInstance() != null) {
			Bundle bundle = new Bundle();
			String serverUrl = task.requestBuilder.url;
			bundle.putString(StringDecoder.decode(""), serverUrl);
			String exceptionMsg = exception.getMessage();
			bundle.putString(StringDecoder.decode(""), exceptionMsg);
			AccountManager2.getInstance().logEvent(67244149, bundle);
		}
	}
	
	@Override
	public void onResponse(Call call, Response response) {
		// 1.读取响应正文
		task.retryCount.set(0);
		ResponseBody body = response.body();
		MediaType contentType = body.contentType();
		
		Charset charset = OkHttpRequestTask.getCharset(task);
		if (contentType != null) {
			try {
				// Returns the content type's charset, or the default when it names none; an
				// unsupported name throws, and the default is kept.
				charset = contentType.charset(OkHttpRequestTask.getCharset(task));
			} catch (Exception e) {
			}
		}
		
		try {
			// bytes() reads the whole body into memory; if reading or decoding fails, the callback
			// runs on the current thread and nothing is logged.
			responseText = new String(body.bytes(), charset.name());
		} catch (Exception e) {
			if (task.requestBuilder.callback != null) {
				task.requestBuilder.callback.onError(-4113, e.getMessage());
				task.requestBuilder.callback.onFinish();
			}
			return;
		}
		
		// 2.回调回应结果
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			// 主线程
			if (task.requestBuilder.callback != null) {
				try {
					// Without a reader the raw text is the result; a NetException from parsing
					// becomes onError with its own code, and onFinish follows either way.
					Object result = task.requestBuilder.reader == null ?
							responseText : task.requestBuilder.reader.parse(false, responseText);
					task.requestBuilder.callback.onSuccess(result);
				} catch (NetException e) {
					task.requestBuilder.callback.onError(e.getErrorCode(), e.getMessage());
				}
				
				task.requestBuilder.callback.onFinish();
			}
		} else {
			// 子线程，切回主线程
			if (task.handler == null) {
				task.handler = new Handler(Looper.getMainLooper());
			}
			
			task.handler.post(new SuccessRunnable(this));
		}
		// 上报请求结果
		if (AccountManager2.getInstance() != null) {
			Bundle bundle = new Bundle();
			String serverUrl = task.requestBuilder.url;
			bundle.putString(StringDecoder.decode(""), serverUrl);
			bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
			AccountManager2.getInstance().logEvent(67244149, bundle);
		}
	}

}
