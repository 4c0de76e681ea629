package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import obbefen.ui.FilterState;
import obbefen.ui.WeldeTecOrderFilterBottomSheetsKt;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

// Композабл с двумя вариантами: нижний шит FMC-конструктора
// или нижний шит фильтра по категориям заказов.
public final class CompositeComposable implements uf.p_2 {
  public final int mode; // Режим отображаемого контента (нижний шит)
  public final Object code, order, identifier, content;
  public final kotlin.Function onSelect;
  public final uf.a_2 onDismiss;

  // Конструктор для нижнего шита FMC-конструктора
  public CompositeComposable(String code, String order, String identifier, uf.a_2 onDismiss,
                             uf.a_2 onSelect, L0.b_2 content, int ignore) {
    this.mode = 0;
    this.code = code;
    this.order = order;
    this.identifier = identifier;
    this.onDismiss = onDismiss;
    this.onSelect = onSelect;
    this.content = content; // Лямбда для отображения контента
  }

  // Конструктор для отображения выбора категории
  public CompositeComposable(ObbeFenComponent.State2.Localization code, FilterState order, uf.l_2 identifier,
                             uf.l_2 onSelect, androidx.compose.ui.e_2.a_2 content, uf.a_2 onDismiss, int ignore) {
    this.mode = 1; // Категория фильтрации
    this.code = code;
    this.order = order;
    this.identifier = identifier;
    this.onSelect = onSelect;
    this.content = content;
    this.onDismiss = onDismiss;
  }

  @Override
  public Object invoke(Object o, Object p) {
    switch (mode) {
      case 0: // Нижний шит FMC-конструктора
        Composer composer = (Composer) o;
        int i = ((Integer) p).intValue();
        // The sheet branch uses a different fixed base mask than the filter branch.
        int flags = Tg.B_2.t(196609);
        L0.b_2 content = (L0.b_2) this.content;
        String code = (String) this.code;
        String order = (String) this.order;
        String identifier = (String) this.identifier;
        uf.a_2 onDismiss = this.onDismiss;
        // The cast back to a no-argument action holds only for objects built by the first
        // constructor.
        uf.a_2 onSelect = (uf.a_2) this.onSelect;

        // Рендерим нижний шит
        BottomSheetComponentKt.fmcConstructorBottomSheet(code, order, identifier, onDismiss, onSelect, content, composer, flags);
        return kotlin.Unit.INSTANCE;

      default: // Для отображения фильтра выбора категорий
        Composer composer2 = (Composer) o;
        int i2 = ((Integer) p).intValue();
        int flags2 = Tg.B_2.t(1);
        // In the filter branch the content slot is read back as the modifier.
        androidx.compose.ui.e_2.a_2 modifier = (androidx.compose.ui.e_2.a_2) this.content;
        uf.a_2 onDismiss2 = this.onDismiss;
        ObbeFenComponent.State2.Localization code2 = (ObbeFenComponent.State2.Localization) this.code;
        FilterState order2 = (FilterState) this.order;
        uf.l_2 identifier2 = (uf.l_2) this.identifier;
        uf.l_2 onSelect2 = (uf.l_2) this.onSelect;

        // Рендерим фильтр для выбора категорий
        WeldeTecOrderFilterBottomSheetsKt.categoryFilterBottomSheet(code2, order2, identifier2, onSelect2, modifier, onDismiss2, composer2, flags2);
        return kotlin.Unit.INSTANCE;
    }
  }
}
