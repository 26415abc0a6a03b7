/*
 * Runs on the main thread after ResponseCallback has stored responseText, and delivers that text
 * to the task's callback, parsed by the task's reader when one is set.
 */
package app.net.http3;

import org.n.account.net.NetException;

public class SuccessRunnable implements Runnable {
	
	public final ResponseCallback responseCallback;
	
	public SuccessRunnable(ResponseCallback responseCallback) {
		this.responseCallback = responseCallback;
	}
	
	@Override
	public void run() {
		// Does the same as ResponseCallback's main-thread branch: a NetException becomes onError
		// with its code, and onFinish follows onSuccess or onError.
		if (responseCallback.task.requestBuilder.callback != null) {
			try {
				Object result = responseCallback.task.requestBuilder.reader == null ?
						responseCallback.responseText :
						responseCallback.task.requestBuilder.reader.parse(false, responseCallback.responseText);
				responseCallback.task.requestBuilder.callback.onSuccess(result);
			} catch (NetException e) {
				responseCallback.task.requestBuilder.callback.onError(e.getErrorCode(), e.getMessage());
			}
			
			responseCallback.task.requestBuilder.callback.onFinish();
		}
	}
}
