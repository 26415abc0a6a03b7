package app.barcode.proto;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

import java.util.List;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoList;
import app.parcel.codec.LibraryBase;
import app.parcel.codec.ExtensionRegistryLite;

public final class AgreementProvider extends LibraryBase<AgreementProvider, AgreementCallback> implements CommonLogEventSerializer {

    public static final AgreementProvider DEFAULT_INSTANCE;
    public int bitField0;
    public int code;
    public byte memoizedIsInitialized;
    public ProtoList entries;
    public String name;
    public zzdb payload;

    public static AgreementProvider getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AgreementProvider q = new AgreementProvider();
        DEFAULT_INSTANCE = q;
        LibraryBase.registerDefaultInstance(AgreementProvider.class, q);
    }

    public AgreementProvider() {
        this.memoizedIsInitialized = 2;
        this.entries = LibraryBase.emptyProtobufList();
        this.name = "";
        this.payload = zzdb.zzb;
    }

    public static AgreementProvider parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) {
        return (AgreementProvider) LibraryBase.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    @NonNull
    public final List getEntries() {
        return this.entries;
    }

    @Override
    @NonNull
    public final Object dynamicMethod(int i, @NonNull Object obj, @NonNull Object obj2) {
        String str;
        int i2 = 1;
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", BarcodeResult2.class, "", AssetNames.INSTANCE, "", ""};
                str = "";
                return LibraryBase.newMessageInfo(DEFAULT_INSTANCE, str, objArr);
            case 3:
                return new AgreementProvider();
            case 4:
                return new AgreementCallback(null);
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
