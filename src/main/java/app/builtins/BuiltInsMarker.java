/*
 * Declares no members; it only exposes ReflectionFactory under this subtype.
 */
package app.builtins;

import descriptors.ReflectionFactory;

public interface BuiltInsMarker extends ReflectionFactory {
}
