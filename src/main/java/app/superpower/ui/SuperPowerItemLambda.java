/*
 * Re-runs SuperPowerContent with the items, buy handler, floating sheet content and modifier
 * captured at construction, acting as a Compose restart function. The flags come from the stored
 * changed value with its lowest bit set, so the second invoke argument is not read.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.superpower.ImmutableList;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuperPowerItemLambda implements Function2 {
   public final ImmutableList items;
   public final Function0 onBuyButtonClick;
   public final Function2 floatingSheetContent;
   public final Modifier modifier;
   public final int changed;

   public SuperPowerItemLambda(ImmutableList items, Function0 onBuyButtonClick, Function2 floatingSheetContent, Modifier modifier, int changed) {
      this.items = items;
      this.onBuyButtonClick = onBuyButtonClick;
      this.floatingSheetContent = floatingSheetContent;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Example: a stored changed value of 6 becomes 6 | 1 = 7 before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ImmutableList items = this.items;
      Function2 floatingSheetContent = this.floatingSheetContent;
      Modifier modifier = this.modifier;
      SuperPowerContentKt.SuperPowerContent(items, this.onBuyButtonClick, floatingSheetContent, modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
