/*
 * Receives start and stop notifications through its two callbacks.
 */
package app.download;

public interface StateListener {

    void onStart();

    void onStop();
}
