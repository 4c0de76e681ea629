/*
 * Singleton c_2 for SchemaRecord8. Initializing the class creates INSTANCE, then registers two
 * ProtoField maps, field numbers 1 and 2, both with NumberEncoding.DEFAULT; a casts its value to
 * SchemaRecord8.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder8 implements c_2 {
    public static final SchemaEncoder8 INSTANCE = new SchemaEncoder8();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Any other type throws ClassCastException, while a null value passes.
        SchemaRecord8 message = (SchemaRecord8) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
