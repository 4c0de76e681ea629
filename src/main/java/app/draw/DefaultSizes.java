/*
 * Holds one shared constant, a Q1.d_2 built from two 1.0 floats.
 */
package app.draw;

public final class DefaultSizes {
   public static final Q1.d_2 UNIT_SIZE = new Q1.d_2(1.0F, 1.0F);
}
