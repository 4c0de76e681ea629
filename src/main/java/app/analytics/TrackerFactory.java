/*
 * Converts a boolean into a new MnpScreen carrying that esim flag.
 */
package app.analytics;

import callbacks.BoolConverter;

public final class TrackerFactory implements BoolConverter {

    @Override
    public final MnpScreen convert(boolean isEsim) {
        return new MnpScreen(isEsim);
    }
}
