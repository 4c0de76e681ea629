/*
 * Singleton c_2 encoder that EncoderRegistry pairs with LogEvent. Its static block runs once, on
 * class initialization, after INSTANCE has been assigned, because static initializers run in
 * textual order. Reading INSTANCE from EncoderRegistry.configure is enough to trigger it.
 */
package app.barcode.codec;

import java.io.IOException;

import Gb.c_2;
import descriptor.DescriptorFactory;

public final class LogEventEncoder
        implements c_2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    // Descriptors for fields 1 to 9; the results are not kept.
    static {
        // Every descriptor uses FieldKey with a ProtobufConfig of one field number and
        // EncodingStrategy.DEFAULT; only the number changes between the nine calls.
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(1, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(2, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(3, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(4, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(5, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(6, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(7, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(8, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(9, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) throws IOException {
        // The cast throws ClassCastException for any object that is not a LogEvent; null passes
        // the cast.
        LogEvent logEvent = (LogEvent) object;
        // Always fails with a NullPointerException.
        throw null;
    }
}
