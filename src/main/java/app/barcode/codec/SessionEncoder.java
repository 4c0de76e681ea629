/*
 * Singleton c_2 encoder that EncoderRegistry pairs with Session. Its static block runs once, when
 * the class is initialized, after INSTANCE is set, because static initializers run in textual
 * order.
 */
package app.barcode.codec;

import java.io.IOException;

import Gb.c_2;
import descriptor.DescriptorFactory;

public final class SessionEncoder
        implements c_2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    // Descriptors for fields 1 to 4; the results are not kept.
    static {
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(1, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(2, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(3, EncodingStrategy.DEFAULT)));
        DescriptorFactory.create(FieldProperties.of(FieldKey.class, new ProtobufConfig(4, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) throws IOException {
        // The cast throws ClassCastException for any object that is not a Session, and a null
        // object passes it.
        Session session = (Session) object;
        // Always fails with a NullPointerException.
        throw null;
    }
}
