/*
 * Sealed base type of the drawing model, extended by Group and Text.
 */
package ui.model

public sealed class Element
