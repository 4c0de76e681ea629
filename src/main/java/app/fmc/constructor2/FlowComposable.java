package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.fmc.constructor.DialogState;
import app.newsfeed.NewsFeedComposablesKt;
import app.newsfeed.NewsFeedItem;
import app.showcase.stories2.StoriesState;
import app.stories2.StoriesLayoutKt;
import java.util.List;

// Composable class для разных типов данных отображения контента
// Используется для отображения содержимого шита, новостей и stories
public final class FlowComposable implements uf.p_2 {
  public final int mode; // Режим отображения контента
  public final Object data, modifier;
  public final uf.l_2 onAction;

  // Конструктор для вариантов 0 и 1 (BottomSheet или новостной блок)
  public FlowComposable(Object data, uf.l_2 onAction, Object flag, int ignore, int mode) {
    this.data = data;
    this.onAction = onAction;
    this.modifier = flag;
    this.mode = mode;
  }

  // Конструктор для варианта 2 (Stories)
  public FlowComposable(StoriesState data, androidx.compose.ui.e_2 modifier, uf.l_2 onAction, int ignore) {
    this.mode = 2;
    this.data = data;
    this.modifier = modifier;
    this.onAction = onAction;
  }

  @Override
  public Object invoke(Object o, Object p) {
    int mode = this.mode;
    Composer composer = (Composer) o;
    int flags = ((Integer) p).intValue();

    switch (mode) {
      case 0: // Содержимое нижнего шита
        int i = Tg.B_2.t(1); // Оптимизация перерисовки
        uf.l_2 onAction = this.onAction;
        DialogState.ExpandedDialog data = (DialogState.ExpandedDialog) this.data;
        // In mode 0 the modifier slot must hold a List of sheet items.
        List item1 = (List) this.modifier;

        // Отрисовка содержимого шита
        BottomSheetComponentKt.defineSheetContent(data, onAction, item1, composer, i);
        return kotlin.Unit.INSTANCE;

      case 1: // Отображение новостного блока
        int j = Tg.B_2.t(1);
        NewsFeedItem data1 = (NewsFeedItem) this.data;
        uf.l_2 onAction1 = this.onAction;
        // In mode 1 the same slot must hold a modifier.
        androidx.compose.ui.e_2.a_2 flag2 = (androidx.compose.ui.e_2.a_2) this.modifier;

        // Рендер блока новостной ленты
        NewsFeedComposablesKt.NewsFeedItemView(data1, onAction1, flag2, composer, j);
        return kotlin.Unit.INSTANCE;

      default: // Остальные режимы -> Stories
        int k = Tg.B_2.t(1);
        androidx.compose.ui.e_2 mod = (androidx.compose.ui.e_2) this.modifier;
        uf.l_2 cb = this.onAction;
        StoriesState state = (StoriesState) this.data;

        // Рендер блока stories
        StoriesLayoutKt.StoriesLayout(state, mod, cb, composer, k);
        return kotlin.Unit.INSTANCE;
    }
  }
}
