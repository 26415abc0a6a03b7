package app.setup.camera.config;

/** A state that applies itself to the UI (FocusFrameLayout.setUi). */
public interface UiState {
    void apply();
}
