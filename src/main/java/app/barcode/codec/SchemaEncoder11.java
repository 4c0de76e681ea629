/*
 * Singleton c_2 for SchemaRecord11: class initialization creates INSTANCE, then registers one
 * ProtoField map with field number 1 and NumberEncoding.DEFAULT; a casts its input to
 * SchemaRecord11.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder11 implements c_2 {
    public static final SchemaEncoder11 INSTANCE = new SchemaEncoder11();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        SchemaRecord11 message = (SchemaRecord11) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
