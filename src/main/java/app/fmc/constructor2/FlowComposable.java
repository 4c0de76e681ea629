/*
 * Draws one of three blocks, chosen by mode: bottom-sheet content, a news-feed item, or a stories
 * layout. The first constructor takes the mode as an argument. The second always selects stories.
 * invoke casts the shared data and modifier fields according to the mode, computes the change mask
 * from the constant 1, and forwards everything to the matching composable.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import app.fmc.constructor.DialogState;
import app.newsfeed.NewsFeedComposablesKt;
import app.newsfeed.NewsFeedItem;
import app.showcase.stories2.StoriesState;
import my.beeline.hub.ui.showcase.feature.stories.ui.StoriesLayoutKt;
import java.util.List;

// Composable class для разных типов данных отображения контента
// Используется для отображения содержимого шита, новостей и stories
public final class FlowComposable implements kotlin.jvm.functions.Function2 {
  public final int mode; // Режим отображения контента
  /**
   * modifier holds a List in mode 0, a Modifier.Companion in mode 1, and a Modifier in the stories
   * branch. data likewise holds an ExpandedDialog, a NewsFeedItem, or a StoriesState.
   */
  public final Object data, modifier;
  public final kotlin.jvm.functions.Function1 onAction;

  // Конструктор для вариантов 0 и 1 (BottomSheet или новостной блок)
  public FlowComposable(Object data, kotlin.jvm.functions.Function1 onAction, Object flag, int ignore, int mode) {
    this.data = data;
    this.onAction = onAction;
    this.modifier = flag;
    // Any value other than 0 or 1 falls into the stories branch. If such a value comes from this
    // constructor, data must then be a StoriesState and flag a Modifier.
    this.mode = mode;
  }

  // Конструктор для варианта 2 (Stories)
  public FlowComposable(StoriesState data, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onAction, int ignore) {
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
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1); // Оптимизация перерисовки
        kotlin.jvm.functions.Function1 onAction = this.onAction;
        DialogState.ExpandedDialog data = (DialogState.ExpandedDialog) this.data;
        // In mode 0 the third constructor argument is a List of items, even though the field is
        // named modifier.
        List item1 = (List) this.modifier;

        // Отрисовка содержимого шита
        BottomSheetComponentKt.defineSheetContent(data, onAction, item1, composer, i);
        return kotlin.Unit.INSTANCE;

      case 1: // Отображение новостного блока
        int j = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        NewsFeedItem data1 = (NewsFeedItem) this.data;
        kotlin.jvm.functions.Function1 onAction1 = this.onAction;
        androidx.compose.ui.Modifier.Companion flag2 = (androidx.compose.ui.Modifier.Companion) this.modifier;

        // Рендер блока новостной ленты
        NewsFeedComposablesKt.NewsFeedItemView(data1, onAction1, flag2, composer, j, 0);
        return kotlin.Unit.INSTANCE;

      default: // Остальные режимы -> Stories
        int k = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.compose.ui.Modifier mod = (androidx.compose.ui.Modifier) this.modifier;
        kotlin.jvm.functions.Function1 cb = this.onAction;
        StoriesState state = (StoriesState) this.data;

        // Рендер блока stories
        StoriesLayoutKt.StoriesLayout(state, mod, cb, composer, k);
        return kotlin.Unit.INSTANCE;
    }
  }
}
