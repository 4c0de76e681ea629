package app.feature;

import player.api.LiveStream;
import player.api.NullablePlayback;
import player.api.Playback;
import player.api.Skippable;

/**
 * Значение фича-флага.
 */
public abstract class FeatureFlagValue implements Playback {

    /**
     * Логическое значение флага: включен ли функционал.
     */
    public static final class BooleanFlagValue extends FeatureFlagValue implements Skippable {
        /**
         * Состояние флага.
         */
        public final boolean enabled;

        /**
         * The value is fixed once built; a change needs a new instance.
         */
        public BooleanFlagValue(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean isReady() {
            // Readiness is exactly the flag state, so a disabled flag reports not ready.
            return this.enabled;
        }
    }

    /**
     * Значение без данных (LiveStream).
     */
    public static final class EmptyFlagValue extends FeatureFlagValue implements LiveStream {
    }

    /**
     * Значение, создаваемое из строки; сама строка не сохраняется.
     */
    public static final class NullFlagValue extends FeatureFlagValue implements NullablePlayback {
        /**
         * The argument is accepted and dropped; every instance is equivalent whatever string it
         * gets.
         */
        public NullFlagValue(String value) {
        }
    }
}
