/*
 * Empty final class that EncoderRegistry registers with ReservedMarkerAEncoder.
 */
package app.barcode.codec;

public final class ReservedMarkerA {
}
