package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.ui.kazpost.KazPostKt;

// Класс с двумя вариантами Compose-контента:
//  - Баннер с информацией об архивном тарифном плане
//  - Экран KazPost; вариант выбирается полем mode
public final class DiagnosticsComposable implements uf.p_2 {
  public final int mode; // Номер отображаемого контента
  public final String title;
  public final uf.a_2 onBack;

  /**
   * The int ignore is not stored; mode 0 shows the archived plan banner, any other value the
   * KazPost screen.
   */
  public DiagnosticsComposable(String title, uf.a_2 onBack, int ignore, int mode) {
    this.title = title;
    this.onBack = onBack;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object o, Object p) {
    int mode = this.mode;
    Composer composer = (Composer) o;
    int i = ((Integer) p).intValue();
    // Both branches take the same title and back action, only the target component differs.
    switch (mode) {
      case 0: {
        int j = Tg.B_2.t(1); // Расчет флагов
        uf.a_2 onBack = this.onBack;
        String title = this.title;
        // Рендер архивной информации о тарифном плане
        CommonComponentsKt.pricePlanArchivedInfoBanner(title, onBack, composer, j);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        int k = Tg.B_2.t(1);
        uf.a_2 onBack1 = this.onBack;
        String title1 = this.title;
        // Рендер экрана KazPost
        KazPostKt.kazPostScreen(title1, onBack1, composer, k);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
