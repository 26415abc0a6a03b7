/*
 * Range check that accepts only 0, 1 and 2. For example, 3 or -1 gives false.
 */
package app.barcode.proto;

import com.google.protobuf.Internal.EnumVerifier;

public final class LevelValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new LevelValidator();

    @Override
    public final boolean isInRange(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        } else {
            return false;
        }
    }
}
