/*
 * Replays two strings and two actions into bottomSheetButtons, with the stored changed mask plus
 * bit 0 converted by updateChangedFlags.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;

// Класс для отрисовки кнопок нижнего шита (bottomSheetButtons)
// Объединяет две строки и два действия
public final class StringActionComposable implements kotlin.jvm.functions.Function2 {
  public final String title, subtitle;
  public final kotlin.jvm.functions.Function0 primary, secondary;
  public final int changedFlags;

  public StringActionComposable(String title, String subtitle,
                                kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, int changed) {
    this.title = title;
    this.subtitle = subtitle;
    this.primary = onPrimary;
    this.secondary = onSecondary;
    this.changedFlags = changed;
  }

  @Override
  public Object invoke(Object o, Object flags) {
    // The integer from the composer is only cast and then dropped. A non-Integer argument would
    // still throw a ClassCastException here.
    Composer composer = (Composer) o;
    ((Integer) flags).intValue();
    // Uses the mask stored at construction, not the composer's value. For example, a stored 0
    // becomes 1 before conversion.
    int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    String title = this.title;
    String subtitle = this.subtitle;
    kotlin.jvm.functions.Function0 action = primary;
    kotlin.jvm.functions.Function0 cancel = secondary;

    BottomSheetComponentKt.bottomSheetButtons(title, subtitle, action, cancel, composer, i);
    return kotlin.Unit.INSTANCE;
  }
}
