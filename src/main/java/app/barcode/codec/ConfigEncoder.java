/*
 * Singleton c_2 encoder that EncoderRegistry pairs with Config. Reading INSTANCE from configure
 * initializes the class, so the DescriptorFactory calls run by then at the latest.
 */
package app.barcode.codec;

import java.io.IOException;

import Gb.c_2;
import descriptor.DescriptorFactory;

public final class ConfigEncoder
        implements c_2 {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    // Descriptors for fields 1 to 3; the results are not kept.
    static {
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(1, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(2, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) throws IOException {
        // The cast throws ClassCastException for any object that is not a Config, and a null
        // object passes it.
        Config config = (Config) object;
        // Always fails with a NullPointerException.
        throw null;
    }
}
