/*
 * Six shared constants that carry no data; with equals left as Object's, they differ only by
 * identity, so callers compare them by reference.
 */
package crypto.keys.params;

import org.bouncycastle.crypto.CipherParameters;

public final class AlgorithmId implements CipherParameters {
    public static final AlgorithmId ALGORITHM_A = new AlgorithmId();
    public static final AlgorithmId ALGORITHM_B = new AlgorithmId();
    public static final AlgorithmId ALGORITHM_C = new AlgorithmId();
    public static final AlgorithmId ALGORITHM_D = new AlgorithmId();
    public static final AlgorithmId ALGORITHM_E = new AlgorithmId();
    public static final AlgorithmId ALGORITHM_F = new AlgorithmId();
}
