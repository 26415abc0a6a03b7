package app.scan.options;

import app.scan.internal.barcode.parcel.codec.CommonLogEventSerializer;
import app.scan.internal.barcode.parcel.codec.ProtoList;
import app.scan.internal.barcode.parcel.codec.ProtoMessage;

public final class BarcodeResultList extends ProtoMessage implements CommonLogEventSerializer {
    public static final BarcodeResultList DEFAULT_INSTANCE = new BarcodeResultList();
    public ProtoList results;


    public static void addResult(BarcodeResultList barcodeResultList, ScanOptions scanOptions) {
        scanOptions.getClass();
        ProtoList resultList = barcodeResultList.results;
        if (!resultList.isModifiable()) {
            barcodeResultList.results = ProtoMessage.mutableCopy(resultList);
        }
        barcodeResultList.results.add(scanOptions);
    }

    public static ParamsBuilder newBuilder() {
        return (ParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BarcodeResultList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessage.registerDefaultInstance(BarcodeResultList.class, DEFAULT_INSTANCE);
    }

    public BarcodeResultList() {
        results = ProtoMessage.emptyList();
    }

    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ScanOptions.class};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeResultList();
            case 4:
                return new ParamsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
