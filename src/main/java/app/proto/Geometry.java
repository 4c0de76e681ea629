/*
 * Describes a geometry with integer width and height tracked in presenceBits, plus two float lists
 * for x and y values. Both lists start as the shared q0_2.d. The static add helpers check the
 * current list's a flag; when it is false, they swap in a larger copy before calling f with the
 * new value. The q switch and the registered default instance follow the same pattern as the other
 * messages here.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

import java.util.Arrays;

public final class Geometry extends x0_2 implements Y0_2 {
    private static final Geometry DEFAULT_INSTANCE;
    private int presenceBits;
    private int height;
    private B0_2 xValues;
    private B0_2 yValues;
    private int width;
    private int left;
    private int top;

      public Geometry() {
        xValues = q0_2.d;
        yValues = q0_2.d;
    }

    public static GeometryBuilder newBuilder() {
        return ((GeometryBuilder) DEFAULT_INSTANCE.c());
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", "", "", "", "", "", ""};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new Geometry();

            case 4:
                return new GeometryBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        Geometry instance = new Geometry();
        DEFAULT_INSTANCE = instance;
        x0_2.i(Geometry.class, instance);
    }

    public static void setHeight(Geometry self, int value) {
        // Height takes bit 2 and width takes bit 1, so setting both gives presenceBits 3
        // regardless of order.
        self.presenceBits |= 2;
        self.height = value;
    }

    public static void addXValue(Geometry self, float value) {
        B0_2 current = self.xValues;
        if (!((Q_2) current).a) {
            q0_2 list = ((q0_2) current);
            int size = list.c;
            // An empty list grows to 10, and any other size doubles. Sizes 0, 10 and 20 give
            // capacities 10, 20 and 40.
            int capacity = size == 0 ? 10 : size + size;
            // Once size exceeds Integer.MAX_VALUE / 2, size + size wraps to a negative int. This
            // check turns that into an IllegalArgumentException before Arrays.copyOf could fail on
            // a negative length.
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            // The copy is sized to the new capacity but keeps list.c as its count. Storing it back
            // in the field makes the f call below act on the copy, not on the list read at the
            // start.
            self.xValues = new q0_2(Arrays.copyOf(list.b, capacity), list.c, true);
        }

        ((q0_2) self.xValues).f(value);
    }

    /**
     * Same check, grow and append steps as addXValue, applied to yValues.
     */
    public static void addYValue(Geometry self, float value) {
        B0_2 current = self.yValues;
        if (!((Q_2) current).a) {
            q0_2 list = ((q0_2) current);
            int size = list.c;
            int capacity = size == 0 ? 10 : size + size;
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            self.yValues = new q0_2(Arrays.copyOf(list.b, capacity), list.c, true);
        }

        ((q0_2) self.yValues).f(value);
    }

    public static void setWidth(Geometry self, int value) {
        self.presenceBits |= 1;
        self.width = value;
    }

}
