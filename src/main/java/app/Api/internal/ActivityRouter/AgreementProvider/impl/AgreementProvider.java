/*
 * Produces a barcode-load event from a stored zzkj value. Each produce call builds a fresh trace,
 * tags it TYPE_THICK when isModuleLoaded reports the module present and TYPE_THIN otherwise,
 * attaches the value wrapped by MetricsBuilder, and returns it as a BarcodeResult;
 * ActivityRouter.log creates one per logged load.
 */
package app.Api.internal.ActivityRouter.AgreementProvider.impl;

import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;

import app.Api.AgreementProvider.ActivityRouter.impl.component.BarcodeDetectorClient;
import app.Api.AgreementProvider.ActivityRouter.impl.component.BarcodeProducer;
import app.Api.AgreementProvider.ActivityRouter.impl.component.BarcodeResult;
import app.Api.AgreementProvider.ActivityRouter.impl.component.MetricsBuilder;

public final class AgreementProvider implements BarcodeProducer {

    public final zzkj proto;

    public AgreementProvider(zzkj proto) {
        this.proto = proto;
    }

    @Override
    public final BarcodeResult produce() {
        zzkj proto = this.proto;
        BarcodeDetectorClient trace = new BarcodeDetectorClient();
        // If no earlier call has stored an answer, this runs the module check; otherwise it reuses
        // the cached one.
        trace.setType(ActivityRouter.isModuleLoaded() ?
                zzki.TYPE_THICK : zzki.TYPE_THIN);
        MetricsBuilder metrics = new MetricsBuilder();
        metrics.setProto(proto);
        trace.setMetrics(metrics.build());

        return BarcodeResult.create(trace);
    }
}
