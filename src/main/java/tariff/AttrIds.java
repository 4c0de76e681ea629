/*
 * Holds fixed integer id arrays grouped by widget kind; TEXT_ATTRS and BUTTON_ATTRS share their
 * first id, and EMPTY_ATTRS has no entries.
 */
package tariff;

public final class AttrIds {
    public static final int[] BUTTON_ATTRS = new int[]{2130968639, 2130969772, 2130969847};
    public static final int[] CARD_ATTRS = new int[]{2130969787};
    public static final int[] CHIP_ATTRS = new int[]{2130969452, 2130969820};
    public static final int[] EMPTY_ATTRS = new int[0];
    public static final int[] TEXT_ATTRS = new int[]{2130968639, 2130969771};
    public static final int[] TOOLBAR_ATTRS = new int[]{2130968843};
}
