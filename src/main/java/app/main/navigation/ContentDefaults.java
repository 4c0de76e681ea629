/*
 * Declares a two-flag content factory and a helper that supplies fixed flag values.
 */
package app.main.navigation;

import accordion.TorlaNixScreen;

import navigation4.Screen;

public interface ContentDefaults {
    TorlaNixScreen createContent(boolean firstOption, boolean secondOption);

    final class DefaultImpls {
        /**
         * firstOption is true only when bit 0 of mask is clear, and secondOption is always false.
         * For example, mask 1 gives createContent(false, false).
         */
        public static Screen createContent$default(ContentDefaults contentDefaults, int mask) {
            return contentDefaults.createContent((mask & 1) == 0, false);
        }
    }
}
