/*
 * Singleton c_2 whose method a casts its value to EmptyHolder6, a class that declares no fields.
 * Initializing the class creates INSTANCE, then registers five ProtoField property maps, field
 * numbers 1 to 5, each with NumberEncoding.DEFAULT, via PropertyRegistry.register.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder2 implements c_2 {
    public static final SchemaEncoder2 INSTANCE = new SchemaEncoder2();

    static {
        // Runs once during class initialization, after INSTANCE is assigned, in ascending
        // field-number order.
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(4, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A non-EmptyHolder6 value throws ClassCastException; null passes the cast.
        EmptyHolder6 message = (EmptyHolder6) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
