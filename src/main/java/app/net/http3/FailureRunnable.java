/*
 * Delivers a failed request to the task's callback on whichever thread runs it; ResponseCallback
 * posts it to the main-thread Handler when OkHttp reports a failure off the main thread.
 */
package app.net.http3;

import java.io.IOException;

public class FailureRunnable implements Runnable {
	
	public final IOException exception;
	public final ResponseCallback responseCallback;
	
	public FailureRunnable(ResponseCallback responseCallback, IOException exception) {
		this.responseCallback = responseCallback;
		this.exception = exception;
	}
	
	@Override
	public void run() {
		// With no callback set, the failure is dropped; otherwise onError is always followed by
		// onFinish.
		if (responseCallback.task.requestBuilder.callback != null) {
			responseCallback.task.requestBuilder.callback.onError(-4113, exception.getMessage());
			responseCallback.task.requestBuilder.callback.onFinish();
		}
	}
}
