/*
 * Compose lambda body that branches on its Boolean argument. True shows EmptyServiceListContent,
 * filled from the selection's title, message and image. False shows a vertical lazy list with the
 * level-1 surface background, 24 padding on every side and a 16 gap. The list's item builder is a
 * ServiceListContent kept in the composer's remembered slot and rebuilt only when state, onToggle
 * or enabled changes. Recomposition is skipped entirely when the Boolean is unchanged and the
 * composer allows skipping.
 */
package app.servicelist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;

import designsystem.LocalColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lazylist.LazyDsl;

import lists.ListState;

import purchase.OrderViewModel;
import purchase.SubscriptionItem;

import shapes.RectangleShapes;

import spacing.Insets;
import spacing.Spacings;

public final class ServiceListContent2 implements Function3 {
  public final boolean enabled;
  public final Function2<String, Boolean, Unit> onToggle;
  public final OrderViewModel.SubscriptionUiState.Selection selected;
  public final ListState<SubscriptionItem> state;

  public ServiceListContent2(OrderViewModel.SubscriptionUiState.Selection selection, ListState listState, Function2 function2, boolean z) {
    this.selected = selection;
    this.state = listState;
    this.onToggle = function2;
    this.enabled = z;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    boolean z = (Boolean) obj;
    Composer composer = (Composer) obj2;
    int intValue = ((Number) obj3).intValue();
    // With no change info in bits 1–2, the composer is asked: 4 means changed and 2 means
    // unchanged.
    if ((intValue & 6) == 0) {
      intValue |= composer.changed(z) ? 4 : 2;
    }
    // Skips the body only for the unchanged pattern. For example, 18 & 19 = 18 skips, while 20 &
    // 19 = 16 runs.
    if ((intValue & 19) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
        androidx.compose.runtime.ComposerKt.traceEventStart(-14707238, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.B2BServiceListContent.<anonymous> (B2BServiceListContent.kt:28)");
      }
      // Each branch has its own replace-group key, so Compose keeps their slot contents apart when
      // the flag flips.
      if (z) {
        composer.startReplaceGroup(-56621493);
        OrderViewModel.SubscriptionUiState.Selection selection = this.selected;
        // A null selection passes null for all three fields instead of failing.
        EmptyServiceListContentKt.EmptyServiceListContent(selection != null ? selection.title : null, selection != null ? selection.message : null, selection != null ? selection.image : null, null, composer, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-56345748);
        Modifier modifierD = androidx.compose.foundation.layout.f_2.d(Modifier.Companion, 1.0f);
        // Reads MainColors from LocalColors inside its own group, with optional tracing around the
        // read.
        composer.startReplaceGroup(-570432651);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
          androidx.compose.runtime.ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        MainColors colors = (MainColors) composer.consume(LocalColors.INSTANCE);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
          androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        SurfaceOnLevelColors levelColors = colors.surface.main.lvl1;
        Modifier modifierB = androidx.compose.foundation.a_2.b(modifierD, levelColors.background, RectangleShapes.INSTANCE);
        Spacings.ItemSpacing iI = Spacings.gap(16);
        float f = 24;
        Insets insets = new Insets(f, f, f, f);
        composer.startReplaceGroup(-1746271574);
        // Uses | rather than || so all three changed calls always run, keeping the composer's slot
        // reads in step on every pass.
        boolean zM = composer.changed(this.state) | composer.changed(this.onToggle) | composer.changed(this.enabled);
        Object objY = composer.rememberedValue();
        // An empty slot means first composition, so the builder is created then as well.
        if (zM || objY == Composer.Companion.getEmpty()) {
            objY = new ServiceListContent(this.state, this.onToggle, this.enabled);
            composer.updateRememberedValue(objY);
        }
        composer.endReplaceGroup();
        LazyDsl.verticalList(modifierB, null, insets, false, iI, null, null, false, null, (Function1) objY, composer, 24960, 490);
        composer.endReplaceGroup();
      }
      // Closes the trace event opened at the top of the body.
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
