/*
 * Singleton c_2 whose method a casts its value to EmptyHolder9, a class with no fields.
 * Initializing the class creates INSTANCE, then registers three ProtoField maps, field numbers 1
 * to 3, all with NumberEncoding.DEFAULT.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder6 implements c_2 {
    public static final SchemaEncoder6 INSTANCE = new SchemaEncoder6();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A non-EmptyHolder9 value throws ClassCastException; null passes the cast.
        EmptyHolder9 message = (EmptyHolder9) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
