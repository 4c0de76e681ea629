/*
 * Holds the arguments of an OTP form body and, when invoked with a Composer, passes them unchanged
 * to SimplyOtpContentKt.OtpContentBody with changed flags from B_2.t(1). The Integer argument is
 * unboxed but not used, so every invocation passes the same flags.
 */
package app.otp;

import Tg.B_2;

import kotlin.Unit;

import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent;
import androidx.compose.runtime.Composer;

public final class ComposeFormContent implements uf.p_2 {
   public final OtpComponent.OtpState state;
   public final boolean enabled;
   public final TimerComponent timer;
   public final uf.a_2 firstAction;
   public final uf.a_2 secondAction;
   public final uf.a_2 thirdAction;
   public final uf.l_2 valueCallback;
   public final String text;

   /**
    * flags is accepted but not kept; the three actions and valueCallback are passed on in the same
    * order they arrive here.
    */
   public ComposeFormContent(OtpComponent.OtpState state, boolean enabled, TimerComponent timer, uf.a_2 firstAction, uf.a_2 secondAction, uf.a_2 thirdAction, uf.l_2 valueCallback, String text, int flags) {
      this.state = state;
      this.enabled = enabled;
      this.timer = timer;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.valueCallback = valueCallback;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      OtpComponent.OtpState state = this.state;
      boolean enabled = this.enabled;
      TimerComponent timer = this.timer;
      uf.a_2 firstAction = this.firstAction;
      uf.a_2 secondAction = this.secondAction;
      uf.a_2 thirdAction = this.thirdAction;
      uf.l_2 valueCallback = this.valueCallback;
      String text = this.text;
      int changed = B_2.t(1);
      SimplyOtpContentKt.OtpContentBody(state, enabled, timer, firstAction, secondAction, thirdAction, valueCallback, text, composer, changed);
      return Unit.INSTANCE;
   }
}
