package app.support.info.cache.device;

import com.weldeza.bridge.paster.PasteManager;

public final class AgreementProvider {
    public static final AgreementProvider INSTANCE = new AgreementProvider();

    public static final String payPublicKey;

    public static final String payPrivateKey;

    static {
        payPublicKey = PasteManager.INSTANCE.getPayPublicKey();
        payPrivateKey = PasteManager.INSTANCE.getPayPrivateKey();
    }

    public final String getPayPublicKey() {
        return payPublicKey;
    }

    public final String getPayPrivateKey() {
        return payPrivateKey;
    }
}
