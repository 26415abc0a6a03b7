package app.util.core.common.barcode;

/** Makes barcode scanners. */
public final class ScannerFactory {

    private ScannerFactory() {
    }

    public static CodeScanner create(ScannerOptions options) {
        return new CodeScanner(options);
    }
}
