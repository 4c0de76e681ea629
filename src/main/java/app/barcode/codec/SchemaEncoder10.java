/*
 * Singleton c_2 for SchemaRecord10 values. Initializing the class creates INSTANCE and then
 * registers eleven ProtoField property maps, field numbers 1 to 11 in ascending order, each with
 * NumberEncoding.DEFAULT, through PropertyRegistry.register. Method a casts its value to
 * SchemaRecord10.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder10 implements c_2 {
    public static final SchemaEncoder10 INSTANCE = new SchemaEncoder10();

    static {
        // Runs once during class initialization, right after INSTANCE is assigned; each call
        // registers exactly one field number.
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(4, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(5, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(6, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(7, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(8, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(9, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(10, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(11, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Values of any other type raise ClassCastException; a null value passes the cast
        // unchanged.
        SchemaRecord10 message = (SchemaRecord10) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
