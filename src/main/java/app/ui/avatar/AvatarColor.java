/*
 * Provides nine singleton avatar color choices, each of which resolves, inside a Compose
 * composition, to a background color and a content color from the app theme. Every singleton
 * forwards both methods to AvatarColorDefaults. There, an equals chain picks the decorative
 * palette for the singleton, reading the theme's MainColors through a composition local, and the
 * method returns the palette's fill as the background or its on-fill as the content color. Each
 * lookup is wrapped in replace groups and optional trace events that are opened and closed in
 * pairs.
 */
package app.ui.avatar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.colors.MainColors;
import kotlin.NoWhenBranchMatchedException;
import my.beeline.hub.designsystem.foundation.DecorativeColors;
import theme.AppThemeKt;

/**
 * Implementations must be called during composition because the color lookup reads from the
 * Composer. The returned long is a packed Compose color, not an ARGB int.
 */
public interface AvatarColor {
    /**
     * The int is the Compose change-flag word for this call, and each implementation shown passes
     * it on unchanged to the shared lookup.
     */
    long backgroundColor(Composer composer, int i);

    /**
     * Returns the color for text or icons drawn on the background, taken from the same palette as
     * backgroundColor.
     */
    long contentColor(Composer composer, int i);

    /**
     * Stateless singleton for the blue palette. The private constructor leaves INSTANCE as the
     * only object, and the lookup finds it by comparing with equals.
     */
    public final class AvatarColorBlue implements AvatarColor {
        public static final AvatarColorBlue INSTANCE = new AvatarColorBlue();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            // Passing this lets the shared lookup select the blue palette when the equals check
            // against AvatarColorBlue.INSTANCE succeeds, fourth in the chain.
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        /**
         * Any AvatarColorBlue equals any other, and the trailing && true adds nothing, so the
         * instanceof test alone decides.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorBlue) && true;
        }

        /**
         * A fixed value, so every instance hashes alike, which agrees with equals treating all
         * instances as equal.
         */
        public final int hashCode() {
            return 1502733586;
        }

        /**
         * Returns the bare color name without the class name.
         */
        public final String toString() {
            return "Blue";
        }

        /**
         * Private, so no instance beyond INSTANCE can be created from outside the class.
         */
        private AvatarColorBlue() {
        }
    }

    /**
     * Shared lookup behind every singleton. Its three static methods open replace groups on the
     * given Composer, so they must be called from composition.
     */
    public final class AvatarColorDefaults {

        /**
         * Opens a replace group, resolves the palette for this color, closes the group and returns
         * the palette's fill value. The group is closed before the return so that the composer's
         * start and end calls stay balanced.
         */
        public static long backgroundColor(AvatarColor avatarColor, Composer composer, int i) {
            composer.startReplaceGroup(-1460565847);
            // A trace event is started only while tracing is in progress, and the matching end
            // below is guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1460565847, i, -1, "my.beeline.hub.designsystem.component.avatar.AvatarDefaults.Color.backgroundColor (Avatar.kt:188)");
            }
            // The mask 14 (binary 1110) keeps only the three change-flag bits for the first
            // parameter, the color. For example, i = 22 (10110) gives 6 (0110).
            DecorativeColors colors = decorativeColors(avatarColor, composer, i & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return colors.getFill();
        }

        /**
         * Has the same structure as backgroundColor but returns the palette's on-fill value, so
         * both methods draw from one palette for a given color.
         */
        public static long contentColor(AvatarColor avatarColor, Composer composer, int i) {
            composer.startReplaceGroup(1658421530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1658421530, i, -1, "my.beeline.hub.designsystem.component.avatar.AvatarDefaults.Color.contentColor (Avatar.kt:192)");
            }
            // Uses the same mask as backgroundColor, so both calls hand the lookup identical flags
            // for the color argument.
            DecorativeColors colors = decorativeColors(avatarColor, composer, i & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The palette is resolved afresh on each call, so a theme change reaches both the
            // background color and the content color.
            return colors.getOnFill();
        }

        /**
         * Maps a color singleton to its theme palette through an ordered equals chain in which the
         * first match wins. The result follows whichever MainColors is currently provided to the
         * composition.
         */
        public static DecorativeColors decorativeColors(AvatarColor avatarColor, Composer composer, int i) {
            DecorativeColors decorativeColors;
            // This outer group spans the whole chain and is closed just before the return.
            composer.startReplaceGroup(-673439403);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-673439403, i, -1, "my.beeline.hub.designsystem.component.avatar.AvatarDefaults.Color.decorativeColors (Avatar.kt:195)");
            }
            // Each branch reads the matching decorative palette from the current theme colors.
            if (avatarColor.equals(AvatarColorYellow.INSTANCE)) {
                // Each branch opens its own group with a distinct key, so changing the color
                // between recompositions replaces that group rather than reusing it.
                composer.startReplaceGroup(1364799259);
                // The inner group wraps the theme read, and its key and trace label are the same
                // in every branch because every branch reads the same colors.
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                // consume returns the MainColors nearest up the composition, so a subtree that
                // provides other colors changes this result.
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // Yellow comes first in the chain. The order affects only how many equals calls
                // run, because each of the nine singletons matches exactly one branch.
                decorativeColors = colors.getDecorative().getYellow();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorRed.INSTANCE)) {
                composer.startReplaceGroup(1364801080);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getRed();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorGreen.INSTANCE)) {
                composer.startReplaceGroup(1364802874);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getGreen();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorBlue.INSTANCE)) {
                composer.startReplaceGroup(1364804697);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // Blue is reached after three failed equals checks, against Yellow, Red and Green.
                decorativeColors = colors.getDecorative().getBlue();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorOrange.INSTANCE)) {
                composer.startReplaceGroup(1364806555);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getOrange();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorViolet.INSTANCE)) {
                composer.startReplaceGroup(1364808475);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getViolet();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorTeal.INSTANCE)) {
                composer.startReplaceGroup(1364810329);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getTeal();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorPink.INSTANCE)) {
                composer.startReplaceGroup(1364812121);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getPink();
                composer.endReplaceGroup();
            } else if (avatarColor.equals(AvatarColorGray.INSTANCE)) {
                composer.startReplaceGroup(1364813913);
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                decorativeColors = colors.getDecorative().getGray();
                composer.endReplaceGroup();
            } else {
                // Any AvatarColor that equals none of the nine singletons, such as another
                // implementation of the interface, lands here. An empty group is opened and
                // closed, then NoWhenBranchMatchedException is thrown, so there is no fallback
                // color.
                composer.startReplaceGroup(1364797648);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            // Ends the trace started for decorativeColors; this point is reached only when a
            // branch matched.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closes the outer group opened at the start of the chain, after the branch's own
            // groups have been closed.
            composer.endReplaceGroup();
            return decorativeColors;
        }
    }

    /**
     * Gray singleton. It is last in the lookup chain, so it resolves only after eight failed
     * equals checks.
     */
    public final class AvatarColorGray implements AvatarColor {
        /**
         * Created eagerly when the class initializes, and it is the only Gray value that equality
         * and hashing ever see.
         */
        public static final AvatarColorGray INSTANCE = new AvatarColorGray();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        /**
         * Equality is by type only, so the lookup's equals call matches any AvatarColorGray, and
         * only INSTANCE can exist.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorGray) && true;
        }

        public final int hashCode() {
            return 1502887707;
        }

        public final String toString() {
            return "Gray";
        }

        private AvatarColorGray() {
        }
    }

    /**
     * Green singleton, third in the lookup chain after Yellow and Red.
     */
    public final class AvatarColorGreen implements AvatarColor {
        public static final AvatarColorGreen INSTANCE = new AvatarColorGreen();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        /**
         * Type-based equality, so comparing with another color singleton returns false because the
         * classes are unrelated final types.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorGreen) && true;
        }

        public final int hashCode() {
            return -655118005;
        }

        public final String toString() {
            return "Green";
        }

        private AvatarColorGreen() {
        }
    }

    /**
     * Orange singleton, fifth in the chain. Both color methods delegate with this so that the
     * shared lookup can match it.
     */
    public final class AvatarColorOrange implements AvatarColor {
        public static final AvatarColorOrange INSTANCE = new AvatarColorOrange();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorOrange) && true;
        }

        /**
         * A constant hash; it only has to stay fixed, because all instances are equal.
         */
        public final int hashCode() {
            return 1395100902;
        }

        public final String toString() {
            return "Orange";
        }

        private AvatarColorOrange() {
        }
    }

    /**
     * Pink singleton, eighth in the chain, resolving to the theme's pink palette.
     */
    public final class AvatarColorPink implements AvatarColor {
        public static final AvatarColorPink INSTANCE = new AvatarColorPink();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorPink) && true;
        }

        public final int hashCode() {
            return 1503147566;
        }

        /**
         * Returns just the color name. The lookup does not use toString; it compares with equals.
         */
        public final String toString() {
            return "Pink";
        }

        private AvatarColorPink() {
        }
    }

    /**
     * Red singleton, second in the chain, matched after one failed check against Yellow.
     */
    public final class AvatarColorRed implements AvatarColor {
        public static final AvatarColorRed INSTANCE = new AvatarColorRed();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorRed) && true;
        }

        public final int hashCode() {
            return 1433963737;
        }

        public final String toString() {
            return "Red";
        }

        private AvatarColorRed() {
        }
    }

    /**
     * Teal singleton, seventh in the chain, resolving to the theme's teal palette.
     */
    public final class AvatarColorTeal implements AvatarColor {
        public static final AvatarColorTeal INSTANCE = new AvatarColorTeal();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorTeal) && true;
        }

        public final int hashCode() {
            return 1503262484;
        }

        public final String toString() {
            return "Teal";
        }

        private AvatarColorTeal() {
        }
    }

    /**
     * Violet singleton, sixth in the chain, resolving to the theme's violet palette.
     */
    public final class AvatarColorViolet implements AvatarColor {
        public static final AvatarColorViolet INSTANCE = new AvatarColorViolet();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorViolet) && true;
        }

        public final int hashCode() {
            return 1587608375;
        }

        public final String toString() {
            return "Violet";
        }

        private AvatarColorViolet() {
        }
    }

    /**
     * Yellow singleton, first in the chain, so it resolves after a single equals call.
     */
    public final class AvatarColorYellow implements AvatarColor {
        public static final AvatarColorYellow INSTANCE = new AvatarColorYellow();

        @Override
        public final long backgroundColor(Composer composer, int i) {
            return AvatarColorDefaults.backgroundColor(this, composer, i);
        }

        @Override
        public final long contentColor(Composer composer, int i) {
            return AvatarColorDefaults.contentColor(this, composer, i);
        }

        /**
         * Matches by type, so the first equals check in the lookup succeeds for INSTANCE.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AvatarColorYellow) && true;
        }

        public final int hashCode() {
            return 1669712684;
        }

        public final String toString() {
            return "Yellow";
        }

        /**
         * Private, so callers must use INSTANCE, which keeps the equals-based lookup working on a
         * single object.
         */
        private AvatarColorYellow() {
        }
    }
}
