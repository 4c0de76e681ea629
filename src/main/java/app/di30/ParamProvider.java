package app.di30;

import navigation4.Screen;
import payment3.PaymentActivityConfig;

public interface ParamProvider {

    PaymentActivityConfig provideAt(int index);

    /**
     * Holds the default-argument form of provideAt for callers that omit the index.
     */
    final class ParamProviderDefaults {
        // Bit 0 of the mask means the index argument was omitted and defaults to 0.
        public static Screen provideAtDefault(ParamProvider paramProvider, int index, int defaultsMask) {
            int value;
            // With mask 1 any passed index is ignored, so provideAt(0) is called; with mask 0 the
            // index passes through.
            if ((defaultsMask & 1) != 0) {
                value = 0;
            } else {
                value = index;
            }
            return paramProvider.provideAt(value);
        }
    }
}
