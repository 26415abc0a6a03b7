/*
 * Registers three named event fields with ids 1 to 3 when the class loads and exposes one shared
 * instance as a log descriptor. Because the static block runs before INSTANCE can be used, the
 * field ids are registered before any write call.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.LogDescriptor;

public final class BarcodeCheckHolder implements LogDescriptor {
    public static final BarcodeCheckHolder INSTANCE = new BarcodeCheckHolder();

    static {
        // Each field follows the same steps: create it by name, attach a writer built with its id,
        // then register it.
        DescriptorFactory.EventField eventField1 = DescriptorFactory.create("numSamples");
        FieldWriter fieldWriter1 = new FieldWriter();
        fieldWriter1.setId(1);
        eventField1.setWriter(fieldWriter1.build());
        eventField1.register();

        DescriptorFactory.EventField eventField2 = DescriptorFactory.create("errorCode");
        FieldWriter fieldWriter2 = new FieldWriter();
        fieldWriter2.setId(2);
        eventField2.setWriter(fieldWriter2.build());
        eventField2.register();

        DescriptorFactory.EventField eventField3 = DescriptorFactory.create("metricResults");
        FieldWriter fieldWriter3 = new FieldWriter();
        fieldWriter3.setId(3);
        eventField3.setWriter(fieldWriter3.build());
        eventField3.register();
    }


    @Override
    public final void write(Object object, Object object2) {
        // These casts throw ClassCastException unless the arguments are a BarcodeMetrics and a
        // DescriptorWriter, in that order.
        BarcodeMetrics barcodeMetrics = (BarcodeMetrics) object;
        DescriptorWriter descriptorWriter = (DescriptorWriter) object2;
        throw null;
    }
}
