/*
 * Singleton c_2 encoder that EncoderRegistry pairs with Event. The static block runs once, when
 * the class is initialized, after INSTANCE is assigned, since static initializers run in textual
 * order. Each call pairs FieldKey with a ProtobufConfig holding one field number and
 * EncodingStrategy.DEFAULT.
 */
package app.barcode.codec;

import java.io.IOException;

import Gb.c_2;
import descriptor.DescriptorFactory;

public final class EventEncoder
        implements c_2 {
    public static final EventEncoder INSTANCE = new EventEncoder();

    // Descriptors for fields 1 to 6; the results are not kept.
    static {
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(1, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(2, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(3, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(4, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(5, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(6, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) throws IOException {
        // The cast throws ClassCastException for any non-Event object, and a null object passes
        // it.
        Event event = (Event) object;
        // Always fails with a NullPointerException.
        throw null;
    }
}
