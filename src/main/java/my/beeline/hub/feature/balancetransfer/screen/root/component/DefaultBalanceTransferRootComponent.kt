/*
 * Implements the balance transfer root as a Decompose stack that starts at the contacts screen.
 * Each configuration maps to a child component built from the injected BalanceTransferStore.
 * Picking a contact pushes SyriLix with that phone and name, and SyriLix's close pops back. Exits
 * from contacts, ZenriTo and IncorrectTariff go through onNavigateExit, which pops, or asks the
 * Router to exit when nothing lies beneath. Every navigation command goes through the single
 * StackNavigation field, and the stack is saved and restored with the Config serializer.
 */
package my.beeline.hub.feature.balancetransfer.screen.root.component

import android.os.Parcelable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import app.contract.ContactsContentLocalization
import app.dashboard.state.DataTransferViewState
import transfer.BalanceTransferStore
import zenrito.DefaultZenriToComponent
import app.di47.DefaultIncorrectTariffComponent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import localization.Translator
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent.Child
import my.beeline.hub.navigation.Router

class DefaultBalanceTransferRootComponent(
    context: DefaultComponentContext,
    private val dependencies: BalanceTransferStore,
    private val strings: Translator,
    private val scope: Router,
    private val analytics: DataTransferViewState,
) : BalanceTransferRootComponent, ComponentContext by context {
    /**
     * This is the only source of navigation commands. The createChild callbacks push and pop on
     * it, and childStack observes it.
     */
    private val stack = StackNavigation<Config>()

    private val childStack: Value<ChildStack<Config, Child>>

    init {
        // The initial configuration is used only when no saved stack is restored, so a fresh start
        // shows contacts.
        val initialConfiguration: Config by lazy { Config.Contacts }
        // The serializer lets the stack survive recreation. childFactory runs once for each
        // configuration whose child is created, so after a restore it runs again for a saved
        // SyriLix entry.
        childStack = childStack(
            source = stack,
            serializer = Config.serializer(),
            initialConfiguration = initialConfiguration,
            childFactory = ::createChild,
        )
    }

    override fun childStack(): Value<ChildStack<*, Child>> = childStack

    /**
     * The when is exhaustive over the sealed Config, so any new configuration needs both a branch
     * here and a Child type.
     */
    private fun createChild(config: Config, context: ComponentContext): Child {
        return when (config) {
            Config.Contacts -> {
                val contactsComponentFactory = dependencies.contactsFactory
                // Strings are translated when the child is created. A contact pick pushes SyriLix
                // above contacts. Exit leaves the whole flow when contacts is the only entry.
                Child.ContactsChild(
                    component = contactsComponentFactory.create(
                        context,
                        ContactsContentLocalization(
                            appBarTitle = UiText.Plain(strings.translate("seb_add_user_title")),
                            title = null,
                            searchLabel = UiText.Plain(strings.translate("transfer_field_placeholder")),
                            emptyPermissionTitle = UiText.Plain(strings.translate("messenger.contacts.permission.error.text")),
                            emptyPermissionButton = UiText.Plain(strings.translate("messenger.contacts.permission.button.text")),
                        ),
                        { phone: String, name: String ->
                            stack.push(Config.SyriLix(phone = phone, name = name))
                        },
                        ::onNavigateExit,
                    ),
                )
            }

            is Config.SyriLix -> {
                // Closing pops directly, without the exit fallback, and returns to the screen
                // below SyriLix.
                val syriLixComponentFactory = dependencies.syriLixFactory
                Child.SyriLixChild(
                    component = syriLixComponentFactory.create(
                        componentContext = context,
                        onClose = { stack.pop() },
                        name = config.name,
                        phone = config.phone,
                    ),
                )
            }

            Config.ZenriTo -> {
                // Close goes through onNavigateExit. It returns to the screen below, or exits the
                // flow if ZenriTo is the only entry.
                val zenriToDependencies = dependencies.zenriToDependencies
                Child.ZenriToChild(
                    component = DefaultZenriToComponent(
                        componentContext = context,
                        translator = zenriToDependencies.tokens,
                        onClose = ::onNavigateExit,
                        preferences = zenriToDependencies.preferences,
                        navigator = zenriToDependencies.scope,
                        linkFactory = zenriToDependencies.logger,
                    ),
                )
            }

            Config.IncorrectTariff -> {
                // Exit follows the same rule: it pops if a screen lies below, otherwise it calls
                // Router.exit.
                val incorrectTariffDependencies = dependencies.incorrectTariffDependencies
                Child.IncorrectTariffChild(
                    component = DefaultIncorrectTariffComponent(
                        componentContext = context,
                        onExit = ::onNavigateExit,
                        translator = incorrectTariffDependencies.translator,
                    ),
                )
            }
        }
    }

    // Leaves the flow when there is no previous screen to return to.
    private fun onNavigateExit() {
        // With a stack of [Contacts, SyriLix], pop returns to Contacts. With only [Contacts], pop
        // fails, isSuccess is false, and the Router exits.
        stack.pop { isSuccess ->
            if (!isSuccess) {
                scope.exit()
            }
        }
    }

    /**
     * Configurations are serializable so the stack can be saved and restored, and SyriLix keeps
     * the chosen phone and name across recreation.
     */
    @Serializable
    sealed interface Config : Parcelable {
        @Parcelize
        @Serializable
        data object Contacts : Config

        /**
         * As a data class, two entries with the same phone and name compare equal.
         */
        @Parcelize
        @Serializable
        data class SyriLix(
            val phone: String,
            val name: String,
        ) : Config

        @Parcelize
        @Serializable
        data object ZenriTo : Config

        @Parcelize
        @Serializable
        data object IncorrectTariff : Config
    }
}
