package app.imageloader;

import coil.EventListener;
import coil.request.ImageRequest;

public final class ImageLoaderInterceptor implements EventListener.Factory {
    private final EventListener request;

    public ImageLoaderInterceptor(EventListener ServiceRequest) {
        request = ServiceRequest;
    }

    /** Runs the default handling for the chain and returns the held request. */
    @Override
    public final EventListener create(ImageRequest chain) {
        EventListener request = this.request;
        // The default handling's result is discarded; the request given at construction is always
        // returned.
        EventListener.DefaultImpls.onStart(request, chain);
        return request;
    }
}
