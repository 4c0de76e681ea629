/*
 * Abstract ScannerCreator base on IssuerLambda whose DEFAULT_VERSION is zero.
 */
package app.barcode.codec;

public abstract class BarcodeScannerStubBase extends IssuerLambda implements ScannerCreator {

    public static final int DEFAULT_VERSION = 0b0;
}
