/*
 * Lays out a horizontally scrolling pager by resolving each optional argument and then delegating
 * to LazyLayoutPagerKt.Pager with Orientation.Horizontal. Three-bit slots in changed are merged
 * into a dirty mask that decides whether the body may be skipped. The defaults bits pick which
 * arguments are replaced by values computed here. The fling behavior and nested scroll connection
 * defaults are remembered objects keyed on the pager state. The call ends by registering a restart
 * block that replays the same arguments on recomposition.
 */
package compose.pager;

import alignment.Alignment;
import alignment.BiasAlignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.animation.SplineBasedDecayKt;
import animation.core.AnimationSpecKt;
import animation.core.DecayAnimationSpec;
import animation.core.SpringSpec;
import animation.core.VisibilityThresholds;

import foundation.OverscrollEffect;
import foundation.OverscrollKt;

import gestures.FlingBehavior;
import gestures.Orientation;

import lambda.ComposableLambda;

import layout.PaddingValues;

import platform.CompositionLocals;

import snapping.SnapFlingBehavior;
import snapping.SnapFlingDefaults;
import snapping.SnapLayoutInfoProvider;
import snapping.SnapPosition;

import unit.Density;
import unit.LayoutDirection;

public final class PagerKt {
   public static final void HorizontalPager(PagerState state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, float pageSpacing, BiasAlignment.Vertical verticalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, PagerNestedScrollConnection pageNestedScrollConnection, SnapPosition.Start snapPosition, OverscrollEffect overscrollEffect, ComposableLambda pageContent, Composer composer, int changed, int defaults) {
      ComposerImpl composerImpl = composer.startRestartGroup(-1372972868);
      int dirty;
      // Each parameter owns a bit pair in changed, and mask 6 is the pair for state. Zero means
      // the caller gave no information, so the composer compares state itself and records 4 for
      // different or 2 for same.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Defaults bits follow parameter order: 2 modifier, 4 padding, 8 page size, 0x20 spacing,
      // 0x40 alignment, 0x80 fling, 0x100 scroll enabled, 0x800 connection, 0x1000 snap position
      // and 0x2000 overscroll. A defaulted parameter gets both bits of its pair set, for example
      // 0x30 for modifier, so it never forces the body to run.
      int modifierDefault = 2 & defaults;
      Modifier modifierValue;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         modifierValue = modifier;
      } else if ((changed & 0x30) == 0) {
         modifierValue = modifier;
         dirty |= composerImpl.changed(modifier) ? 32 : 16;
      } else {
         modifierValue = modifier;
      }
      int paddingDefault = defaults & 4;
      PaddingValues paddingValue;
      if (paddingDefault != 0) {
         dirty |= 0x180;
         paddingValue = contentPadding;
      } else if ((changed & 0x180) == 0) {
         paddingValue = contentPadding;
         dirty |= composerImpl.changed(contentPadding) ? 256 : 128;
      } else {
         paddingValue = contentPadding;
      }
      int pageSizeDefault = defaults & 8;
      PageSize pageSizeValue;
      if (pageSizeDefault != 0) {
         dirty |= 0xc00;
         pageSizeValue = pageSize;
      } else if ((changed & 0xc00) == 0) {
         pageSizeValue = pageSize;
         dirty |= composerImpl.changed(pageSize) ? 2048 : 1024;
      } else {
         pageSizeValue = pageSize;
      }
      // The 0x6000 pair is set outright. pageSpacing is compared into the 0x30000 pair, giving
      // 65536 when it equals the previous value and 131072 when it differs.
      int spacingDirty = dirty | 0x6000;
      int spacingDefault = defaults & 0x20;
      if (spacingDefault != 0) {
         spacingDirty = 0x36000 | dirty;
      } else if ((changed & 0x30000) == 0) {
         spacingDirty |= composerImpl.changed(pageSpacing) ? 131072 : 65536;
      }
      // The 0x180000 pair is set without a comparison. When the caller left the 0xc00000 pair
      // empty, it is filled with 0x400000, its same-value bit, also without comparing.
      int alignmentDirty = spacingDirty | 0x180000;
      if ((changed & 0xc00000) == 0) {
         alignmentDirty = spacingDirty | 0x580000;
      }
      int scrollEnabledDefault = 0x100 & defaults;
      if (scrollEnabledDefault != 0) {
         alignmentDirty |= 0x6000000;
      } else if ((0x6000000 & changed) == 0) {
         alignmentDirty |= composerImpl.changed(userScrollEnabled) ? 67108864 : 33554432;
      }
      int fullDirty = alignmentDirty | 0x30000000;
      PagerNestedScrollConnection connectionValue;
      FlingBehavior flingValue;
      OverscrollEffect overscrollValue;
      BiasAlignment.Vertical alignmentValue;
      SnapPosition.Start snapValue;
      // The second argument is false only when masking with 0x12492493 leaves exactly 0x12492492.
      // That happens when bit 0 is clear and the low bit of each of the ten pairs is set; only
      // then may the composer keep the previous output.
      if (composerImpl.shouldExecute(fullDirty & 1, (fullDirty & 0x12492493) != 306783378)) {
         composerImpl.startDefaults();
         int resolvedDirty;
         // Bit 0 of changed with still-valid defaults means the defaults were resolved on an
         // earlier pass. The passed values are then used as they are and the defaults group is
         // skipped.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            // Clearing 0x01c00000 drops bits 22 to 24, so no same or different information is
            // forwarded for that slot.
            resolvedDirty = fullDirty & 0xfe3fffff;
            snapValue = snapPosition;
            overscrollValue = overscrollEffect;
            alignmentValue = verticalAlignment;
            flingValue = flingBehavior;
            connectionValue = pageNestedScrollConnection;
         } else {
            // The defaults are an empty modifier, zero padding on all four sides, Fill page size,
            // zero spacing and CenterVertically alignment.
            modifierValue = modifierDefault != 0 ? Modifier.Companion : modifierValue;
            if (paddingDefault != 0) {
               float zero = 0;
               paddingValue = new PaddingValues(zero, zero, zero, zero);
            }
            pageSizeValue = pageSizeDefault != 0 ? PageSize.Fill.INSTANCE : pageSizeValue;
            if (spacingDefault != 0) {
               pageSpacing = 0;
            }
            alignmentValue = (defaults & 0x40) != 0 ? Alignment.Companion.CenterVertically : verticalAlignment;
            // flingDirty keeps only the state pair (0xe) and adds 0x30000 for the other inputs of
            // the fling default.
            int flingDirty = fullDirty & 0xe | 0x30000;
            PagerSnapDistance snapDistance = new PagerSnapDistance(0);
            DecayAnimationSpec decaySpec = SplineBasedDecayKt.rememberSplineBasedDecay(composerImpl);
            Object visibilityThreshold = VisibilityThresholds.INSTANCE;
            SpringSpec snapSpec = AnimationSpecKt.spring(0.0F, 400.0F, (float) 1, 1);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1559769181, flingDirty, -1,
                       "androidx.compose.foundation.pager.PagerDefaults.flingBehavior (Pager.kt:383)");
            }
            Density density = (Density) composerImpl.consume(CompositionLocals.LocalDensity);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocals.LocalLayoutDirection);
            // The composer is asked about state only when its pair is uncertain or has the 0x8
            // bit. With pair value 2 (same), 2 xor 6 is 4, which is not above 4, and 2 & 6 is not
            // 4, so state counts as unchanged without a comparison. Value 4 (different) counts as
            // changed directly.
            boolean inputsChanged = ((flingDirty & 0xe ^ 6) > 4 && composerImpl.changed(state) || (flingDirty & 6) == 4) | composerImpl.changed(decaySpec) | composerImpl.changed(snapSpec) | composerImpl.changed(snapDistance);
            // A change in density or layout direction also rebuilds the behavior; the direction is
            // captured by FinalSnappingBoundCalculator.
            boolean invalid = composerImpl.changed(density) | inputsChanged | composerImpl.changed(layoutDirection);
            Object cachedFling = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // This remembered slot is read and filled even when the caller passes its own fling
            // behavior, so the slot order stays the same between compositions. Empty means nothing
            // has been stored there yet.
            if (invalid || cachedFling == empty) {
               FinalSnappingBoundCalculator boundCalculator = new FinalSnappingBoundCalculator(state, layoutDirection);
               SnapLayoutInfoProvider layoutInfoProvider = new SnapLayoutInfoProvider(state, boundCalculator, snapDistance);
               float minVelocity = SnapFlingDefaults.MIN_VELOCITY;
               SnapFlingBehavior snapFling = new SnapFlingBehavior(layoutInfoProvider, decaySpec, snapSpec);
               composerImpl.updateRememberedValue(snapFling);
               cachedFling = snapFling;
            }
            flingValue = (defaults & 0x80) != 0 ? (FlingBehavior) cachedFling : flingBehavior;
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            resolvedDirty = fullDirty & 0xfe3fffff;
            if (scrollEnabledDefault != 0) {
               userScrollEnabled = true;
            }
            Orientation connectionOrientation = Orientation.Horizontal;
            // The connection default uses the same scheme: the state pair plus 0x1b0 for its fixed
            // arguments.
            int connectionDirty = fullDirty & 0xe | 0x1b0;
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(877583120, connectionDirty, -1,
                       "androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection (Pager.kt:432)");
            }
            int stateChanged = (connectionDirty & 0xe ^ 6) > 4 && composerImpl.changed(state) || (connectionDirty & 6) == 4 ? 1 : 0;
            Object cachedConnection = composerImpl.rememberedValue();
            // The connection is rebuilt only when state changes or nothing is stored yet. It is
            // the second remembered slot and must stay after the fling slot; it reuses the Empty
            // sentinel read above.
            if (stateChanged != 0 || cachedConnection == empty) {
               cachedConnection = new PagerNestedScrollConnection(state, connectionOrientation);
               composerImpl.updateRememberedValue(cachedConnection);
            }
            connectionValue = (defaults & 0x800) != 0 ? (PagerNestedScrollConnection) cachedConnection : pageNestedScrollConnection;
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            snapValue = (defaults & 0x1000) != 0 ? SnapPosition.Start.INSTANCE : snapPosition;
            // rememberOverscrollEffect is called only when bit 0x2000 of defaults is set.
            overscrollValue = (defaults & 0x2000) != 0 ? OverscrollKt.rememberOverscrollEffect(composerImpl) : overscrollEffect;
         }
         composerImpl.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1372972868, resolvedDirty, 24966,
                    "androidx.compose.foundation.pager.HorizontalPager (Pager.kt:129)");
         }
         Orientation orientation = Orientation.Horizontal;
         int shiftedRight = resolvedDirty >> 6;
         int shiftedLeft = resolvedDirty << 12;
         // The flags are re-packed into Pager's parameter order. resolvedDirty >> 3 & 0xe moves
         // the modifier pair from bits 4 and 5 into Pager's first slot, and resolvedDirty << 3 &
         // 0x70 moves the state pair from bits 1 and 2 into its second. resolvedDirty & 0x380
         // leaves padding in the third slot, where it already sits.
         LazyLayoutPagerKt.Pager(modifierValue, state, paddingValue, orientation, flingValue, userScrollEnabled, overscrollValue, pageSpacing, pageSizeValue, connectionValue, alignmentValue, snapValue, pageContent, composerImpl,
                 resolvedDirty >> 3 & 0xe | 0x6000 | resolvedDirty << 3 & 0x70 | resolvedDirty & 0x380 | resolvedDirty >> 18 & 0x1c00 | shiftedRight & 0x380000
                 | shiftedLeft & 0xe000000 | shiftedLeft & 0x70000000, 0x1b0000 | (resolvedDirty >> 9 & 0xe | 0xd80 | shiftedRight & 0xe000));
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When the body is skipped, the incoming arguments are kept unchanged so the restart
         // block replays them.
         composerImpl.skipToGroupEnd();
         alignmentValue = verticalAlignment;
         flingValue = flingBehavior;
         overscrollValue = overscrollEffect;
         connectionValue = pageNestedScrollConnection;
         snapValue = snapPosition;
      }
      // endRestartGroup returns a scope only when this group can be recomposed on its own. The
      // block then re-calls HorizontalPager with the resolved values and the original changed and
      // defaults masks.
      RecomposeScopeImpl scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.block = new HorizontalPagerRestart(state, modifierValue, paddingValue, pageSizeValue, pageSpacing, alignmentValue, flingValue, userScrollEnabled, connectionValue, snapValue, overscrollValue, pageContent, changed, defaults);
      }
   }
}
