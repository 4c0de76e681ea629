/*
 * Models two scan modes as singleton subclasses, each reporting an integer value. Disabled reports
 * 0. Enabled reports a mask derived from PricePlanPaymentHolder once, at class initialization.
 */
package app.model3;

public abstract class ScanMode {

    public abstract int getValue();

    /**
     * Final, so both modes print their simple class name, "Disabled" or "Enabled".
     */
    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }

    public static final class Disabled extends ScanMode {
        public static final Disabled INSTANCE = new Disabled();

        @Override
        public int getValue() {
            return 0;
        }
    }

    public static final class Enabled extends ScanMode {
        public static final Enabled INSTANCE = new Enabled();

        /**
         * A static final copy, computed once when Enabled is initialized. Later reads never
         * recompute it.
         */
        public static final int VALUE;

        static {
            PricePlanPaymentHolder.Companion companion = PricePlanPaymentHolder.INSTANCE;
            companion.getClass();
            // Worked case: base 0b1111, first 0b0001, second 0b0100 gives 0b1111 & ~0b0101 =
            // 0b1010.
            int base = PricePlanPaymentHolder.baseMask;
            companion.getClass();
            int first = PricePlanPaymentHolder.firstExcludedMask;
            companion.getClass();
            int second = PricePlanPaymentHolder.secondExcludedMask;

            // Base mask with both excluded masks cleared.
            VALUE = base & (~(first | second));
        }

        @Override
        public int getValue() {
            return VALUE;
        }
    }
}
