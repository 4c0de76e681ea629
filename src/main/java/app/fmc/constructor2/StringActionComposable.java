package app.fmc.constructor2;

import androidx.compose.runtime.Composer;

// Класс для отрисовки кнопок нижнего шита (bottomSheetButtons)
// Объединяет две строки и два действия
public final class StringActionComposable implements uf.p_2 {
  public final String title, subtitle;
  public final uf.a_2 primary, secondary;
  public final int changedFlags;

  /**
   * The stored changed mask is later combined with bit 0.
   */
  public StringActionComposable(String title, String subtitle,
                                uf.a_2 onPrimary, uf.a_2 onSecondary, int changed) {
    this.title = title;
    this.subtitle = subtitle;
    this.primary = onPrimary;
    this.secondary = onSecondary;
    this.changedFlags = changed;
  }

  @Override
  public Object invoke(Object o, Object flags) {
    Composer composer = (Composer) o;
    ((Integer) flags).intValue();
    int i = Tg.B_2.t(changedFlags | 1);
    String title = this.title;
    String subtitle = this.subtitle;
    uf.a_2 action = primary;
    uf.a_2 cancel = secondary;

    // Both actions pass in constructor order: primary then secondary.
    BottomSheetComponentKt.bottomSheetButtons(title, subtitle, action, cancel, composer, i);
    return kotlin.Unit.INSTANCE;
  }
}
