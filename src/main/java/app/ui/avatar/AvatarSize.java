/*
 * Defines five fixed avatar sizes and maps each to a side length in dp, a shape and a text style.
 * Each size class is a singleton whose three getters forward to SizeDefaults, which picks the
 * value with an equals chain, so adding a size means adding a class and a branch in every
 * SizeDefaults method. The shape and text style getters take the current composer and must be
 * called during composition, and the text style comes from the typography provided to that
 * composition.
 */
package app.ui.avatar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import theme.AppTypography;
import theme.AppTypographyKt;

import badge.AvatarShape;

import kotlin.NoWhenBranchMatchedException;

public interface AvatarSize {

	/**
	 * Side length in dp: 24, 32, 40, 48 or 96 from extra small to extra large.
	 */
	float getSizeDp();

	/**
	 * Composable lookup; the int carries the caller's changed flags, which SizeDefaults uses only
	 * as trace data.
	 */
	AvatarShape getShape(Composer p0, int p1);

	/**
	 * Composable lookup of the style for the size, read from the typography provided to the
	 * composition.
	 */
	TextStyle getTextStyle(Composer p0, int p1);

	/**
	 * Largest size: 96 dp, square shape, display 1 text style.
	 */
	public static final class ExtraLargeSize implements AvatarSize {
		/**
		 * Shared instance that SizeDefaults compares against; a second instance still matches,
		 * because equals checks the class.
		 */
		public static final AvatarSize.ExtraLargeSize INSTANCE = new AvatarSize.ExtraLargeSize();

		@Override
		public final float getSizeDp() {
			return SizeDefaults.getSizeDp(this);
		}

		@Override
		public final AvatarShape getShape(Composer $composer, int $changed) {
			return SizeDefaults.getShape(this, $composer, $changed);
		}

		@Override
		public final TextStyle getTextStyle(Composer $composer, int $changed) {
			return SizeDefaults.getTextStyle(this, $composer, $changed);
		}

		@Override
		public boolean equals(java.lang.Object other) {
			// Equal to any instance of this class, so equality never depends on using INSTANCE.
			return this == other || other instanceof AvatarSize.ExtraLargeSize;
		}

		@Override
		public java.lang.String toString() {
			// Printed name without the Size suffix.
			return "ExtraLarge";
		}

		@Override
		public int hashCode() {
			// Fixed hash, one per size class, which keeps hashCode consistent with the class-based
			// equals.
			return 947092587;
		}

	}

	/**
	 * Smallest size: 24 dp, circle shape, caption 2 semibold text.
	 */
	public static final class ExtraSmallSize implements AvatarSize {
		public static final AvatarSize.ExtraSmallSize INSTANCE = new AvatarSize.ExtraSmallSize();

		@Override
		public final float getSizeDp() {
			return SizeDefaults.getSizeDp(this);
		}

		@Override
		public final AvatarShape getShape(Composer $composer, int $changed) {
			return SizeDefaults.getShape(this, $composer, $changed);
		}

		@Override
		public final TextStyle getTextStyle(Composer $composer, int $changed) {
			return SizeDefaults.getTextStyle(this, $composer, $changed);
		}

		@Override
		public boolean equals(java.lang.Object other) {
			return this == other || other instanceof AvatarSize.ExtraSmallSize;
		}

		@Override
		public java.lang.String toString() {
			return "ExtraSmall";
		}

		@Override
		public int hashCode() {
			return 953898551;
		}

	}

	/**
	 * 48 dp, rounded shape, body 1 semibold text.
	 */
	public static final class LargeSize implements AvatarSize {
		public static final AvatarSize.LargeSize INSTANCE = new AvatarSize.LargeSize();

		@Override
		public final float getSizeDp() {
			return SizeDefaults.getSizeDp(this);
		}

		@Override
		public final AvatarShape getShape(Composer $composer, int $changed) {
			return SizeDefaults.getShape(this, $composer, $changed);
		}

		@Override
		public final TextStyle getTextStyle(Composer $composer, int $changed) {
			return SizeDefaults.getTextStyle(this, $composer, $changed);
		}

		@Override
		public boolean equals(java.lang.Object other) {
			return this == other || other instanceof AvatarSize.LargeSize;
		}

		@Override
		public java.lang.String toString() {
			return "Large";
		}

		@Override
		public int hashCode() {
			return 1334567899;
		}

	}

	/**
	 * 40 dp, rounded shape, body 2 semibold text.
	 */
	public static final class MediumSize implements AvatarSize {
		public static final AvatarSize.MediumSize INSTANCE = new AvatarSize.MediumSize();

		@Override
		public final float getSizeDp() {
			return SizeDefaults.getSizeDp(this);
		}

		@Override
		public final AvatarShape getShape(Composer $composer, int $changed) {
			return SizeDefaults.getShape(this, $composer, $changed);
		}

		@Override
		public final TextStyle getTextStyle(Composer $composer, int $changed) {
			return SizeDefaults.getTextStyle(this, $composer, $changed);
		}

		@Override
		public boolean equals(java.lang.Object other) {
			return this == other || other instanceof AvatarSize.MediumSize;
		}

		@Override
		public java.lang.String toString() {
			return "Medium";
		}

		@Override
		public int hashCode() {
			return -1546159403;
		}

	}

	/**
	 * Holds the per-size values behind the getters of all five size classes; each method tests the
	 * sizes in the same order, extra small to extra large.
	 */
	public static final class SizeDefaults {
		/**
		 * Returns the dp side for a size; MediumSize, for example, fails the first two tests and
		 * returns 40.
		 */
		public static float getSizeDp(AvatarSize $this) {
			float f;
			if ($this.equals(AvatarSize.ExtraSmallSize.INSTANCE)) {
				f = 24.0f;
			} else if ($this.equals(AvatarSize.SmallSize.INSTANCE)) {
				f = 32.0f;
			} else if ($this.equals(AvatarSize.MediumSize.INSTANCE)) {
				f = 40.0f;
			} else if ($this.equals(AvatarSize.LargeSize.INSTANCE)) {
				f = 48.0f;
			} else if ($this.equals(AvatarSize.ExtraLargeSize.INSTANCE)) {
				f = 96.0f;
			} else {
				// Reached only by an AvatarSize implementation outside the five defined here.
				throw new NoWhenBranchMatchedException();
			}
			return f;
		}

		/**
		 * Picks the shape: circle for extra small and small, rounded for medium and large, square
		 * for extra large.
		 */
		public static AvatarShape getShape(AvatarSize $this, Composer $composer, int $changed) {
			// The group opened here is closed just before the return, so callers see a balanced
			// group on the normal path.
			$composer.startReplaceableGroup(-183289482);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-183289482, $changed, -1, "my.beeline.hub.designsystem.component.avatar.AvatarDefaults.Size.badgeSize (Avatar.kt:166)");
			}
			AvatarShape result;
			if ($this.equals(AvatarSize.ExtraSmallSize.INSTANCE)) {
				result = AvatarShape.Circle.INSTANCE;
			} else if ($this.equals(AvatarSize.SmallSize.INSTANCE)) {
				result = AvatarShape.Circle.INSTANCE;
			} else if ($this.equals(AvatarSize.MediumSize.INSTANCE)) {
				result = AvatarShape.Rounded.INSTANCE;
			} else if ($this.equals(AvatarSize.LargeSize.INSTANCE)) {
				result = AvatarShape.Rounded.INSTANCE;
			} else {
				if (!$this.equals(AvatarSize.ExtraLargeSize.INSTANCE)) {
					throw new NoWhenBranchMatchedException();
				}
				result = AvatarShape.Square.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			$composer.endReplaceableGroup();
			return result;
		}

		/**
		 * Returns the text style for a size from the typography that the composition provides
		 * through the app typography local, so a different typography provided above the avatar
		 * changes the result.
		 */
		public static TextStyle getTextStyle(AvatarSize $this, Composer $composer, int $changed) {
			// This outer group brackets the whole selection; its matching end comes just before
			// the return.
			$composer.startReplaceableGroup(-689018491);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-689018491, $changed, -1, "my.beeline.hub.designsystem.component.avatar.AvatarDefaults.Size.textSize (Avatar.kt:157)");
			}
			TextStyle textStyle;
			// each branch opens its own group plus the theme getter's group and reads the typography from the composition
			if ($this.equals(AvatarSize.ExtraSmallSize.INSTANCE)) {
				// Each branch has its own outer key, so switching to another size replaces this
				// group's contents instead of reusing them.
				$composer.startReplaceableGroup(-721803019);
				// This inner key is identical across all five branches; only the outer key tells
				// them apart.
				$composer.startReplaceableGroup(379564860);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
				}
				// Reading the local subscribes this scope, so a change of the provided typography
				// recomposes the caller.
				AppTypography typography = $composer.consume(AppTypographyKt.getLocalAppTypography());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				$composer.endReplaceableGroup();
				// Extra small takes caption 2 semibold.
				textStyle = typography.getCaption2Semibold();
				$composer.endReplaceableGroup();
			} else if ($this.equals(AvatarSize.SmallSize.INSTANCE)) {
				$composer.startReplaceableGroup(-721801036);
				$composer.startReplaceableGroup(379564860);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
				}
				AppTypography typography = $composer.consume(AppTypographyKt.getLocalAppTypography());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				$composer.endReplaceableGroup();
				// Small takes caption semibold.
				textStyle = typography.getCaptionSemibold();
				$composer.endReplaceableGroup();
			} else if ($this.equals(AvatarSize.MediumSize.INSTANCE)) {
				$composer.startReplaceableGroup(-721799054);
				$composer.startReplaceableGroup(379564860);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
				}
				AppTypography typography = $composer.consume(AppTypographyKt.getLocalAppTypography());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				$composer.endReplaceableGroup();
				// Medium takes body 2 semibold.
				textStyle = typography.getBody2Semibold();
				$composer.endReplaceableGroup();
			} else if ($this.equals(AvatarSize.LargeSize.INSTANCE)) {
				$composer.startReplaceableGroup(-721797166);
				$composer.startReplaceableGroup(379564860);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
				}
				AppTypography typography = $composer.consume(AppTypographyKt.getLocalAppTypography());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				$composer.endReplaceableGroup();
				// Large takes body 1 semibold.
				textStyle = typography.getBody1Semibold();
				$composer.endReplaceableGroup();
			} else {
				if (!$this.equals(AvatarSize.ExtraLargeSize.INSTANCE)) {
					// Unknown sizes open and close their own empty group, then throw, so nesting
					// stays balanced.
					$composer.startReplaceableGroup(-721804754);
					$composer.endReplaceableGroup();
					throw new NoWhenBranchMatchedException();
				}
				// Extra large is the last size tested, so it is reached only after the
				// unknown-size check above has passed.
				$composer.startReplaceableGroup(-721795123);
				$composer.startReplaceableGroup(379564860);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
				}
				AppTypography typography = $composer.consume(AppTypographyKt.getLocalAppTypography());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				$composer.endReplaceableGroup();
				// Extra large takes display 1.
				textStyle = typography.getDisplay1();
				$composer.endReplaceableGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			// Closes the outer group after the trace end, in reverse order of opening.
			$composer.endReplaceableGroup();
			return textStyle;
		}
	}

	/**
	 * 32 dp, circle shape, caption semibold text.
	 */
	public static final class SmallSize implements AvatarSize {
		public static final AvatarSize.SmallSize INSTANCE = new AvatarSize.SmallSize();

		@Override
		public final float getSizeDp() {
			return SizeDefaults.getSizeDp(this);
		}

		@Override
		public final AvatarShape getShape(Composer $composer, int $changed) {
			return SizeDefaults.getShape(this, $composer, $changed);
		}

		@Override
		public final TextStyle getTextStyle(Composer $composer, int $changed) {
			return SizeDefaults.getTextStyle(this, $composer, $changed);
		}

		@Override
		public boolean equals(java.lang.Object other) {
			return this == other || other instanceof AvatarSize.SmallSize;
		}

		@Override
		public java.lang.String toString() {
			return "Small";
		}

		@Override
		public int hashCode() {
			return 1341373863;
		}

	}

}
