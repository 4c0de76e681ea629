/*
 * Four image types whose getValue returns the fixed codes 0 to 3, in declaration order.
 */
package app.barcode.codec;

public enum ImageType implements IntValued{
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int value;

    ImageType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
