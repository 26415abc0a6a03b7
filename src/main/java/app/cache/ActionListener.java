/*
 * Listener contract of ten no-argument void callbacks, all of which an implementer must provide.
 */
package app.cache;

public interface ActionListener {

    void onEvent1();

    void onEvent2();

    void onEvent3();

    void onEvent4();

    void onEvent5();

    void onEvent6();

    void onEvent7();

    void onEvent8();

    void onEvent9();

    void onShown();
}
