/*
 * Defines the visual variants of an inline message and resolves, for each variant, the surface
 * color, the trailing icon, its tint and the dismiss icon during composition. Each of the four
 * nested implementations forwards every interface method to the matching static helper in
 * InlineMessageTypeDefaults, passing itself, so all per-variant choices live in one place and
 * branch on instanceof. The color helpers read the current theme colors from a composition local,
 * so they must run inside a composition with a live Composer. The None variant yields 0L colors
 * and null icons, and an unknown implementation makes every helper throw.
 */
package app.designsystem.inlinemessage;

import helpers.MessageFormatter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import tracing.ComposeUpdater;

import app.theme.colors.MainColors;
import palette.StatusColors;

import theme.AppThemeKt;

import app.designsystem.icons.CrossDefaultOutlinedIcon;
import app.designsystem.icons.ExclamationMarkTriangleOutlinedIcon;
import app.designsystem.icons.InfoCircleOutlinedIcon;

import androidx.compose.ui.graphics.painter.Painter;

import resources.DrawableResources;

import kotlin.NoWhenBranchMatchedException;

/**
 * The helpers pick their branch with instanceof checks, so a new implementation also needs a
 * branch in each of the four helpers; otherwise every call on it throws.
 */
public interface InlineMessageType {
    /**
     * Variant with no status styling. Every call resolves to the helpers' empty results: a 0L
     * color or a null painter.
     */
    public final class NoneType implements InlineMessageType {
        @Override // InlineMessageType
        public final long backgroundColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.backgroundColor(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter trailingIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final long trailingIconTintColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIconTintColor(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter dismissButtonIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.dismissButtonIcon(this, composer, i);
        }
    }

    /**
     * Returned as a packed long color value, as used by Compose colors.
     */
    long backgroundColor(Composer composer, int changed);

    Painter trailingIcon(Composer composer, int changed);

    long trailingIconTintColor(Composer composer, int changed);

    Painter dismissButtonIcon(Composer composer, int changed);

    /**
     * Static helpers holding the per-variant decisions. Each helper opens one replace group on
     * entry and closes it just before returning, and uses its changed argument only for the
     * optional trace event. Each theme-reading branch calls endReplaceGroup twice after its
     * startTracedGroup call. That pairing has to be kept as it is when a branch is edited, or the
     * closing endReplaceGroup no longer matches the group opened on entry.
     */
    public static final class InlineMessageTypeDefaults {
        /**
         * Warning, Negative and Informative map to the surface color of the matching status
         * palette from the theme, and None leaves the result at 0L. For example, a WarningType
         * argument passes the first instanceof check, reads the theme colors once, closes its
         * groups and returns colors.status.warning.surface.
         */
        public static long backgroundColor(InlineMessageType type, Composer composer, int changed) {
            // Every group opened here must be closed by the final composer.endReplaceGroup() before returning,
            // or the composition's group stack goes out of balance.
            composer.startReplaceGroup(6325385);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(6325385, changed, -1, "my.beeline.hub.designsystem.component.inlinemessage.InlineMessageDefaults.Type.backgroundColor (InlineMessage.kt:141)");
            }
            // Stays 0L only for NoneType, because its branch opens and closes an empty group and
            // assigns nothing.
            long backgroundColor = 0;
            if (type instanceof WarningType) {
                if (ComposeUpdater.startTracedGroup(1783734992, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                // consume reads the current value of the theme colors composition local. This
                // makes the surrounding composition depend on it, so new colors provided higher up
                // cause a re-read.
                MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The two group closings come after the colors are read and before the result is
                // picked from the palette. The same order repeats in every theme-reading branch of
                // these helpers.
                composer.endReplaceGroup();
                StatusColors warning = colors.status.warning;
                composer.endReplaceGroup();
                backgroundColor = warning.surface;
            } else if (type instanceof NegativeType) {
                if (ComposeUpdater.startTracedGroup(1783737360, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors2 = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                StatusColors negative = colors2.status.negative;
                composer.endReplaceGroup();
                backgroundColor = negative.surface;
            } else if (type instanceof InformativeType) {
                if (ComposeUpdater.startTracedGroup(1783739856, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors3 = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                StatusColors informative = colors3.status.informative;
                composer.endReplaceGroup();
                backgroundColor = informative.surface;
            } else if (type instanceof NoneType) {
                // NoneType still records an empty group of its own, so each branch leaves a group
                // behind, even though nothing is read here.
                composer.startReplaceGroup(1783741048);
                composer.endReplaceGroup();
            } else {
                // Reached only by an implementation outside the four known variants. The error
                // built by noBranchError is thrown to the caller, and the outer group stays open.
                throw MessageFormatter.noBranchError(composer, 1783730305);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return backgroundColor;
        }

        /**
         * Warning gets the outlined triangle exclamation icon, Informative the outlined info
         * circle, and Negative a painter loaded from a drawable resource. None returns null, so
         * callers receive no icon for it.
         */
        public static Painter trailingIcon(InlineMessageType type, Composer composer, int changed) {
            composer.startReplaceGroup(1452256522);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1452256522, changed, -1, "my.beeline.hub.designsystem.component.inlinemessage.InlineMessageDefaults.Type.trailingIcon (InlineMessage.kt:122)");
            }
            Painter trailingIcon = null;
            if (type instanceof WarningType) {
                composer.startReplaceGroup(-245846999);
                trailingIcon = ExclamationMarkTriangleOutlinedIcon.getExclamationMarkTriangleOutlined(composer, 6);
                composer.endReplaceGroup();
            } else if (type instanceof NegativeType) {
                // Unlike the other two icon branches, the Negative icon is loaded inline here. The
                // resource id is turned into a painter between optional trace events, and then two
                // groups are closed, the same way the color branches close theirs.
                if (ComposeUpdater.startTracedGroup(-245844409, composer, -444850741)) {
                    ComposerKt.traceEventStart(-444850741, 6, -1, "my.beeline.hub.designsystem.icons.<get-ExclamationMarkCircleOutlined> (MarkExclamationMarkCircleOutlined.kt:8)");
                }
                int iconRes = 2131231813;
                Painter iconPainter = DrawableResources.painter(composer, iconRes);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                trailingIcon = iconPainter;
                composer.endReplaceGroup();
            } else if (type instanceof InformativeType) {
                composer.startReplaceGroup(-245841796);
                trailingIcon = InfoCircleOutlinedIcon.getInfoCircleOutlined(composer, 6);
                composer.endReplaceGroup();
            } else if (type instanceof NoneType) {
                composer.startReplaceGroup(-245840266);
                composer.endReplaceGroup();
            } else {
                throw MessageFormatter.noBranchError(composer, -245850854);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return trailingIcon;
        }

        /**
         * Follows the same branch order and group handling as backgroundColor, but returns each
         * status palette's onSurface field instead of surface. None again yields 0L.
         */
        public static long trailingIconTintColor(InlineMessageType type, Composer composer, int changed) {
            composer.startReplaceGroup(-118970073);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-118970073, changed, -1, "my.beeline.hub.designsystem.component.inlinemessage.InlineMessageDefaults.Type.trailingIconTintColor (InlineMessage.kt:163)");
            }
            long trailingIconTintColor = 0;
            if (type instanceof WarningType) {
                if (ComposeUpdater.startTracedGroup(1633884400, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                StatusColors warning = colors.status.warning;
                composer.endReplaceGroup();
                trailingIconTintColor = warning.onSurface;
            } else if (type instanceof NegativeType) {
                if (ComposeUpdater.startTracedGroup(1633886832, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors2 = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                StatusColors negative = colors2.status.negative;
                composer.endReplaceGroup();
                trailingIconTintColor = negative.onSurface;
            } else if (type instanceof InformativeType) {
                if (ComposeUpdater.startTracedGroup(1633889392, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors colors3 = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                StatusColors informative = colors3.status.informative;
                composer.endReplaceGroup();
                trailingIconTintColor = informative.onSurface;
            } else if (type instanceof NoneType) {
                composer.startReplaceGroup(1633890652);
                composer.endReplaceGroup();
            } else {
                throw MessageFormatter.noBranchError(composer, 1633879661);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return trailingIconTintColor;
        }

        /**
         * All three status variants share the same outlined cross icon, so the choice reduces to
         * status versus None, and None gets null. Unlike the other helpers, no inner groups are
         * opened here, and the unknown case throws NoWhenBranchMatchedException directly.
         */
        public static Painter dismissButtonIcon(InlineMessageType type, Composer composer, int changed) {
            composer.startReplaceGroup(-568735762);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-568735762, changed, -1, "my.beeline.hub.designsystem.component.inlinemessage.InlineMessageDefaults.Type.dismissButtonIcon (InlineMessage.kt:133)");
            }
            Painter dismissButtonIcon;
            // One combined check covers the three status variants because their dismiss icon does
            // not differ.
            if ((type instanceof WarningType) || (type instanceof NegativeType) || (type instanceof InformativeType)) {
                dismissButtonIcon = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 6);
            } else {
                // Anything that is neither a status variant nor NoneType is rejected here instead
                // of getting a default icon.
                if (!(type instanceof NoneType)) {
                    throw new NoWhenBranchMatchedException();
                }
                dismissButtonIcon = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return dismissButtonIcon;
        }
    }

    /**
     * Stateless variant with a shared INSTANCE. equals treats any InformativeType as equal, and
     * hashCode is a fixed value, so separately created instances still compare equal. toString
     * gives the variant name.
     */
    public static final class InformativeType implements InlineMessageType {
        public static final InformativeType INSTANCE = new InformativeType();

        @Override // InlineMessageType
        public final long backgroundColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.backgroundColor(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter dismissButtonIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.dismissButtonIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter trailingIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final long trailingIconTintColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIconTintColor(this, composer, i);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof InformativeType;
        }

        @Override
        public final int hashCode() {
            return 1458405717;
        }

        @Override
        public final String toString() {
            return "Informative";
        }
    }

    /**
     * Same shape as InformativeType: stateless, with a shared INSTANCE, equal to any NegativeType,
     * a fixed hash and its variant name from toString.
     */
    public static final class NegativeType implements InlineMessageType {
        public static final NegativeType INSTANCE = new NegativeType();

        @Override // InlineMessageType
        public final long backgroundColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.backgroundColor(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter dismissButtonIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.dismissButtonIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter trailingIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final long trailingIconTintColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIconTintColor(this, composer, i);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NegativeType;
        }

        @Override
        public final int hashCode() {
            return 493774716;
        }

        @Override
        public final String toString() {
            return "Negative";
        }
    }

    /**
     * Same shape as the other status variants: stateless, with a shared INSTANCE, equal to any
     * WarningType, a fixed hash and its variant name from toString.
     */
    public static final class WarningType implements InlineMessageType {
        public static final WarningType INSTANCE = new WarningType();

        @Override // InlineMessageType
        public final long backgroundColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.backgroundColor(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter dismissButtonIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.dismissButtonIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final Painter trailingIcon(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIcon(this, composer, i);
        }

        @Override // InlineMessageType
        public final long trailingIconTintColor(Composer composer, int i) {
            return InlineMessageTypeDefaults.trailingIconTintColor(this, composer, i);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof WarningType;
        }

        @Override
        public final int hashCode() {
            return -1106096267;
        }

        @Override
        public final String toString() {
            return "Warning";
        }
    }
}
