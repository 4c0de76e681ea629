/*
 * Builds the default feature-flag table. flagValues maps each FeatureFlagProvider.FeatureFlag
 * constant to a nested KeyedItem, which pairs a string key with a FeatureFlagValue. Each item
 * creates its value once, in its constructor or field initializer, and returns that same object
 * from getRoot. flagValues builds new items and a new map on every call, so two callers never
 * share item instances. Eight items hold a BooleanFlagValue, six true and two false. NewTrialFlag
 * holds a NullFlagValue instead, which stores no data.
 */
package app.feature;

import app.featureflags.FeatureFlagProvider;
import app.featureflags.KeyedItem;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import player.api.Playback;

/**
 * Набор фича-флагов с их ключами и значениями по умолчанию.
 */
public final class FeatureFlagRegistry implements FeatureFlagProvider {

    /**
     * Возвращает флаги, сопоставленные их идентификаторам.
     */
    @Override
    public final HashMap flagValues() {
        // Each key is paired with a new item of the matching class, and hashMapOf receives all
        // nine pairs. To add a flag, add a pair here and a nested class below.
        FeatureFlagProvider.FeatureFlag key = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_DARK_MODE;
        DarkModeFlag item = new DarkModeFlag();
        Pair pair = new Pair<>(key, item);
        FeatureFlagProvider.FeatureFlag key1 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_UNAUTHORIZED_ZONE;
        UnauthorizedZoneFlag item1 = new UnauthorizedZoneFlag();
        Pair pair1 = new Pair<>(key1, item1);
        FeatureFlagProvider.FeatureFlag key3 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_FREEMIUM_SWITCH_OFF;
        FreemiumFlag item3 = new FreemiumFlag();
        Pair pair3 = new Pair<>(key3, item3);
        FeatureFlagProvider.FeatureFlag key4 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_PAYWALL_AB;
        NewTrialFlag item4 = new NewTrialFlag();
        Pair pair4 = new Pair<>(key4, item4);
        FeatureFlagProvider.FeatureFlag key5 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_INFINITE_LISTENING;
        InfiniteListeningFlag item5 = new InfiniteListeningFlag();
        Pair pair5 = new Pair<>(key5, item5);
        FeatureFlagProvider.FeatureFlag key6 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_DOWNLOAD;
        DownloadFlag item6 = new DownloadFlag();
        Pair pair6 = new Pair<>(key6, item6);
        FeatureFlagProvider.FeatureFlag key7 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_RADIO;
        RadioFlag item7 = new RadioFlag();
        Pair pair7 = new Pair<>(key7, item7);
        FeatureFlagProvider.FeatureFlag key8 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_BANNER;
        BannerFlag item8 = new BannerFlag();
        Pair pair8 = new Pair<>(key8, item8);
        FeatureFlagProvider.FeatureFlag key9 = FeatureFlagProvider.FeatureFlag.FEATUREFLAG_MOBILE_ID;
        MobileIdFlag item9 = new MobileIdFlag();
        // hashMapOf returns a java.util.HashMap, so iteration order need not follow the order of
        // the pairs. If two pairs shared a key, the later pair would replace the earlier one; here
        // all nine keys are distinct enum constants.
        return MapsKt.hashMapOf(pair, pair1, pair3, pair4, pair5, pair6, pair7, pair8, new Pair<>(key9, item9));
    }

    /**
     * Флаг тёмной темы.
     * По умолчанию включен (true).
     */
    public static final class DarkModeFlag implements KeyedItem {
        /**
         * Created once per item and returned unchanged by getRoot, so repeated calls on the same
         * item give the same object.
         */
        public final FeatureFlagValue.BooleanFlagValue state;

        public DarkModeFlag() {
            this.state = new FeatureFlagValue.BooleanFlagValue(true);
        }

        /**
         * The return type is widened to Playback, which BooleanFlagValue satisfies because
         * FeatureFlagValue implements it. Callers that need the boolean must cast back.
         */
        @Override
        public final Playback getRoot() {
            return this.state;
        }

        /**
         * The string key does not match the enum constant name, so any lookup by string must use
         * this exact value.
         */
        @Override
        public final String getKey() {
            return "featureflag_android_darkmode";
        }
    }

    /**
     * Флаг неавторизованной зоны.
     * По умолчанию включен (true).
     */
    public static final class UnauthorizedZoneFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public UnauthorizedZoneFlag() {
            // Defaults to true, like most flags built in flagValues.
            this.state = new FeatureFlagValue.BooleanFlagValue(true);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            return "featureflag_android_unauthorized_zone";
        }
    }

    /**
     * Флаг отключения фримиума.
     * По умолчанию включен (true).
     */
    public static final class FreemiumFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public FreemiumFlag() {
            this.state = new FeatureFlagValue.BooleanFlagValue(true);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            // This key names an A/B test with a numeric suffix, while the enum constant is
            // FEATUREFLAG_FREEMIUM_SWITCH_OFF. The two names do not mirror each other.
            return "featureflag_android_ab_test_freemium_004";
        }
    }

    /**
     * Флаг A/B-теста пейвола, значение создаётся без строки (null).
     */
    public static final class NewTrialFlag implements KeyedItem {
        /**
         * NullFlagValue's constructor drops its string, so passing null stores nothing. This is
         * the only item here whose value has no isReady.
         */
        public final FeatureFlagValue.NullFlagValue state = new FeatureFlagValue.NullFlagValue(null);

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            // This is the key for the FEATUREFLAG_PAYWALL_AB constant, even though the key string
            // names a new-trial test.
            return "featureflag_test_newtrial_android_003";
        }
    }

    /**
     * Флаг бесконечного прослушивания.
     * По умолчанию включен (true).
     */
    public static final class InfiniteListeningFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public InfiniteListeningFlag() {
            this.state = new FeatureFlagValue.BooleanFlagValue(true);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            // The key carries a test suffix, while the enum constant is
            // FEATUREFLAG_INFINITE_LISTENING.
            return "featureflag_android_infinitelistening_test_001";
        }
    }

    /**
     * Флаг загрузок.
     * По умолчанию включен (true).
     */
    public static final class DownloadFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public DownloadFlag() {
            this.state = new FeatureFlagValue.BooleanFlagValue(true);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            return "featureflag_android_download";
        }
    }

    /**
     * Флаг радио.
     * По умолчанию отключен (false).
     */
    public static final class RadioFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public RadioFlag() {
            // This is one of the two flags in this table that default to false; BannerFlag is the
            // other.
            this.state = new FeatureFlagValue.BooleanFlagValue(false);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            return "featureflag_android_radio";
        }
    }

    /**
     * Флаг баннеров.
     * По умолчанию отключен (false).
     */
    public static final class BannerFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public BannerFlag() {
            // Like RadioFlag, it starts disabled.
            this.state = new FeatureFlagValue.BooleanFlagValue(false);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            return "featureflag_android_banner";
        }
    }

    /**
     * Флаг Mobile ID.
     * По умолчанию включен (true).
     */
    public static final class MobileIdFlag implements KeyedItem {
        public final FeatureFlagValue.BooleanFlagValue state;

        public MobileIdFlag() {
            this.state = new FeatureFlagValue.BooleanFlagValue(true);
        }

        @Override
        public final Playback getRoot() {
            return this.state;
        }

        @Override
        public final String getKey() {
            // This is the only key here without the android segment.
            return "featureflag_mobile_id";
        }
    }
}
