/*
 * Groups two repeated lists of Results messages, matching the two Results.class entries in its q
 * field array. Both lists begin as the same shared g1_2.d. The q switch and registered default
 * instance follow the same pattern as the other messages here.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ResultGroup extends x0_2 implements Y0_2 {
    private static final ResultGroup DEFAULT_INSTANCE;
    private D0_2 firstList = g1_2.d;
    private D0_2 secondList;

      public ResultGroup() {
        // The field initializer has already run, so firstList holds g1_2.d here and both fields
        // end up referring to that one object.
        secondList = firstList;
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", Results.class, "", Results.class};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new ResultGroup();

            case 4:
                return new ResultGroupBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        ResultGroup fixedValue = new ResultGroup();
        DEFAULT_INSTANCE = fixedValue;
        x0_2.i(ResultGroup.class, fixedValue);
    }

}
