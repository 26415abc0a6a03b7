package app.signin.parcel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

/**
 * Optional options holding an optional API string, which is put into a bundle under the "api" key
 */
public class CachePolicy implements Api.ApiOptions.Optional {

    /**
     * A shared policy with a null api. Its toBundle returns an empty bundle.
     */
    @NonNull
    public static final CachePolicy EMPTY = builder().build();

    // Use this builder to build a CachePolicy
    public static class Builder {

        @Nullable
        public String api;

        public Builder(SafeMarker marker) {
        }

        /**
         * @param apiInfo The API string to store, may be null
         * @return This builder
         */
        @NonNull
        public Builder api(@Nullable String apiInfo) {
            this.api = apiInfo;
            return this;
        }

        /**
         * @return A cache policy built by this builder
         */
        @NonNull
        public CachePolicy build() {
            return new CachePolicy(api, null);
        }

    }

    @Nullable
    public final String api;

    /**
     * The marker argument is ignored, and the builder always passes null.
     */
    public CachePolicy(String api, SafeMarker marker) {
        this.api = api;
    }

    /**
     * @return A builder used to instantiate a cache policy
     */
    @NonNull
    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof CachePolicy)) {
            return false;
        }

        CachePolicy otherPolicy = (CachePolicy) other;
        // Equality rests only on api, two null values included. hashCode hashes the same field to
        // stay consistent with it.
        return Objects.equal(api, otherPolicy.api);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(api);
    }

    /**
     * @return This policy as a bundle
     */
    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();

        // A null api leaves the key out entirely rather than storing a null value under "api".
        if (api != null) {
            bundle.putString("api", api);
        }

        return bundle;
    }

}
