/*
 * Immutable option set for the sign-in API built by AgreementCallback, with four flags, three
 * strings and two longs. Every instance, the shared EMPTY included, holds false flags and null
 * text and long values whatever is passed in. As a result, any two instances compare equal and
 * share one hash code.
 */
package app.core.api.common.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class AgreementProvider implements Api.ApiOptions.Optional {
    /**
     * Shared default options, built with false and null arguments that already match what every
     * instance stores.
     */
    @NonNull
    public static final AgreementProvider EMPTY = new AgreementProvider(false, false, null,
            false, null, null, false, null, null, null);
    public final boolean flagA;
    public final boolean flagB;
    @Nullable
    public final String textA;
    public final boolean flagC;
    public final boolean flagD;
    @Nullable
    public final String textB;
    @Nullable
    public final String textC;
    @Nullable
    public final Long longA;
    @Nullable
    public final Long longB;

    // The arguments are not stored; every instance holds the default values.
    public AgreementProvider(boolean flagA, boolean flagB, String textA, boolean flagC, String textB, String textC,
            boolean flagD, Long longA, Long longB, ApplicationHolder holder) {
        this.flagA = false;
        this.flagB = false;
        this.textA = null;
        this.flagC = false;
        this.flagD = false;
        this.textB = null;
        this.textC = null;
        this.longA = null;
        this.longB = null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AgreementProvider)) {
            return false;
        }
        // Each comparison is between two nulls, so any AgreementProvider equals any other once the
        // type check passes.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of four false flags and five nulls, so every instance gets the same
        // hash, in line with equals treating all instances as equal.
        return Objects.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }
}
