/*
 * Singleton c_2 for SchemaRecord4: class initialization creates INSTANCE, then registers one
 * ProtoField map, field number 1 with NumberEncoding.DEFAULT; a casts its input to SchemaRecord4.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder4 implements c_2 {
    public static final SchemaEncoder4 INSTANCE = new SchemaEncoder4();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        SchemaRecord4 message = (SchemaRecord4) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
