/*
 * Stateless autofill data type: every instance equals every other, so hashCode returns the
 * constant 1 and toString a fixed text.
 */
package app.platform2;

@androidx.annotation.Keep
public final class AndroidContentDataType implements AutofillDataType {
    public AndroidContentDataType() {
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof AndroidContentDataType)) {
            return false;
        }
        ((AndroidContentDataType) obj).getClass();
        return true;
    }

    public int hashCode() {
        return 1;
    }

    public String toString() {
        return "AndroidContentDataType(androidAutofillType=1)";
    }

    /**
     * Ignores its int argument; the result matches the no-argument constructor.
     */
    public AndroidContentDataType(int i) {
    }
}
