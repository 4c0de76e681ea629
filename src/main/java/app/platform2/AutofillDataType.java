/*
 * Holds one shared AndroidContentDataType, built with the int constructor, as the default type.
 */
package app.platform2;

public interface AutofillDataType {
    final class Default {
        public static final AndroidContentDataType androidContentDataType = new AndroidContentDataType(0);
    }
}
