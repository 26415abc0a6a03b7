/*
 * Implements the app's LogDescriptor for DeviceInfo values. A static initializer, run once at
 * class load, declares two fields through DescriptorFactory and TagBuilder: deviceInfos with tag 1
 * and errorInfo with tag 2. Callers share INSTANCE. describe casts its arguments and then throws.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

public final class DeviceLogDescriptor implements LogDescriptor {

    public static final DeviceLogDescriptor INSTANCE = new DeviceLogDescriptor();

    // Builds the field descriptors with tags 1 and 2.
    static {
        // Each field is named, given a TagBuilder property that carries its tag number, and then
        // built.
        DescriptorFactory.EventField deviceInfos = DescriptorFactory.field("deviceInfos");
        TagBuilder deviceInfosTag = new TagBuilder();
        deviceInfosTag.setTag(1);
        deviceInfos.withProperty(deviceInfosTag.build());
        deviceInfos.build();

        DescriptorFactory.EventField errorInfo = DescriptorFactory.field("errorInfo");
        TagBuilder errorInfoTag = new TagBuilder();
        errorInfoTag.setTag(2);
        errorInfo.withProperty(errorInfoTag.build());
        errorInfo.build();
    }

    @Override
    public final void describe(Object content, Object writer) {
        // The casts run first, so a wrong argument type fails with ClassCastException before the
        // throw.
        DeviceInfo device = (DeviceInfo) content;
        DescriptorWriter descriptorWriter = (DescriptorWriter) writer;
        // Always throws NullPointerException.
        throw null;
    }
}
