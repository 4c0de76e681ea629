/*
 * Singleton c_2 for SchemaRecord3. Initializing the class creates INSTANCE and then registers
 * three ProtoField maps, field numbers 1 to 3, all with NumberEncoding.DEFAULT. Method a casts its
 * value to SchemaRecord3.
 */
package app.barcode.codec;

import Gb.c_2;
import java.io.IOException;
import org.koin.core.registry.PropertyRegistry;

public final class SchemaEncoder3 implements c_2 {
    public static final SchemaEncoder3 INSTANCE = new SchemaEncoder3();

    static {
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        PropertyRegistry.register(PropertyMap.of(ProtoField.class, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Other types throw ClassCastException; a null value passes the cast.
        SchemaRecord3 message = (SchemaRecord3) value;
        // Only the type check is performed; encoding always fails.
        throw null;
    }
}
