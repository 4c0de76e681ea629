/*
 * Holds a label and a value string. One default instance is built at class load and given to
 * x0_2.i. q returns the memo byte, a fresh instance, a builder over the default, the default, or
 * an h1_2 built from the default and a three-entry table, choosing by i from 1.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class BarcodeText extends x0_2 implements Y0_2 {
    private static final BarcodeText defaultInstance;
    private int bitField0;
    private String value;
    private String label;
    /**
     * Set to 2 by the constructor and replaced with 0 or 1 only in q's fallback branch.
     */
    private byte memoizedIsInitialized;

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        BarcodeText techno = new BarcodeText();
        defaultInstance = techno;
        x0_2.i(BarcodeText.class, techno);
    }

    public static BarcodeText getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Both strings start empty, so neither getter returns null on a fresh instance.
     */
    public BarcodeText() {
        memoizedIsInitialized = 2;
        label = "";
        value = "";
    }

    public final Object q(int i, x0_2 message) {
        // Case 1 and default share a branch, so i = 2 and any out-of-range i both store whether
        // message is non-null and return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
            default:
                byte b = message == null ? (byte) 0 : (byte) 1;
                memoizedIsInitialized = b;
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                BarcodeText techno = defaultInstance;
                return new h1_2(techno, "", objArr);
            case 3:
                return new BarcodeText();
            case 4:
                return new BarcodeTextBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
