/*
 * Subclass that declares no members of its own beyond CollectionUtils.
 */
package app.collections3;

public class ArrayBase extends CollectionUtils {
}
