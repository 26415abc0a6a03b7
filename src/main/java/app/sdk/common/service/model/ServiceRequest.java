/*
 * Public-field carrier for a service call, with a string-to-string extras map that stays null
 * unless assigned.
 */
package app.sdk.common.service.model;

import java.util.Map;

public class ServiceRequest {
    public String partnerId;
    public String appKey;
    public String signStatus;
    public String version;
    public String serviceName;
    public String sign;
    public Map<String, String> extras;
}
