/*
 * Holds three static single-element int arrays of attribute resource ids, shared by reference.
 */
package app.attrs;

public final class StyleableAttrs {
    public static final int[] enabledAttrs = {16842755};
    public static final int[] checkedAttrs = {16842755};
    public static final int[] dividerAttrs = {2130969153};
}
