/*
 * Declares a single conversion from a boolean handled flag to an MnpScreen value.
 */
package callbacks;

import app.analytics.MnpScreen;

public interface BoolConverter {
    MnpScreen convert(boolean handled);
}
