/*
 * Gathers what a sign-in service request needs: an account, requested scopes, per-API options,
 * package and account names, and sign-in options. The constructor turns null inputs into empty or
 * substitute values and precomputes allScopes as the union of the requested scopes and every
 * option's scopes. AgreementProvider accumulates these values and calls the constructor without an
 * options map. requestId is the only mutable state and is set after construction.
 */
package app.core.platform.services.signin.parcel;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.signin.SignInOptions;

public final class ServiceRequest {
    public final Account account;
    public final Set<Scope> scopes;

    @NonNull
    public final Set<Scope> allScopes;

    @NonNull
    public final Map<Api<?>, zab> optionsMap;

    @Nullable
    public final String accountName;

    @NonNull
    public final String packageName;

    @NonNull
    public final SignInOptions agreement;

    public Integer requestId;

    public ServiceRequest(@Nullable Account account,
                          @NonNull Set<Scope> scopes,
                          @NonNull Map<Api<?>, zab> optionsMap,
                          int mode,
                          @Nullable View view,
                          @NonNull String packageName,
                          @NonNull String accountName,
                          @Nullable SignInOptions signInOptions,
                          boolean enabled) {
        this.account = account;
        // The caller's set is wrapped read-only rather than copied, so later changes to it still
        // show through. A null set becomes an empty one.
        this.scopes = (scopes == null) ? Collections.emptySet()
                : Collections.unmodifiableSet(scopes);
        // A null map becomes empty, so neither the loop below nor any caller ever sees null here.
        this.optionsMap = (optionsMap == null) ? Collections.emptyMap() : optionsMap;
        this.packageName = packageName;
        this.accountName = accountName;
        // Missing sign-in options fall back to SignInOptions.zaa, so agreement is never null.
        this.agreement = (signInOptions == null)
                ? SignInOptions.zaa
                : signInOptions;

        // Requested scopes plus the scopes of every configured client option.
        Set<Scope> set = new HashSet<>(this.scopes);
        // Example: requested scopes {A} plus one option whose zaa holds {B, A} gives allScopes {A,
        // B}, because the set drops the duplicate A.
        for (zab options : this.optionsMap.values()) {
            set.addAll(options.zaa);
        }
        this.allScopes = Collections.unmodifiableSet(set);
    }

    @NonNull
    public Account getAccountOrDefault() {
        if (this.account != null) {
            return this.account;
        }
        // When no account is set, a new placeholder Account of type com.google is built on every
        // call, so callers never receive null.
        return new Account("<<default account>>", "com.google");
    }

    @Nullable
    public final Integer getRequestId() {
        return requestId;
    }

    @Nullable
    public final String getAccountName() {
        return accountName;
    }

    @Nullable
    public Account getAccount() {
        return account;
    }

    /**
     * requestId starts as null and stays null until this is called, so getRequestId returns null
     * before that point.
     */
    public final void setRequestId(@NonNull Integer requestId) {
        this.requestId = requestId;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    @NonNull
    public Set<Scope> getScopes() {
        return scopes;
    }

    @NonNull
    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    @NonNull
    public final SignInOptions getAgreement() {
        return agreement;
    }

    /**
     * Builder for ServiceRequest. agreement starts as SignInOptions.zaa, and the other fields stay
     * null until they are set.
     */
    public static final class AgreementProvider {

        public String label;

        public String packageName;

        public ArraySet<Scope> scopes;

        public Account account;

        public SignInOptions agreement = SignInOptions.zaa;

        @NonNull
        public final AgreementProvider setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @NonNull
        public final AgreementProvider setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public AgreementProvider setLabel(@NonNull String label) {
            this.label = label;
            return this;
        }

        @NonNull
        public final AgreementProvider setScopes(@NonNull Collection<Scope> scopes) {
            // The scope set is created on first use. If setScopes is never called, build passes
            // null and the constructor substitutes an empty set. Repeated calls add to the set
            // rather than replace it.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        public ServiceRequest build() {
            // No options map is passed, so allScopes ends up equal to scopes. The label becomes
            // the request's accountName.
            return new ServiceRequest(
                    account,
                    scopes,
                    null,
                    0,
                    null,
                    packageName,
                    label,
                    agreement,
                    false
            );
        }
    }
}
