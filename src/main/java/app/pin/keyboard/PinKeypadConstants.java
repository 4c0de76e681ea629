package app.pin.keyboard;

import kotlin.collections.CollectionsKt;
import graphics.Color2;

import java.util.List;

/**
 * Layout/styling constants for the on-screen PIN keypad.
 *
 * Digits 1-9 as three rows of a 3×3 grid.
 */
public final class PinKeypadConstants {

    /**
     * Rows run top to bottom and each row left to right. Zero is not among these nine digits.
     */
    public static final List<List<Integer>> keypadDigits = CollectionsKt.listOf(CollectionsKt.listOf(1, 2, 3), CollectionsKt.listOf(4, 5, 6), CollectionsKt.listOf(7, 8, 9));

    public static final long keypadColor = Color2.defaultValue;

    public static final float keySize = 64f;
}
