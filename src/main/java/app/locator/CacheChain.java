package app.locator;

import android.content.Context;

import app.table.BinaryTable;

public abstract class CacheChain {

    public CacheChain next;
    public CacheChain previous;

    public abstract String namespace();
    public abstract String fetchKey(Context ctx);

    public BinaryTable resolve(Context ctx){
        BinaryTable info = CacheStore.readFile(namespace(),fetchKey(ctx));
        if (info == null){
            CacheChain prev = getNext();
            if (prev != null){
                info = prev.resolve(ctx);
            }

            if (info == null){
                initialize(ctx);
                info = CacheStore.readFile(namespace(),fetchKey(ctx));
            }

            if (info != null){
                prev = getPrevious();
                if (prev != null){
                    prev.store(ctx,info);
                }
            }
        }else {
            CacheChain prev = getPrevious();
            if (prev != null){
                prev.store(ctx, info);
            }
            prev = getNext();
            while (prev != null){
                if (!prev.exists(ctx)){
                    prev.store(ctx,info);
                }
                prev = prev.getNext();
            }
        }
        return info;
    }

    public final CacheChain getNext() {
        return next;
    }

    public final CacheChain getPrevious() {
        return previous;
    }


    public final void store(Context ctx, BinaryTable identityFile) {
        CacheStore.persist(ctx, identityFile, namespace(), fetchKey(ctx));
    }

    public final boolean exists(Context ctx) {
        return CacheStore.readFile(namespace(), fetchKey(ctx)) != null;
    }

    public final void initialize(Context ctx) {
        CacheStore.persistDefault(ctx, namespace(), fetchKey(ctx));
    }


    public void setPrevious(CacheChain previous) {
        this.previous = previous;
    }

    public void setNext(CacheChain next) {
        this.next = next;
    }


    // Placeholder key material
    public static byte[] keyBytes() {
        return new byte[]{
                (byte) 0x58, (byte) 0x58, (byte) 0x58,
                (byte) 0x58, (byte) 0x58, (byte) 0x58,
                (byte) 0x58, (byte) 0x58
        };
    }
}
