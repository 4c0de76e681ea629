/*
 * Holds a repeated list of Geometry messages that starts as the shared g1_2.d. Its q switch,
 * default instance and builder follow the same pattern as the other messages here, with
 * Geometry.class listed in the field array. The static addGeometry helper is how this file grows
 * the list.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class GeometryList extends x0_2 implements Y0_2 {
    private static final GeometryList DEFAULT_INSTANCE;
    private D0_2 geometries;

      public GeometryList() {
        geometries = g1_2.d;
    }

    public static GeometryListBuilder newBuilder() {
        return ((GeometryListBuilder) DEFAULT_INSTANCE.c());
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", Geometry.class};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new GeometryList();

            case 4:
                return new GeometryListBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        GeometryList instance = new GeometryList();
        DEFAULT_INSTANCE = instance;
        x0_2.i(GeometryList.class, instance);
    }

    public static void addGeometry(GeometryList self, Geometry value) {
        D0_2 element = self.geometries;
        // When d() is false, the list is replaced by the result of k with a new capacity: 10 for
        // an empty list, double the size otherwise, so 4 becomes 8. The add below then goes to
        // that replacement.
        if (!element.d()) {
            int size = element.size();
            self.geometries = element.k(size == 0 ? 10 : size + size);
        }

        self.geometries.add(value);
    }

}
