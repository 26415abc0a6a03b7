package app.api.vision.barcode.logging.logging;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Builds the number property of one logged field, as the served firebase-encoders-proto
 * Protobuf annotation.
 */
public final class Adapter {
    private int number;

    public void setIndex(int number) {
        this.number = number;
    }

    public Protobuf build() {
        return AtProtobuf.builder().tag(number).build();
    }
}
