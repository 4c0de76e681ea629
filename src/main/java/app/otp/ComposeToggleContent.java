/*
 * Re-invokes SimplyOtpContentKt.OtpInput with the saved checked state, change callback and value
 * whenever Compose calls it with a Composer.
 */
package app.otp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposeToggleContent implements kotlin.jvm.functions.Function2 {
   public final boolean checked;
   public final kotlin.jvm.functions.Function1 onCheckedChange;
   public final int value;
   public final int changedFlags;

   public ComposeToggleContent(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, int value, int changedFlags) {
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
      kotlin.jvm.functions.Function1 onCheckedChange = this.onCheckedChange;
      int value = this.value;
      // The Integer argument is ignored; 1 is ORed into the saved flags before updateChangedFlags,
      // so saved flags of 0 become 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SimplyOtpContentKt.OtpInput(checked, onCheckedChange, value, composer, changed);
      return Unit.INSTANCE;
   }
}
