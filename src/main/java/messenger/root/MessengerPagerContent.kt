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

    /**
     * Pager item content: p2 is the page index and p4 is the composer's change bitmask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val page = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Trace begin and end calls run only while composition tracing is enabled.
        if (androidx.compose.runtime.n_2.h()) {
            androidx.compose.runtime.n_2.l(
                "my.beeline.hub.feature.messenger.ui.root.MessengerRootContent.<anonymous>.<anonymous>.<anonymous> (MessengerRootContent.kt:97)",
                -1966832050,
                changed,
                -1
            )
        }
        // The page index must be inside pages; an out-of-range index throws before anything is
        // composed.
        val tabType = pages[page].type
        val modifier = Modifier
        val component = callbacks
        // Ordinal 0 shows the chat list, ordinal 1 renders the second page, and any other ordinal
        // fails the composition.
        when (tabType.ordinal) {
            0 -> {
                // Each group start here is paired with a composer.H() end; an unpaired group
                // corrupts the slot table.
                composer.N(-1949569654)
                val chatList = component.chatList
                val chatsState = FlowStates.collectAsState(chatList.state, composer)
                val effectKey = Unit
                composer.N(5004770)
                // The effect is recreated when the component changes, but it is keyed by Unit, so
                // it launches only once per composition entry.
                val componentChanged = composer.A(component)
                var startEffect = composer.y()
                // Composer.Empty marks a slot that has not been remembered yet.
                if (componentChanged || startEffect === Composer.Empty) {
                    startEffect = MessengerRootStartEffect(component, null)
                    composer.r(startEffect)
                }
                val effect = startEffect as Function2<*, *, *>
                composer.H()
                L_2.f(effectKey, effect, composer, 6)
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                composer.N(5004770)
                val chatListChanged = composer.A(chatList)
                // Remembered state factories are rebuilt only when their input changes; the second
                // one has no inputs and is created once.
                var firstFactory = composer.y()
                if (chatListChanged || firstFactory === Composer.Empty) {
                    firstFactory = StateProviderLambda(2, chatList)
                    composer.r(firstFactory)
                }
                val firstStateFactory = firstFactory as Function0<*>
                composer.H()
                val firstState = c1_2.h(0, composer, firstStateFactory)
                composer.N(1849434622)
                var secondFactory = composer.y()
                if (secondFactory === Composer.Empty) {
                    secondFactory = InitialValueLambda(1)
                    composer.r(secondFactory)
                }
                val secondStateFactory = secondFactory as Function0<*>
                composer.H()
                val secondState = c1_2.h(6, composer, secondStateFactory)
                composer.N(-1746271574)
                // The observer is re-registered when either state object or the lifecycle owner
                // changes.
                val effectKeysChanged = composer.M(firstState) or composer.M(secondState) or composer.A(lifecycleOwner)
                var lifecycleEffect = composer.y()
                if (effectKeysChanged || lifecycleEffect === Composer.Empty) {
                    lifecycleEffect = LifecycleEffectLambda(lifecycleOwner, firstState, 0, secondState)
                    composer.r(lifecycleEffect)
                }
                val lifecycleEffectFactory = lifecycleEffect as Function1<*, *>
                composer.H()
                L_2.b(lifecycleOwner, lifecycleEffectFactory, composer, 0)
                val fillModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                // The collected state value is cast directly to UiState, so the flow must emit
                // only that type.
                val uiState = chatsState.value as MessengerChatCallbacks.UiState
                composer.N(5004770)
                // Each reference is remembered against chatList so that recomposition passes
                // stable lambdas to the screen.
                val chatClickChanged = composer.A(chatList)
                var chatClick = composer.y()
                if (chatClickChanged || chatClick === Composer.Empty) {
                    val reference = ChatClickRef(
                        1,
                        chatList,
                        MessengerChatCallbacks::class.java,
                        "onChatClick",
                        "onChatClick(Lmy/beeline/hub/feature/messenger/api/model/messages/MessengerContact;)V",
                        0,
                        0
                    )
                    composer.r(reference)
                    chatClick = reference
                }
                val onChatClick = chatClick as KFunction<*>
                composer.H()
                composer.N(5004770)
                val createChatChanged = composer.A(chatList)
                var createChat = composer.y()
                if (createChatChanged || createChat === Composer.Empty) {
                    val reference = ZeroArgRef(
                        0,
                        chatList,
                        MessengerChatCallbacks::class.java,
                        "navigateToCreateChat",
                        "navigateToCreateChat()V",
                        0,
                        0
                    )
                    composer.r(reference)
                    createChat = reference
                }
                val onCreateChat = createChat as KFunction<*>
                composer.H()
                composer.N(5004770)
                val switchAccountChanged = composer.A(chatList)
                var switchAccount = composer.y()
                if (switchAccountChanged || switchAccount === Composer.Empty) {
                    // BackClickRef with kind 0 calls navigateToSwitchAccount, not onBackClick.
                    val reference = BackClickRef(
                        0,
                        chatList,
                        MessengerChatCallbacks::class.java,
                        "navigateToSwitchAccount",
                        "navigateToSwitchAccount()V",
                        0,
                        0
                    )
                    composer.r(reference)
                    switchAccount = reference
                }
                val onSwitchAccount = switchAccount as KFunction<*>
                composer.H()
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
                composer.H()
            }
            1 -> {
                composer.N(-1947658783)
                val fillModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                // The second tab is drawn by the page renderer, filling the available width.
                navigator.render(component.secondPage, fillModifier, composer, 432)
                composer.H()
            }
            else -> throw BranchErrors.unexpectedBranch(composer, -339986550)
        }
        if (androidx.compose.runtime.n_2.h()) {
            androidx.compose.runtime.n_2.k()
        }
        return Unit
    }
}
