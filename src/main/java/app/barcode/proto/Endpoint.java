/*
 * Endpoint message on ProtoBase holding description, host, method, path and pattern strings plus
 * two EndpointConfig references. Its dynamicMethod serves the codec's numbered operations, and a
 * static block creates and registers the shared default instance. Getters hand back the string
 * fields as stored. The two config getters substitute EndpointConfig's default instance when their
 * field is unset.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

public final class Endpoint extends ProtoBase
        implements
        CommonLogEventSerializer {
    public static final Endpoint DEFAULT_INSTANCE;
    public int bitField0;
    public String description_ = "";
    public String host_ = "";
    /**
     * Separate from the method_ string, this config reference is the one that getHandler reads.
     */
    public EndpointConfig method;
    public String method_ = "";
    public String path_ = "";
    public String pattern_ = "";
    public EndpointConfig config_;

    @Override
    public final Object dynamicMethod(
            int methodToInvoke,
            Object arg,
            Object arg1) {
        // operation codes are one-based
        switch (methodToInvoke - 1) {
            case 0: {
                // Operation code 1 always yields 1, since this class has no cached flag. Code 2
                // falls to the default branch and returns null.
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new Endpoint();
            }
            case 4: {
                return new EndpointBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    static {
        Endpoint defaultInstance = new Endpoint();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(Endpoint.class, defaultInstance);
    }

    public static Endpoint getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Endpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getPattern() {
        return this.pattern_;
    }

    public final String getPath() {
        return this.path_;
    }

    public final String getHost() {
        return this.host_;
    }

    public final EndpointConfig getConfig() {
        EndpointConfig endpointConfig = this.config_;
        if (endpointConfig == null) {
            return EndpointConfig.getDefaultInstance();
        }
        return endpointConfig;
    }

    public final EndpointConfig getHandler() {
        // Reads the method field, not config_, so getConfig and getHandler can return different
        // configs. Each one falls back to the default instance when its field is null.
        EndpointConfig endpointConfig = this.method;
        if (endpointConfig == null) {
            return EndpointConfig.getDefaultInstance();
        }
        return endpointConfig;
    }

    public final String getMethod() {
        return this.method_;
    }
}
