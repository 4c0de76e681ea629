/*
 * Singleton c_2 for SchemaRecord14: class initialization creates INSTANCE, then registers a single
 * ProtoField map, field number 1 with NumberEncoding.DEFAULT; a casts its input to SchemaRecord14.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder14 implements c_2 {
    public static final SchemaEncoder14 INSTANCE = new SchemaEncoder14();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        SchemaRecord14 message = (SchemaRecord14) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
