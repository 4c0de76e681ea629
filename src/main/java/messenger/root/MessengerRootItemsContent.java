/*
 * Emits one messenger root tab per page, as composable content for the tab row. For each page it
 * picks a label and a loading flag, marks the tab at selectedIndex as selected, and supplies a
 * remembered TabClickAction built from the coroutine scope, the actions and the page index as its
 * click handler. Pages come from the list captured at construction, and connection state is read
 * from stateDelegate on each pass.
 */
package messenger.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.actions.MessengerActions;
import app.core.Pair;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messenger.ui.MessengerRootTabKt;
import messenger.root2.MessengerComponent;
import messenger.root2.MessengerComponent.State.Page;
import messenger.root2.MessengerComponent.State.Page.PageType;

import java.util.List;

public final class MessengerRootItemsContent implements Function2 {
   /**
    * Tabs are emitted in list order; an empty list emits no tabs but still runs the trace
    * bracketing.
    */
   public final List<Page> items;
   /**
    * Compared against each page's position, so a value outside 0 to size-1 leaves every tab
    * unselected.
    */
   public final int selectedIndex;
   public final CoroutineScope coroutineScope;
   public final MessengerActions messengerActions;
   /**
    * Must hold a MessengerComponent.State, which supplies chatsLoaded, isSubAccount, isRestricted
    * and waitingToConnectText.
    */
   public final MutableState stateDelegate;

   public MessengerRootItemsContent(List items, int selectedIndex, CoroutineScope coroutineScope, MessengerActions messengerActions, MutableState stateDelegate) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.coroutineScope = coroutineScope;
      this.messengerActions = messengerActions;
      this.stateDelegate = stateDelegate;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Skipped when the low two bits of changed equal 2 and the composer may skip.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.l("com.example.app.feature.messenger.ui.root.MessengerRootContent.<anonymous>.<anonymous>.<anonymous> (MessengerRootContent.kt:69)",
                  -811319374, changed, -1);
         }

         List<Page> items = this.items;
         int size = items.size();
         for (int index = 0; index < size; index++) {
            State state = this.stateDelegate;
            // The first element holds the label and the second says whether the tab shows as
            // loading.
            Pair pair;
            // The chat list tab shows the waiting text instead of its title while chats are not available
            if (items.get(index).type == PageType.CHAT_LIST
                  && !((MessengerComponent.State) state.getValue()).chatsLoaded
                  && !((MessengerComponent.State) state.getValue()).isSubAccount
                  && !((MessengerComponent.State) state.getValue()).isRestricted) {
               // Example: for pages [CHAT_LIST, other] with chatsLoaded, isSubAccount and
               // isRestricted all false, the first tab gets waitingToConnectText with loading
               // true, and the second keeps its own title with loading false.
               pair = new Pair<>(((MessengerComponent.State) state.getValue()).waitingToConnectText, Boolean.TRUE);
            } else {
               pair = new Pair<>(items.get(index).title, Boolean.FALSE);
            }

            String title = (String) pair.first;
            boolean loading = (Boolean) pair.second;
            boolean hasBadge = items.get(index).hasBadge;
            boolean selected = index == this.selectedIndex;
            composer.N(-1746271574);
            CoroutineScope coroutineScope = this.coroutineScope;
            boolean scopeChanged = composer.A(coroutineScope);
            MessengerActions messengerActions = this.messengerActions;
            // The three composer checks, on the scope, the actions and the index, are OR-ed
            // together, so a true from any one of them makes invalid true.
            boolean invalid = scopeChanged | composer.M(messengerActions) | composer.e(index);
            Object remembered = composer.rememberedValue();
            // A new TabClickAction is built and stored when invalid is true or the slot holds
            // Composer.Companion.a; otherwise the stored action is reused.
            if (invalid || remembered == Composer.Companion.a) {
               remembered = new TabClickAction(coroutineScope, messengerActions, index);
               composer.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composer.H();
            MessengerRootTabKt.MessengerRootTab(title, hasBadge, selected, onClick, loading, null, composer, 0);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
