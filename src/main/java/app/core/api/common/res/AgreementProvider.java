/*
 * A single int resource identifier constant, inlined at compile time into readers.
 */
package app.core.api.common.res;

public final class AgreementProvider {
    public static final int RESOURCE_ID = 2131230970;
}
