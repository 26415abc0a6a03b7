/*
 * Callback receiving a tag plus the start and end times of an operation.
 */
package app.net.http2;

public interface TimingListener {
  void onTiming(String tag, long startTime, long endTime);
}
