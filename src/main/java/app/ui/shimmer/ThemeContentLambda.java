/*
 * Stores a variant tag and one target object, and invoke dispatches on the tag. Variant 0 calls
 * AlneviaMusicTheme again with the stored holder. Variant 1 passes two strings to
 * PricePlanConstructorFragment.setFeatureAction. Variant 2 renders
 * ScreenBlockingProgressBarContent with the stored modifier. AlneviaMusicTheme hands variant 0
 * instances to its Y() scope.
 */
package app.ui.shimmer;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.design.component.ScreenBlockingProgressBarKt;
import kotlin.jvm.functions.Function2;
import app.hitter.screen.ScreenLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorFragment;

public final class ThemeContentLambda implements Function2 {
   public final int variant;
   /**
    * Holds the holder, fragment or modifier for the variant; invoke casts it back, so tag and
    * target type must agree.
    */
   public final Object target;

   /**
    * Restart lambda for AlneviaMusicTheme; changed is not kept, as invoke rebuilds the flags
    * itself.
    */
   public ThemeContentLambda(PricePlanPaymentHolder holder, int changed) {
      this.variant = 0;
      ComposableLambda content = ScreenLambdas.content;
      this.target = holder;
   }

   public ThemeContentLambda(PricePlanConstructorFragment pricePlanConstructorFragment) {
      this.variant = 1;
      this.target = pricePlanConstructorFragment;
   }

   /**
    * As with the holder constructor, changed is not stored; invoke builds flags from 7 instead.
    */
   public ThemeContentLambda(androidx.compose.ui.e_2 modifier, int changed) {
      this.variant = 2;
      this.target = modifier;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object target = this.target;
      switch (this.variant) {
         case 0: {
            Composer $composer = (Composer) p1;
            // Flags start from 49, which has bits 1, 16 and 32 set; bit 1 is what makes
            // AlneviaMusicTheme consult composer.f0().
            int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
            ComposableLambda content = ScreenLambdas.content;
            AlneviaMusicThemeKt.AlneviaMusicTheme((PricePlanPaymentHolder) target, $composer, $changed);
            return Unit.INSTANCE;
         }
         case 1: {
            // Both arguments must be Strings here, or the casts throw ClassCastException.
            String first = (String) p1;
            String second = (String) p2;
            return PricePlanConstructorFragment.setFeatureAction((PricePlanConstructorFragment) target, first, second);
         }
         default: {
            Composer $composer = (Composer) p1;
            int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
            ScreenBlockingProgressBarKt.ScreenBlockingProgressBarContent((androidx.compose.ui.e_2) target, $composer, $changed);
            return Unit.INSTANCE;
         }
      }
   }
}
