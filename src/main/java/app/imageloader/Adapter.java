package app.imageloader;

import coil.ImageLoader;

/** Supplies the app's shared image loader (the application may implement it). */
public interface Adapter {
    ImageLoader imageLoader();
}
