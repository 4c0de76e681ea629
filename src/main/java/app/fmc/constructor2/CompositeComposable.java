/*
 * Draws one of two bottom sheets, chosen by a mode that only the constructors set. The
 * FMC-constructor constructor sets mode 0. The category-filter constructor sets mode 1, which
 * invoke handles in its default branch. The shared fields change meaning with the mode: code,
 * order, identifier and content hold strings and a content lambda in mode 0, and a localization,
 * filter state, callback and modifier in mode 1. invoke casts them back in each branch and passes
 * them to the matching sheet together with a freshly computed change mask.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import obbefen.ui.FilterState;
import obbefen.ui.WeldeTecOrderFilterBottomSheetsKt;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.ui.weldetec.constructor.fmc.component.BottomSheetComponentKt;

// Композабл с двумя вариантами: нижний шит FMC-конструктора
// или нижний шит фильтра по категориям заказов.
public final class CompositeComposable implements kotlin.jvm.functions.Function2 {
  public final int mode; // Режим отображаемого контента (нижний шит)
  /**
   * These fields are typed Object because each constructor stores different types in them. Only
   * the cast in the branch that matches mode is valid.
   */
  public final Object code, order, identifier, content;
  /**
   * This is typed as the general kotlin.Function because it holds a Function0 in mode 0 and a
   * Function1 in mode 1.
   */
  public final kotlin.Function onSelect;
  public final kotlin.jvm.functions.Function0 onDismiss;

  // Конструктор для нижнего шита FMC-конструктора
  public CompositeComposable(String code, String order, String identifier, kotlin.jvm.functions.Function0 onDismiss,
                             kotlin.jvm.functions.Function0 onSelect, ComposableLambdaImpl content, int ignore) {
    // Mode 0 is read by the first switch branch. Every field cast there depends on this
    // constructor having filled the fields.
    this.mode = 0;
    this.code = code;
    this.order = order;
    this.identifier = identifier;
    this.onDismiss = onDismiss;
    this.onSelect = onSelect;
    this.content = content; // Лямбда для отображения контента
  }

  // Конструктор для отображения выбора категории
  public CompositeComposable(ObbeFenComponent.State.Localization code, FilterState order, kotlin.jvm.functions.Function1 identifier,
                             kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.Modifier.Companion content, kotlin.jvm.functions.Function0 onDismiss, int ignore) {
    // No constructor sets any value other than 0 or 1, so the default branch in invoke always
    // handles this mode.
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
        // A fixed mask is passed to updateChangedFlags, which turns it into the changed argument
        // for the sheet call. It does not depend on the integer the composer passes in.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
        ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
        String code = (String) this.code;
        String order = (String) this.order;
        String identifier = (String) this.identifier;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) this.onSelect;

        // Рендерим нижний шит
        BottomSheetComponentKt.FmcConstructorBottomSheet(code, order, identifier, onDismiss, onSelect, content, composer, flags);
        return kotlin.Unit.INSTANCE;

      default: // Для отображения фильтра выбора категорий
        Composer composer2 = (Composer) o;
        int i2 = ((Integer) p).intValue();
        int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // In this mode the content field holds the Modifier.Companion given to the second
        // constructor, not a composable lambda.
        androidx.compose.ui.Modifier.Companion modifier = (androidx.compose.ui.Modifier.Companion) this.content;
        kotlin.jvm.functions.Function0 onDismiss2 = this.onDismiss;
        ObbeFenComponent.State.Localization code2 = (ObbeFenComponent.State.Localization) this.code;
        FilterState order2 = (FilterState) this.order;
        kotlin.jvm.functions.Function1 identifier2 = (kotlin.jvm.functions.Function1) this.identifier;
        kotlin.jvm.functions.Function1 onSelect2 = (kotlin.jvm.functions.Function1) this.onSelect;

        // Рендерим фильтр для выбора категорий
        WeldeTecOrderFilterBottomSheetsKt.categoryFilterBottomSheet(code2, order2, identifier2, onSelect2, modifier, onDismiss2, composer2, flags2);
        return kotlin.Unit.INSTANCE;
    }
  }
}
