/*
 * An immutable pair of string resource ids, one for a title and one for a description, shown as a
 * row by AgreementCallback. Equality and hashing compare both ids.
 */
package app.ui.adapter;

import app.tracker.support.util.StringDecoder;

public final class ServiceRequest {

    public final int titleRes;

    public final int descRes;

    public ServiceRequest(int titleRes, int descRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
    }

    public final int titleRes() {
        return titleRes;
    }

    public final int descRes() {
        return descRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so null is never equal.
        if (!(o instanceof ServiceRequest)) return false;
        
        final ServiceRequest other = (ServiceRequest) o;
        
        if (this.titleRes != other.titleRes) return false;
        
        if (this.descRes != other.descRes) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the ids as title times 31 plus desc; for example, ids 2 and 5 give 67. Overflow
        // simply wraps.
        return this.titleRes * 31 + this.descRes;
    }

    @Override
    public String toString() {
        // Builds the text from decoded pieces and the two ids, ending with a closing parenthesis.
        return StringDecoder.decode("") + this.titleRes + StringDecoder.decode("") + this.descRes + ")";
    }

}
