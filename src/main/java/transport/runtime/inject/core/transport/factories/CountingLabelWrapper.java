/*
 * Acts as a lazy factory. Each get() call reads the Context and ApplicationHolder suppliers at
 * that moment and constructs a new AssetNames from them, caching nothing between calls.
 */
package transport.runtime.inject.core.transport.factories;

import android.content.Context;
import app.supplier.Supplier;

// Builds AssetNames from the context and holder suppliers.
public final class CountingLabelWrapper implements Supplier<AssetNames>
{
    public final Supplier<Context> contextSupplier;
    public final Supplier<ApplicationHolder> labelSupplier;

    public CountingLabelWrapper(
        Supplier<Context> paramSupplier, Supplier<ApplicationHolder> paramSupplier1)
    {
        this.contextSupplier = paramSupplier;
        this.labelSupplier = paramSupplier1;
    }

    public static CountingLabelWrapper create(
        Supplier<Context> paramSupplier, Supplier<ApplicationHolder> paramSupplier1)
    {
        return new CountingLabelWrapper(paramSupplier, paramSupplier1);
    }

    /**
     * Takes Object and casts it to ApplicationHolder, so any other type fails with
     * ClassCastException, while null passes the cast unchanged.
     */
    public static AssetNames create(Context paramContext, Object paramObject)
    {
        return new AssetNames(paramContext, (ApplicationHolder) paramObject);
    }

    @Override
    public AssetNames get()
    {
        // Java evaluates arguments left to right, so the context supplier is always queried before
        // the holder supplier.
        return create(this.contextSupplier.get(), this.labelSupplier.get());
    }
}
