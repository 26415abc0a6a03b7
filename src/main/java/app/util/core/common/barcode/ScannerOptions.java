package app.util.core.common.barcode;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/** Which barcode formats a {@link CodeScanner} looks for (ML Kit's format flags: 256 QR code, 4096 Aztec). */
public final class ScannerOptions {

    final Set<BarcodeFormat> formats;

    ScannerOptions(Set<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public static final class Builder {
        private final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);

        public Builder setFormats(int format, int... moreFormats) {
            add(format);
            for (int f : moreFormats) {
                add(f);
            }
            return this;
        }

        private void add(int format) {
            if (format == 256) {
                formats.add(BarcodeFormat.QR_CODE);
            } else if (format == 4096) {
                formats.add(BarcodeFormat.AZTEC);
            }
        }

        public ScannerOptions build() {
            return new ScannerOptions(formats);
        }
    }
}
