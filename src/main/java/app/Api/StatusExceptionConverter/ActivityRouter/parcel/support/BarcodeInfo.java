/*
 * Mutable name-value node whose next field links to another BarcodeInfo, so nodes can form a
 * chain.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public class BarcodeInfo {
    public String name;
    public Object value;
    public BarcodeInfo next;

    public BarcodeInfo(BarcodeTag barcodeTag) {
    }
}
