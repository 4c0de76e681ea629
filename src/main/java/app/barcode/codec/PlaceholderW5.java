/*
 * Declares an empty final class with no fields or methods.
 */
package app.barcode.codec;

public final class PlaceholderW5 {}
