/*
 * Defines a message in the protobuf-lite pattern holding an int code, a list of entries, a name
 * string and a byte payload, with a presence bit mask. The default instance is built and
 * registered with ProtoBase at class load. parseFrom decodes bytes against that instance.
 * dynamicMethod is the single point through which message info, new instances, AppConfigBuilder
 * builders and the default are obtained.
 */
package app.barcode.proto;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoList;
import app.parcel.codec.ProtoBase;

public final class AgreementProvider extends ProtoBase<AgreementProvider, AppConfigBuilder> implements CommonLogEventSerializer {

    public static final AgreementProvider DEFAULT_INSTANCE;
    public int bitField0;
    public int code;
    public byte memoizedIsInitialized;
    public ProtoList entries;
    public String name;
    public ByteString payload;

    public static AgreementProvider getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AgreementProvider q = new AgreementProvider();
        DEFAULT_INSTANCE = q;
        ProtoBase.registerDefaultInstance(AgreementProvider.class, q);
    }

    public AgreementProvider() {
        this.memoizedIsInitialized = 2;
        // A freshly built message starts with an empty list, an empty name and ByteString.EMPTY,
        // so none of these fields is null.
        this.entries = ProtoBase.emptyProtoList();
        this.name = "";
        this.payload = ByteString.EMPTY;
    }

    public static AgreementProvider parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parsing goes through ProtoBase with the default instance as the prototype. Malformed
        // bytes surface as InvalidProtocolBufferException.
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    @NonNull
    public final List getEntries() {
        // Returns the stored list field itself rather than a copy, so callers share the same list
        // object.
        return this.entries;
    }

    @Override
    @NonNull
    public final Object dynamicMethod(int i, @NonNull Object obj, @NonNull Object obj2) {
        String str;
        int i2 = 1;
        // Cases run on i minus 1. Cases 1, 6 and any unlisted value fall through to the default
        // branch, which stores 1 when obj is non-null and 0 otherwise, then returns null.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // Besides the string entries, the info array references the BarcodeResult2 class
                // and AssetNames.INSTANCE.
                Object[] objArr = {"", "", BarcodeResult2.class, "", AssetNames.INSTANCE, "", ""};
                str = "";
                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, str, objArr);
            case 3:
                return new AgreementProvider();
            case 4:
                return new AppConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            case 6:
            default:
                if (obj == null) {
                    i2 = 0;
                }
                this.memoizedIsInitialized = (byte) i2;
                return null;
        }
    }
}
