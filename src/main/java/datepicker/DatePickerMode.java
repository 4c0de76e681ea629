/*
 * Two-value mode type for the date picker, with each value a stateless singleton. Equality is by
 * class, so any two InputMode objects are equal and never equal a PickerMode, and hashCode returns
 * a fixed constant per class to stay consistent with that equality. PickerBodyContent and
 * PickerHeaderContent map display mode 0 to PickerMode and 1 to InputMode.
 */
package datepicker;

public abstract class DatePickerMode {

    public static final class InputMode extends DatePickerMode {
        public static final InputMode instance = new InputMode();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InputMode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 785063363;
        }

        @Override
        public final String toString() {
            return "Input";
        }
    }

    public static final class PickerMode extends DatePickerMode {
        public static final PickerMode instance = new PickerMode();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PickerMode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1237450315;
        }

        @Override
        public final String toString() {
            return "Picker";
        }
    }
}
