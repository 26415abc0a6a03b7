/*
 * Shared result base, unsuccessful with an empty result code until fields are set.
 */
package app.sdk.common.service.model;

public class BaseResult {
    public boolean success = false;
    public String resultCode = "";
}
