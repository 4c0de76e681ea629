/*
 * Supplies the default values buttons use: a fixed minimum width and height, an elevation holder
 * built from up to five numbers, and a size scale whose members map to a text style, padding,
 * spacing and icon spacing. It also has factories for the primary, secondary and ghost-accent
 * color sets. The composable helpers read theme objects from composition locals through
 * Composer.consume, so they only work during composition, and each one opens a replace group first
 * and closes it last. Optional parameters follow one pattern: a set bit in the trailing int mask
 * swaps the matching argument for a default before it is used.
 */
package designsystem.buttons;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;
import brand.BrandColors;
import brand.BrandLabelColors;

import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;

import gradients.Gradients;
import gradients.GradientsKt;

import androidx.compose.ui.graphics.Brush;
import graphics.ColorUtil;

import helpers.GroupHelper;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.text.TextStyle;

import theme2.BrushStyle;
import theme.LocalBrandColorsKt;
import theme.LocalColorsKt;

import app.designsystem.theme.Typography;
import typography.TypographyKt;

public final class InitiumButtonDefaults {
    /**
     * Minimum button size as plain floats with no unit attached here: 64 wide by 36 high.
     */
    public static final float MinWidth;
    public static final float MinHeight;

    static {
        MinWidth = 64;
        MinHeight = 36;
    }

    /**
     * Each bit of i1 marks one argument as omitted: value 1 for f, 2 for f1, 4 for f2, 8 for f3
     * and 16 for f4. A marked argument becomes 0. For example, i1 = 5 zeroes f and f2 and keeps
     * f1, f3 and f4 as passed. i only reaches the trace call.
     */
    public static ActionClickWrapper elevation(float f, float f1, float f2, float f3, float f4, Composer composer, int i, int i1) {
        // The group opened here must be closed by the composer.endReplaceGroup() call before return. An early
        // exit would leave the composer's group stack unbalanced.
        composer.startReplaceGroup(1094906832);
        if ((i1 & 1) != 0) {
            f = 0;
        }
        if ((i1 & 2) != 0) {
            f1 = 0;
        }
        if ((i1 & 4) != 0) {
            f2 = 0;
        }
        if ((i1 & 8) != 0) {
            f3 = 0;
        }
        if ((i1 & 16) != 0) {
            f4 = 0;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1094906832, i, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.elevation (Button.kt:213)");
        }
        // The constructor gets f and f1 first, then f4, f3 and f2 in that order, so the last three
        // arguments land in reverse positions.
        ActionClickWrapper actionClickWrapper = new ActionClickWrapper(f, f1, f4, f3, f2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return actionClickWrapper;
    }

    /**
     * Closed set of button sizes. The four sized members are singletons, and every lookup below
     * branches on the runtime subclass. Unspecified yields null or 0.
     */
    public static abstract class Size2 {

        /**
         * Has no shared instance and no equals override, so two Unspecified objects compare by
         * identity, unlike the other sizes.
         */
        public static final class Unspecified extends Size2 {
        }

        public static final class ExtraSmall extends Size2 {
            /**
             * The class holds no state, so this shared instance behaves like any other ExtraSmall.
             */
            public static final ExtraSmall instance = new ExtraSmall();

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return !(obj instanceof ExtraSmall) ? false : true;
            }

            /**
             * equals treats any two ExtraSmall objects as equal, so a constant hash keeps equals
             * and hashCode consistent. Large, Medium and Small follow the same rule.
             */
            public final int hashCode() {
                return 925293055;
            }

            public final String toString() {
                return "ExtraSmall";
            }
        }

        public static final class Large extends Size2 {
            public static final Large instance = new Large();

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return !(obj instanceof Large) ? false : true;
            }

            public final int hashCode() {
                return -1040243949;
            }

            public final String toString() {
                return "Large";
            }
        }

        public static final class Medium extends Size2 {
            public static final Medium instance = new Medium();

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return !(obj instanceof Medium) ? false : true;
            }

            public final int hashCode() {
                return 2144084637;
            }

            public final String toString() {
                return "Medium";
            }
        }

        public static final class Small extends Size2 {
            public static final Small instance = new Small();

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return !(obj instanceof Small) ? false : true;
            }

            public final int hashCode() {
                return -1033437985;
            }

            public final String toString() {
                return "Small";
            }
        }

        /**
         * ExtraSmall and Small share the small button style, Unspecified yields null, and Medium
         * and Large reach the last branch and get the regular button style. Each branch wraps its
         * reads in a group with its own key, so the composer can tell which branch ran on the
         * previous pass. The outer group opened here is closed just before returning, after any
         * trace ends.
         */
        public final TextStyle textStyle(Composer composer) {
            composer.startReplaceGroup(-1057035160);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1057035160, 0, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.Size.textStyle (Button.kt:131)");
            }
            TextStyle textStyle;
            if (this instanceof ExtraSmall) {
                composer.startReplaceGroup(2096463887);
                textStyle = TextStyles.small(composer);
                composer.endReplaceGroup();
            } else if (this instanceof Small) {
                // Gives the same style as ExtraSmall; only the group key differs.
                composer.startReplaceGroup(2096465231);
                textStyle = TextStyles.small(composer);
                composer.endReplaceGroup();
            } else if (this instanceof Unspecified) {
                composer.startReplaceGroup(2096466289);
                composer.endReplaceGroup();
                // Null means no size-driven style applies. The empty group keeps this branch's
                // group structure in line with the others.
                textStyle = null;
            } else {
                // Any other size uses the default button text style; the helper opens two groups
                // and reports whether tracing is active.
                if (GroupHelper.startGroupsTracing(2096467569, composer, 182362128)) {
                    ComposerKt.traceEventStart(182362128, 6, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.TextStyle.default (Button.kt:203)");
                }
                composer.startReplaceGroup(379564860);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
                }
                // Typography comes from the localTypography composition local, so the result
                // follows whatever typography the enclosing theme provides.
                Typography typography = (Typography) composer.consume(TypographyKt.localTypography);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                textStyle = typography.button;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // These two calls close the groups opened by the helper above, after the inner
                // typography group has already closed.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return textStyle;
        }

        /**
         * The vertical padding grows with size while the horizontal padding stays 16: ExtraSmall
         * gives 4, Small 12, Medium 16 and Large 20. Medium therefore yields PaddingValues(16, 16,
         * 16, 16). Unspecified gives null. No composer is needed because no theme value is read.
         */
        public final PaddingValues padding() {
            ButtonPadding buttonPadding = ButtonPadding.instance;
            PaddingValues paddingValues;
            if (this instanceof ExtraSmall) {
                paddingValues = ButtonPadding.padding(buttonPadding, 4);
            } else if (this instanceof Small) {
                paddingValues = ButtonPadding.padding(buttonPadding, 12);
            } else if (this instanceof Medium) {
                paddingValues = ButtonPadding.padding(buttonPadding, 16);
            } else if (this instanceof Large) {
                paddingValues = ButtonPadding.padding(buttonPadding, 20);
            } else if (!(this instanceof Unspecified)) {
                // Reached only by a Size2 subclass other than the ones checked here; it throws
                // instead of returning a value.
                throw new NoWhenBranchMatchedException();
            } else {
                paddingValues = null;
            }
            return paddingValues;
        }

        /**
         * Values come from ButtonSpacing: 16 for ExtraSmall and Small, 20 for Medium and Large,
         * and 0 for Unspecified.
         */
        public final float spacing() {
            float f;
            float f2 = 0.0f;
            if (this instanceof ExtraSmall) {
                f = ButtonSpacing.compactSpacing;
            } else if (this instanceof Small) {
                f = ButtonSpacing.compactSpacingEnd;
            } else if (this instanceof Medium) {
                f = ButtonSpacing.wideSpacing;
            } else if (this instanceof Large) {
                f = ButtonSpacing.wideSpacingEnd;
            } else if (!(this instanceof Unspecified)) {
                throw new NoWhenBranchMatchedException();
            } else {
                f = f2;
            }
            return f;
        }

        /**
         * Same branch layout as spacing but with IconSpacing values: 6 for the two smaller sizes,
         * 10 for the two larger, and 0 for Unspecified.
         */
        public final float iconSpacing() {
            float f;
            float f2 = 0.0f;
            if (this instanceof ExtraSmall) {
                f = IconSpacing.tightSpacing;
            } else if (this instanceof Small) {
                f = IconSpacing.tightSpacingEnd;
            } else if (this instanceof Medium) {
                f = IconSpacing.looseSpacing;
            } else if (this instanceof Large) {
                f = IconSpacing.looseSpacingEnd;
            } else if (!(this instanceof Unspecified)) {
                throw new NoWhenBranchMatchedException();
            } else {
                f = f2;
            }
            return f;
        }
    }

    /**
     * Each End value is copied from its base value during class setup, so the pair stays equal.
     * Changing tightSpacing or looseSpacing changes both.
     */
    public static final class IconSpacing {
        public static final float tightSpacing;
        public static final float tightSpacingEnd;
        public static final float looseSpacing;
        public static final float looseSpacingEnd;

        static {
            tightSpacing = 6;
            tightSpacingEnd = tightSpacing;
            looseSpacing = 10;
            looseSpacingEnd = looseSpacing;
        }
    }

    /**
     * Same pairing as IconSpacing: each End value is copied from its base, giving 16 and 16, then
     * 20 and 20.
     */
    public static final class ButtonSpacing {
        public static final float compactSpacing;
        public static final float compactSpacingEnd;
        public static final float wideSpacing;
        public static final float wideSpacingEnd;

        static {
            compactSpacing = 16;
            compactSpacingEnd = compactSpacing;
            wideSpacing = 20;
            wideSpacingEnd = wideSpacing;
        }
    }

    public static final class TextStyles {

        /**
         * Reads the theme Typography from localTypography and returns its buttonSmall style. The
         * outer group surrounds an inner group around the local read, and both close before
         * returning, so the composer's group stack ends where it began.
         */
        public static TextStyle small(Composer composer) {
            composer.startReplaceGroup(1655925078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1655925078, 6, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.TextStyle.small (Button.kt:200)");
            }
            composer.startReplaceGroup(379564860);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
            }
            Typography typography = (Typography) composer.consume(TypographyKt.localTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            TextStyle textStyle = typography.buttonSmall;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return textStyle;
        }
    }

    public static final class ButtonPadding {
        /**
         * Shared instance passed to padding, which never reads it.
         */
        public static final ButtonPadding instance = new ButtonPadding();

        // Horizontal padding is fixed; only the vertical padding varies.
        public static PaddingValues padding(ButtonPadding buttonPadding, float f) {
            float f1 = 16;
            // PaddingValues takes start, top, end and bottom, so f1 goes to both sides and f to
            // top and bottom. f = 12 gives (16, 12, 16, 12).
            return new PaddingValues(f1, f, f1, f);
        }
    }

    public static final class Colors {

        /**
         * Mask value 1 in i2 replaces brushStyle with a gradient built from the theme's brand
         * primary gradient. Value 2 replaces j with the brand primary label color. Value 4
         * replaces brushStyle2 with a solid brush of the brand disabled background. The fourth
         * color, the brand disabled label color, has no parameter and is always read from the
         * theme. i only reaches the trace call.
         */
        public static DefaultInitiumButtonColors primary(BrushStyle brushStyle, long j, BrushStyle.SolidBrush brushStyle2, Composer composer, int i, int i2) {
            composer.startReplaceGroup(-843267346);
            if ((i2 & 1) != 0) {
                composer.startReplaceGroup(-956443944);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-956443944, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-gradients> (InitiumTheme.kt:127)");
                }
                Gradients gradients = (Gradients) composer.consume(GradientsKt.localGradients);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // This default background wraps a gradient Brush. Only this first parameter
                // accepts any BrushStyle; the other brush parameters take SolidBrush.
                Brush brush = gradients.brand.primary;
                brushStyle = new BrushStyle.GradientBrush(brush);
            }
            BrushStyle brushStyle3 = brushStyle;
            if ((i2 & 2) != 0) {
                composer.startReplaceGroup(1200712457);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1200712457, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)");
                }
                BrandColors brandColors = (BrandColors) composer.consume(LocalBrandColorsKt.localBrandColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // Colors travel as long values here, both as parameters and as the fields read
                // from the theme.
                j = brandColors.brand.label.primary;
            }
            BrushStyle.SolidBrush brushStyle4;
            if ((i2 & 4) != 0) {
                composer.startReplaceGroup(1200712457);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1200712457, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)");
                }
                BrandColors brandColors2 = (BrandColors) composer.consume(LocalBrandColorsKt.localBrandColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                long disabledBackground = brandColors2.brand.background.disabled;
                brushStyle4 = new BrushStyle.SolidBrush(disabledBackground);
            } else {
                brushStyle4 = brushStyle2;
            }
            // This read runs on every call, whatever the mask, because the disabled label color
            // has no parameter.
            composer.startReplaceGroup(1200712457);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200712457, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)");
            }
            BrandColors brandColors3 = (BrandColors) composer.consume(LocalBrandColorsKt.localBrandColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            BrandLabelColors brandLabelColors = brandColors3.brand.label;
            // The trace span starts only after the theme reads, so it covers just the construction
            // of the color set.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-843267346, i, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.Colors.primary (Button.kt:231)");
            }
            long disabled = brandLabelColors.disabled;
            // The two brushes go in the first and third positions and the two long colors in the
            // second and fourth.
            DefaultInitiumButtonColors defaultInitiumButtonColors = new DefaultInitiumButtonColors(brushStyle3, j, brushStyle4, disabled);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return defaultInitiumButtonColors;
        }

        /**
         * Mask value 1 in i2 replaces brushStyle with a solid brush of the secondary action's
         * enabled color. Value 2 replaces j with the label color used on secondary actions. The
         * disabled background and disabled label color are always read from the theme. For
         * example, i2 = 3 ignores both arguments, and the whole set comes from the main colors
         * local.
         */
        public static DefaultInitiumButtonColors secondary(BrushStyle.SolidBrush brushStyle, long j, Composer composer, int i, int i2) {
            composer.startReplaceGroup(2036757728);
            BrushStyle.SolidBrush brushStyle2;
            if ((i2 & 1) != 0) {
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors mainColors = (MainColors) composer.consume(LocalColorsKt.localColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                long enabled = mainColors.action.secondary.enabled;
                brushStyle2 = new BrushStyle.SolidBrush(enabled);
            } else {
                brushStyle2 = brushStyle;
            }
            if ((i2 & 2) != 0) {
                composer.startReplaceGroup(-570432651);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors mainColors2 = (MainColors) composer.consume(LocalColorsKt.localColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                j = mainColors2.label.onAction.secondary;
            }
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Kept in a variable because the next group reads the same local again; each consume
            // returns the value current in this composition.
            m1_2 localColors = LocalColorsKt.localColors;
            MainColors mainColors3 = (MainColors) composer.consume(localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            long disabledBackground = mainColors3.action.secondary.disabled;
            // Unlike primary, the disabled background here has no parameter and is always built
            // from the theme.
            BrushStyle.SolidBrush brushStyle3 = new BrushStyle.SolidBrush(disabledBackground);
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors4 = (MainColors) composer.consume(localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            LabelColors labelColors = mainColors4.label;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2036757728, i, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.Colors.secondary (Button.kt:244)");
            }
            long disabled = labelColors.disabled;
            DefaultInitiumButtonColors defaultInitiumButtonColors = new DefaultInitiumButtonColors(brushStyle2, j, brushStyle3, disabled);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return defaultInitiumButtonColors;
        }

        /**
         * Mask value 1 in i2 makes the background a transparent solid brush. The content color is
         * the informative label color, and its disabled form is that same color passed through
         * ColorUtil.withAlpha with 0.38.
         */
        public static DefaultInitiumButtonColors ghostAccent(BrushStyle.SolidBrush brushStyle, Composer composer, int i, int i2) {
            composer.startReplaceGroup(389947812);
            BrushStyle.SolidBrush brushStyle2 = (i2 & 1) != 0 ? new BrushStyle.SolidBrush(ColorUtil.transparent) : brushStyle;
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            m1_2 localColors = LocalColorsKt.localColors;
            MainColors mainColors = (MainColors) composer.consume(localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            LabelColors labelColors = mainColors.label;
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors2 = (MainColors) composer.consume(localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            long disabled = ColorUtil.withAlpha(mainColors2.label.informative, 0.38F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(389947812, i, -1, "my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults.Colors.ghostAccent (Button.kt:256)");
            }
            // brushStyle2 is passed twice, so whatever background the caller supplies also becomes
            // the disabled background.
            DefaultInitiumButtonColors defaultInitiumButtonColors = new DefaultInitiumButtonColors(brushStyle2, labelColors.informative, brushStyle2, disabled);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return defaultInitiumButtonColors;
        }
    }
}
