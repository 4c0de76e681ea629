/*
 * Re-invokes one of two composables with saved arguments when Compose calls it with a Composer and
 * a changed-flags Integer. kind, set by whichever constructor is used, picks the target. Kind 0
 * calls SimplyOtpContentKt.OtpTimer with the timer, OTP state, both callbacks and modifier. Kind 1
 * calls TooltipKt.TooltipControlPanel with the text, click callback, value-change callback,
 * progress and modifier. The fields primary, secondary and extra hold different types per kind and
 * are cast back in invoke.
 */
package app.otp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent;
import androidx.compose.material3.TooltipKt;
import app.tutorial.TooltipProgress;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeActionContent implements kotlin.jvm.functions.Function2 {
   public final Object primary;
   public final Object secondary;
   public final uf.a_2 onClick;
   public final Object extra;
   public final Modifier modifier;
   public final int changedFlags;
   /**
    * Any value other than 0 takes the TooltipControlPanel branch, which casts modifier to
    * Modifier.Companion.
    */
   public final int kind;

   public ComposeActionContent(TimerComponent timer, OtpComponent.OtpState state, uf.a_2 onClick, uf.a_2 onAction, Modifier modifier, int changedFlags) {
      this.kind = 0;
      this.primary = timer;
      this.secondary = state;
      this.onClick = onClick;
      this.extra = onAction;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   public ComposeActionContent(String text, uf.a_2 onClick, uf.l_2 onValueChange, TooltipProgress progress, Modifier.Companion modifier, int changedFlags) {
      this.kind = 1;
      this.primary = text;
      this.onClick = onClick;
      this.secondary = onValueChange;
      this.extra = progress;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // The Integer argument is unboxed but unused; both branches instead OR 1 into the
            // saved flags before updateChangedFlags, so saved flags of 6 become 7.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            OtpComponent.OtpState state = (OtpComponent.OtpState) this.secondary;
            uf.a_2 onClick = this.onClick;
            uf.a_2 onAction = (uf.a_2) this.extra;
            Modifier modifier = this.modifier;
            SimplyOtpContentKt.OtpTimer((TimerComponent) this.primary, state, onClick, onAction, modifier, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            TooltipProgress progress = (TooltipProgress) this.extra;
            Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
            TooltipKt.TooltipControlPanel((String) this.primary, this.onClick, (uf.l_2) this.secondary, progress, modifierCompanion, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
