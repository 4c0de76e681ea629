package app.barcode.codec;

import java.io.IOException;

import Gb.c_2;
import descriptor.DescriptorFactory;

/**
 * Registered in EncoderRegistry for Probe; it has only one descriptor, for field 1.
 */
public final class ProbeEncoder
        implements c_2 {
    public static final ProbeEncoder INSTANCE = new ProbeEncoder();

    // Descriptor for field 1; the result is not kept.
    static {
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(1, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) throws IOException {
        // Anything but a Probe or null fails here with ClassCastException.
        Probe probe = (Probe) object;
        // Always fails with a NullPointerException.
        throw null;
    }
}
