/*
 * Singleton c_2 for SchemaRecord12 values. Class initialization creates INSTANCE, then registers
 * five ProtoField property maps, field numbers 1 to 5, each using NumberEncoding.DEFAULT, via
 * PropertyRegistry.register. Method a casts its value to SchemaRecord12.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder12 implements c_2 {
    public static final SchemaEncoder12 INSTANCE = new SchemaEncoder12();

    static {
        // Executes once, after INSTANCE exists, in ascending field-number order.
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(4, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A non-SchemaRecord12 value throws ClassCastException; null passes the cast.
        SchemaRecord12 message = (SchemaRecord12) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
