/*
 * Renders one pager page: invoke takes the page index in p2, the Composer in p3 and change flags
 * in p4, and leaves p1 unused. The page's tab type, not its position, chooses the content. Ordinal
 * 0 builds the chat list screen, ordinal 1 renders secondPage through the navigator, and any other
 * ordinal throws. In the chat list branch, each remembered value follows one pattern: rebuild and
 * store it when its key changed or its slot is still empty, and otherwise reuse the stored
 * instance.
 */
package messenger.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.di.modules.InitialValueLambda
import app.di.modules.StateProviderLambda
import composition.BranchErrors
import flowstate.FlowStates
import kotlin.reflect.KFunction
import messenger.chat.MessengerChatCallbacks
import chatlist.ui.ChatsListScreenKt
import messenger.root2.DefaultMessengerComponent
import messenger.component.MessengerRootState
import messenger.pages.PageRenderer

// Page content of the messenger root pager.
class MessengerPagerContent(
    val pages: List<MessengerRootState.Content.Tab>,
    val callbacks: DefaultMessengerComponent,
    val navigator: PageRenderer
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The index must lie within pages; a larger index throws at the lookup below.
        val page = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // The call under this check is matched by the closing call under the same check after the
        // when.
        if (androidx.compose.runtime.n_2.h()) {
            androidx.compose.runtime.n_2.l(
                "my.beeline.hub.feature.messenger.ui.root.MessengerRootContent.<anonymous>.<anonymous>.<anonymous> (MessengerRootContent.kt:97)",
                -1966832050,
                changed,
                -1
            )
        }
        // For example, page 1 holding a tab whose type has ordinal 0 still shows the chat list.
        val tabType = pages[page].type
        val modifier = Modifier
        val component = callbacks
        when (tabType.ordinal) {
            0 -> {
                // Each group start here is paired with a composer.endReplaceableGroup() end; an unpaired group
                // corrupts the slot table.
                composer.startReplaceableGroup(-1949569654)
                val chatList = component.chatList
                val chatsState = FlowStates.collectAsState(chatList.state, composer)
                val effectKey = Unit
                composer.startReplaceableGroup(5004770)
                // A new component rebuilds MessengerRootStartEffect so that the effect captures
                // the current instance.
                val componentChanged = composer.changed(component)
                var startEffect = composer.rememberedValue()
                // Composer.Empty marks a slot that has not been remembered yet.
                if (componentChanged || startEffect === Composer.Empty) {
                    startEffect = MessengerRootStartEffect(component, null)
                    composer.updateRememberedValue(startEffect)
                }
                val effect = startEffect as Function2<*, *, *>
                composer.endReplaceableGroup()
                L_2.f(effectKey, effect, composer, 6)
                // The lifecycle owner comes from the composition local and is one of the keys of
                // the lifecycle effect below. A different owner therefore rebuilds and
                // re-registers the observer.
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                composer.startReplaceableGroup(5004770)
                val chatListChanged = composer.changed(chatList)
                var firstFactory = composer.rememberedValue()
                if (chatListChanged || firstFactory === Composer.Empty) {
                    firstFactory = StateProviderLambda(2, chatList)
                    composer.updateRememberedValue(firstFactory)
                }
                val firstStateFactory = firstFactory as Function0<*>
                composer.endReplaceableGroup()
                val firstState = c1_2.h(0, composer, firstStateFactory)
                composer.startReplaceableGroup(1849434622)
                var secondFactory = composer.rememberedValue()
                // This factory has no key, so it is created once for the slot and kept until the
                // slot is discarded.
                if (secondFactory === Composer.Empty) {
                    secondFactory = InitialValueLambda(1)
                    composer.updateRememberedValue(secondFactory)
                }
                val secondStateFactory = secondFactory as Function0<*>
                composer.endReplaceableGroup()
                val secondState = c1_2.h(6, composer, secondStateFactory)
                composer.startReplaceableGroup(-1746271574)
                // Non-short-circuit or makes every changed call run, and each call records its key
                // in the slot table. With ||, a skipped call would leave a stale key and the next
                // comparison would be wrong.
                val effectKeysChanged = composer.changedInstance(firstState) or composer.changedInstance(secondState) or composer.changed(lifecycleOwner)
                var lifecycleEffect = composer.rememberedValue()
                if (effectKeysChanged || lifecycleEffect === Composer.Empty) {
                    // LifecycleEffectLambda kind 0 casts source and target to MutableState, so
                    // both c1_2.h results must be of that type.
                    lifecycleEffect = LifecycleEffectLambda(lifecycleOwner, firstState, 0, secondState)
                    composer.updateRememberedValue(lifecycleEffect)
                }
                val lifecycleEffectFactory = lifecycleEffect as Function1<*, *>
                composer.endReplaceableGroup()
                L_2.b(lifecycleOwner, lifecycleEffectFactory, composer, 0)
                val fillModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                // The collected state value is cast directly to State, so the flow must emit
                // only that type.
                val uiState = chatsState.value as MessengerChatCallbacks.State
                composer.startReplaceableGroup(5004770)
                val chatClickChanged = composer.changed(chatList)
                var chatClick = composer.rememberedValue()
                if (chatClickChanged || chatClick === Composer.Empty) {
                    // ChatClickRef kind 0 calls onContactClick with the argument cast to
                    // MessengerContact; the name and signature given here only describe the
                    // reference.
                    val reference = ChatClickRef(
                        1,
                        chatList,
                        MessengerChatCallbacks::class.java,
                        "onChatClick",
                        "onChatClick(Lmy/beeline/hub/feature/messenger/api/model/messages/MessengerContact;)V",
                        0,
                        0
                    )
                    composer.updateRememberedValue(reference)
                    chatClick = reference
                }
                val onChatClick = chatClick as KFunction<*>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(5004770)
                val createChatChanged = composer.changed(chatList)
                var createChat = composer.rememberedValue()
                if (createChatChanged || createChat === Composer.Empty) {
                    // ZeroArgRef kind 0 invokes openSupport on the chat list; the
                    // navigateToCreateChat name and signature only describe the reference.
                    val reference = ZeroArgRef(
                        0,
                        chatList,
                        MessengerChatCallbacks::class.java,
                        "navigateToCreateChat",
                        "navigateToCreateChat()V",
                        0,
                        0
                    )
                    composer.updateRememberedValue(reference)
                    createChat = reference
                }
                val onCreateChat = createChat as KFunction<*>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(5004770)
                val switchAccountChanged = composer.changed(chatList)
                var switchAccount = composer.rememberedValue()
                if (switchAccountChanged || switchAccount === Composer.Empty) {
                    // BackClickRef with kind 0 calls openChangeAccount, not onBackClick.
                    val reference = BackClickRef(
                        0,
                        chatList,
                        MessengerChatCallbacks::class.java,
                        "navigateToSwitchAccount",
                        "navigateToSwitchAccount()V",
                        0,
                        0
                    )
                    composer.updateRememberedValue(reference)
                    switchAccount = reference
                }
                val onSwitchAccount = switchAccount as KFunction<*>
                composer.endReplaceableGroup()
                // The three references are remembered with chatList as their key, so
                // ChatsListScreen receives the same instances across recompositions until chatList
                // changes.
                ChatsListScreenKt.ChatsListScreen(
                    uiState,
                    onChatClick as Function1<*, *>,
                    onCreateChat as Function0<*>,
                    onSwitchAccount as Function0<*>,
                    fillModifier,
                    composer,
                    24576,
                    0
                )
                // Closes the branch group opened at the start of the ordinal 0 case.
                composer.endReplaceableGroup()
            }
            1 -> {
                // This group key differs from the chat list branch, so switching tab types
                // replaces the group instead of reusing its slots.
                composer.startReplaceableGroup(-1947658783)
                val fillModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                navigator.render(component.secondPage, fillModifier, composer, 432)
                composer.endReplaceableGroup()
            }
            else -> throw BranchErrors.unexpectedBranch(composer, -339986550)
        }
        if (androidx.compose.runtime.n_2.h()) {
            androidx.compose.runtime.n_2.k()
        }
        // Unit is returned on both rendered branches; the else branch throws before reaching here.
        return Unit
    }
}
