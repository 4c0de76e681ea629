/*
 * Runs a stack-based screen flow built on Decompose. The flow covers a users screen, a
 * details/invite screen, a contacts picker, an add-user screen and a no-money screen. The start
 * section only picks the first configuration. After that, createChild builds each screen and hands
 * it lambdas that move through stackNavigator or leave through the outer Router. Preferences
 * dashboard data is read when a callback fires, not when the screen is built, so branch choices
 * reflect the current values. The serializer is null, so the navigation state is not preserved.
 */
package my.beeline.hub.feature.seb.screen.root.component

import android.os.Parcelable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import app.contract.ContactsContentLocalization
import app.seb.invite2.SebInviteComponentImpl
import kotlinx.parcelize.Parcelize
import localization.Translator
import my.beeline.hub.core.common.UiText
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import app.onboarding2.RootSection
import callbacks4.SebComponent
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent.Child

class DefaultSebRootComponent(
    componentContext: DefaultComponentContext,
    startScreen: RootSection,
    val preferences: Preferences,
    private val resourceProvider: Translator,
    private val childDependencies: SebComponent,
    val navigator: Router,
) : SebRootComponent, ComponentContext by componentContext {

    /**
     * The single navigation source for this flow. Every push, pop and replace between the screens
     * below goes through it, and childStack observes it.
     */
    internal val stackNavigator = StackNavigation<Config>()

    /**
     * The when is exhaustive over the three shown sections. For example, INVITE opens straight on
     * the contacts picker with nothing below it.
     */
    override val childStack: Value<ChildStack<*, Child>> = childStack(
        source = stackNavigator,
        serializer = null,
        initialConfiguration = when (startScreen) {
            RootSection.ROOT -> Config.Users
            RootSection.INFO -> Config.Details
            RootSection.INVITE -> Config.Contacts
        },
        childFactory = ::createChild
    )

    /**
     * Decompose calls this for each configuration that enters the stack. In Users, the forward
     * callback pushes NoMoney only when subscriptionExpired is exactly true; a null dashboard or
     * price plan goes to Contacts. In Details, the root action replaces the whole stack: null or
     * empty outgoingInvites gives Contacts, anything else gives Users.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): Child {
        return when (config) {
            is Config.Users -> Child.Users(
                childDependencies.usersFactory.create(
                    componentContext,
                    { stackNavigator.push(if (preferences.dashboard?.pricePlan?.subscriptionExpired == true) Config.NoMoney else Config.Contacts) },
                    navigator::exit,
                    navigator::navigateTo,
                )
            )

            is Config.Details -> Child.Details(
                SebInviteComponentImpl(
                    componentContext = componentContext,
                    translator = resourceProvider,
                    detailsExitFunction = navigator::exit,
                    rootActionLambda = { stackNavigator.replaceAll(if (preferences.dashboard?.pricePlanShareDetails?.outgoingInvites.isNullOrEmpty()) Config.Contacts else Config.Users) },
                )
            )

            // On a pick, phone and name are cast to String, so a non-String value throws
            // ClassCastException. pushNew adds nothing when the top entry already equals the new
            // AddUser, so the same contact tapped twice adds one entry.
            Config.Contacts -> Child.Contacts(
                childDependencies.contactsFactory.create(
                    componentContext,
                    ContactsContentLocalization(
                        appBarTitle = UiText.Plain(resourceProvider.translate("seb_add_user_title")),
                        title = UiText.Plain(resourceProvider.translate("seb.contact_picker.title")),
                        searchLabel = UiText.Plain(resourceProvider.translate("messenger.contacts.search.input.view.placeholder")),
                        emptyPermissionTitle = UiText.Plain(resourceProvider.translate("messenger.contacts.permission.error.text")),
                        emptyPermissionButton = UiText.Plain(resourceProvider.translate("messenger.contacts.permission.button.text"))
                    ),
                    { phone: Any?, name: Any? ->
                        stackNavigator.pushNew(
                            Config.AddUser(
                                name = name as String,
                                phoneNumber = phone as String
                            )
                        )
                    },
                    // Back from the contacts: pops, and leaves the flow when nothing is below.
                    {
                        stackNavigator.pop { isSuccess -> if (!isSuccess) navigator.exit() }
                    },
                )
            )

            is Config.AddUser -> Child.AddUser(
                childDependencies.addUserFactory.create(
                    componentContext,
                    config.name,
                    config.phoneNumber,
                    stackNavigator::pop,
                    navigator::navigateTo,
                )
            )

            // This screen receives only its context and no navigation callbacks from here.
            Config.NoMoney -> Child.NoMoney(
                childDependencies.noMoneyComponent.create(componentContext)
            )
        }
    }

    /**
     * Configurations identify stack entries, and their equality drives pushNew. The objects are
     * singletons, while AddUser entries are equal only when both phoneNumber and name match.
     */
    internal sealed interface Config : Parcelable {
        @Parcelize
        data object Users : Config

        @Parcelize
        data object Details : Config

        @Parcelize
        data object NoMoney : Config

        @Parcelize
        data object Contacts : Config

        @Parcelize
        data class AddUser(
            val phoneNumber: String,
            val name: String
        ) : Config
    }
}
