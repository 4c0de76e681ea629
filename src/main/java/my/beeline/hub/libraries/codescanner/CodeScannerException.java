/*
 * Unchecked exception that carries no message, cause or extra state.
 */
package my.beeline.hub.libraries.codescanner;

public final class CodeScannerException extends RuntimeException {
}
