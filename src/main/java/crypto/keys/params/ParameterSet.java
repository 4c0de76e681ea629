/*
 * Holds one int size, with six shared constants. The public constructor allows other sizes, and
 * since equals is Object's, a new instance with a listed size differs from that constant.
 */
package crypto.keys.params;

import org.bouncycastle.crypto.CipherParameters;

public final class ParameterSet implements CipherParameters {
    public static final ParameterSet SIZE_897 = new ParameterSet(897);
    public static final ParameterSet SIZE_1039 = new ParameterSet(1039);
    public static final ParameterSet SIZE_1184 = new ParameterSet(1184);
    public static final ParameterSet SIZE_1349 = new ParameterSet(1349);
    public static final ParameterSet SIZE_1455 = new ParameterSet(1455);
    public static final ParameterSet SIZE_1847 = new ParameterSet(1847);
    public final int size;

    public ParameterSet(int i) {
        this.size = i;
    }
}
