/*
 * Empty final class; SchemaEncoder6 casts the value it encodes to this type.
 */
package app.barcode.codec;

public final class EmptyHolder9 {
}
