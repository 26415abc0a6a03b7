package app.imageloader;

import app.imageloader.core.ApplicationHolder;

public final class ImageLoaderInterceptor implements ServiceRequest.Interceptor2 {
    private final ServiceRequest request;

    public ImageLoaderInterceptor(ServiceRequest ServiceRequest) {
        request = ServiceRequest;
    }

    /** Runs the default handling for the chain and returns the held request. */
    @Override
    public final ServiceRequest intercept(ApplicationHolder chain) {
        ServiceRequest request = this.request;
        // The default handling's result is discarded; the request given at construction is always
        // returned.
        ServiceRequest.Interceptor2.Defaults.intercept(request, chain);
        return request;
    }
}
