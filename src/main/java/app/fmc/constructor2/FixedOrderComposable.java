package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.compose.lambdas.BottomSheetSlot;
import app.fmc.constructor.FmcConstructorViewModel;
import app.popup.ModalSheetState;
import chooseCity.ChooseCityComponentsKt;
import obbefen.ui.ObbeFenContentKt;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;
import kotlinx.collections.immutable.ImmutableList;
import app.dashboard.Notification2;
import app.roaming.connected.ConnectedRoamingScreens;
import java.util.List;

// Composable с четырьмя вариантами: содержимое bottom sheet, роуминговые услуги,
// элемент истории заказов фикс. интернета и строка поиска
public final class FixedOrderComposable implements kotlin.jvm.functions.Function2 {
  public final int mode; // Код, определяющий тип отображаемого контента
  public final Object order, state, items, extras;

  /**
   * The int ignore is not stored; the meaning and type of the four object slots depend entirely on
   * mode.
   */
  public FixedOrderComposable(Object order, Object state, Object items, Object extras, int ignore, int mode) {
    this.order = order;
    this.state = state;
    this.items = items;
    this.extras = extras;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object o, Object p) {
    // Each case casts the slots to its own types, so an object built for one mode fails with
    // ClassCastException in another.
    switch (mode) {
      case 0: { // Содержимое bottom sheet
        Composer composer = (Composer) o;
        int i = ((Integer) p).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9); // Для оптимизации рендера
        ModalSheetState sheetState = (ModalSheetState) order; // Состояние bottom sheet
        List listItems = (List) items; // Список элементов для выбора
        // In mode 0 the coroutine scope lives in state and the list in items, and the call orders
        // them scope then list.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) state;
        FmcConstructorViewModel viewModel = (FmcConstructorViewModel) extras; // Данные ViewModel

        // Вызов компонента отображения bottom sheet
        BottomSheetComponentKt.bottomSheetContent(sheetState, coroutineScope, listItems, viewModel, composer, changed);
        return kotlin.Unit.INSTANCE;
      }
      case 1: { // Отображение списка роуминговых услуг (Roaming services content)
        Composer composer = (Composer) o;
        int i = ((Integer) p).intValue();
        // Each branch passes its own fixed base mask to its component.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        ImmutableList event = (ImmutableList) order;
        Notification2 notification2 = (Notification2) state;
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) items; // Коллбэк действия
        androidx.compose.ui.Modifier layout = (androidx.compose.ui.Modifier) extras;

        // Рендер списка услуг роуминга
        ConnectedRoamingScreens.RoamingServicesContent(event, notification2, callback, layout, composer, changed);
        return kotlin.Unit.INSTANCE;
      }

      case 2: { // Элемент истории заказов на фикс. интернет (OrderHistoryItem)
        Composer composer = (Composer) o;
        int i = ((Integer) p).intValue();
        int a = 1;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(a);
        WeldeTecOrder order = (WeldeTecOrder) this.order;
        ObbeFenComponent.State2.Localization data = (ObbeFenComponent.State2.Localization) state;
        BottomSheetSlot sheetSlot = (BottomSheetSlot) this.items;
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extras;
        // Рендер элемента истории заказов
        ObbeFenContentKt.OrderHistoryItem(order, data, sheetSlot, modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
      }

      default: { // Строка поиска (SearchBar)
        Composer composer = (Composer) o;
        int i = ((Integer) p).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073); // Оптимизация рендера
        // In the search branch the two strings are order and items, and the callback is in state;
        // the call puts the callback second.
        String query1 = (String) order;
        String query2 = (String) items;
        androidx.compose.ui.Modifier layout = (androidx.compose.ui.Modifier) extras;
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) state;

        // Рендер строки поиска с использованием предоставленных данных
        ChooseCityComponentsKt.SearchBar(query1, callback, query2, layout, composer, flags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
