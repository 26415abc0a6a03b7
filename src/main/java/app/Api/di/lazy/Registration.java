package app.Api.di.lazy;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

/** A value made by its provider on first use and kept. */
public class Registration<T> extends Lazy<T> {

    public Registration(Provider<T> provider) {
        super(provider);
    }
}
