/*
 * Declares no members of its own; it only adds a further subtype of BuiltInsMarker.
 */
package app.builtins;

public interface BuiltInsExtension extends BuiltInsMarker {
}
