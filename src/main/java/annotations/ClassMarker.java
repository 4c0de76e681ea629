package annotations;

/**
 * Marks a class; it carries no members.
 */
public @interface ClassMarker {
}
