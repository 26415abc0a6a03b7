package app.availability.signature;

import java.util.Arrays;

/** Certificate data: hashed by the leading bytes it is created from; subclasses give all its bytes. */
public abstract class CreateTableE {
    public final int hash;

    public CreateTableE(byte[] bytes) {
        this.hash = Arrays.hashCode(bytes);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }
}
