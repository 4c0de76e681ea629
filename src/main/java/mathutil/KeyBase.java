/*
 * Base for comparable keys; create builds a StringKey and discards it.
 */
package mathutil;

public abstract class KeyBase implements Comparable {
    public static void create(String value) {
        new StringKey(value);
    }
}
