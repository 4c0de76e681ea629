/*
 * Re-runs SuperPowerContentScreen with the title, items, buy and dismiss handlers, floating sheet
 * content and modifier captured at construction, so the screen can be recomposed from these stored
 * arguments alone. The changed flags are rebuilt from the stored changed value with its lowest bit
 * set, and the second invoke argument is not read.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.superpower.ImmutableList;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuperPowerSectionLambda implements Function2 {
   public final String title;
   public final ImmutableList items;
   public final Function0 onBuyButtonClick;
   public final Function2 floatingSheetContent;
   public final Function0 onDismissRequest;
   public final Modifier modifier;
   /**
    * Changed flags from the original call. OR-ing in 1 at invoke time means a stored 0 still
    * yields 1 before updateChangedFlags.
    */
   public final int changed;

   public SuperPowerSectionLambda(String title, ImmutableList items, Function0 onBuyButtonClick, Function2 floatingSheetContent, Function0 onDismissRequest, Modifier modifier, int changed) {
      this.title = title;
      this.items = items;
      this.onBuyButtonClick = onBuyButtonClick;
      this.floatingSheetContent = floatingSheetContent;
      this.onDismissRequest = onDismissRequest;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      String title = this.title;
      ImmutableList items = this.items;
      Function0 onDismissRequest = this.onDismissRequest;
      Modifier modifier = this.modifier;
      SuperPowerContentScreenKt.SuperPowerContentScreen(title, items, this.onBuyButtonClick, this.floatingSheetContent, onDismissRequest, modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
