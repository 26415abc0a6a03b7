package com.base.scan.result;

/** Keeps the text of the last scanned code for the page that shows it. */
public final class AgreementProvider {

    private static volatile String scanResult = "";

    private AgreementProvider() {
    }

    public static void setScanResult(String text) {
        scanResult = text;
    }

    public static String getScanResult() {
        return scanResult;
    }
}
