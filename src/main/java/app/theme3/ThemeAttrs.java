/*
 * Holds one shared array of thirteen fixed integer values in a set order.
 */
package app.theme3;

public final class ThemeAttrs {
   public static final int[] ATTRS = new int[]{16843071, 16843072, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832, 2130969096, 2130969097, 2130969099, 2130969100, 2130969102};
}
