/*
 * Singleton c_2 for SchemaRecord13. Initializing the class creates INSTANCE and then registers
 * three ProtoField maps, field numbers 1 to 3, all with NumberEncoding.DEFAULT. Method a casts its
 * value to SchemaRecord13.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder13 implements c_2 {
    public static final SchemaEncoder13 INSTANCE = new SchemaEncoder13();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Other types throw ClassCastException; a null value passes the cast.
        SchemaRecord13 message = (SchemaRecord13) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
