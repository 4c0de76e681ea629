/*
 * Singleton c_2 for SchemaRecord1 values. Initializing the class first creates INSTANCE, then
 * registers eight ProtoField property maps, field numbers 1 to 8, each with
 * NumberEncoding.DEFAULT, through PropertyRegistry.register. Method a casts its value to
 * SchemaRecord1.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder1 implements c_2 {
    public static final SchemaEncoder1 INSTANCE = new SchemaEncoder1();

    static {
        // Runs once during class initialization, right after INSTANCE is assigned, registering
        // field numbers in ascending order.
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(4, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(5, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(6, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(7, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(8, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Any value that is not a SchemaRecord1 raises ClassCastException here; a null value
        // passes the cast.
        SchemaRecord1 message = (SchemaRecord1) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
