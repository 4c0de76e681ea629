package app.otp;

import Tg.B_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Re-invokes OtpInput with the captured arguments. Only the stored flags feed the changed value.
 */
public final class ComposeToggleContent implements uf.p_2 {
   public final boolean checked;
   public final uf.l_2 onCheckedChange;
   public final int value;
   public final int changedFlags;

   public ComposeToggleContent(boolean checked, uf.l_2 onCheckedChange, int value, int changedFlags) {
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.value = value;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      boolean checked = this.checked;
      uf.l_2 onCheckedChange = this.onCheckedChange;
      int value = this.value;
      // Bit 1 is always forced on in the stored flags before conversion.
      int changed = B_2.t(this.changedFlags | 1);
      SimplyOtpContentKt.OtpInput(checked, onCheckedChange, value, composer, changed);
      return Unit.INSTANCE;
   }
}
