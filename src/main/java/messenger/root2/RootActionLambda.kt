/*
 * Puts fifteen parameterless actions behind one function object. invoke picks a branch by kind,
 * and each branch casts target to the one class it works on, so a target of the wrong class fails
 * with ClassCastException. A branch then either returns a value or runs a side effect and returns
 * Unit.
 */
package messenger.root2

import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.router.stack.replaceAll
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import list.ListScrollController
import my.beeline.hub.ui.main.navigation.di.DefaultMainNavigationComponent as MainNavigation
import my.beeline.hub.app.App
import my.beeline.hub.feature.messenger.ui.contacts.SelectContactActivity
import my.beeline.hub.feature.messenger.ui.contacts.di.DefaultContactsComponent
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.get
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponent
import my.beeline.hub.ui.balance_transfer.BalanceTransferActivity
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsFragment
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment
import my.beeline.selfservice.ui.message.BaseMessage
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoFragment
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryTypesFragment
import androidx.navigation.fragment.findNavController
import my.beeline.hub.data.models.selfservice.MessageScreen
import org.koin.core.parameter.parametersOf
import priceplan3.PricePlanOfferComponentImpl
import my.beeline.hub.startup.StartupService

/**
 * Действие без аргументов: [kind] выбирает ветку, [target] — объект, к которому она привязана.
 */
@OptIn(KoinInternalApi::class)
internal class RootActionLambda(private val kind: Int, private val target: Any) : () -> Any? {

    /**
     * Any kind outside 0 to 13, negative ones included, falls to the last branch, so kinds 14 and
     * 99 both run the BalanceTransferActivity branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> MessengerDeps_0()
            1 -> MessengerDeps_1()
            2 -> MainNavigation_0()
            3 -> MainNavigation_1()
            4 -> MainNavigation_2()
            5 -> MainNavigation_3()
            6 -> MainNavigation_4()
            7 -> MainNavigation_5()
            8 -> MainNavigation_6()
            9 -> MainNavigation_7()
            10 -> MainNavigation_8()
            11 -> MainNavigation_9()
            12 -> MainNavigation_10()
            13 -> MainNavigation_11()
            else -> MainNavigation_12()
        }

    @Suppress("RedundantUnitExpression")
    private fun MessengerDeps_0(): Any {
        val t = target as DefaultMessengerComponent
        // The return inside also exits the function, so the caller gets Unit whatever
        // resetNotifications returns.
        t.store.resetNotifications().also { return Unit }
    }

    @Suppress("RedundantUnitExpression")
    private fun MessengerDeps_1(): Any {
        val t = target as DefaultSebRootComponent
        val contacts = t.preferences.dashboard?.pricePlanShareDetails?.outgoingInvites
        // isNullOrEmpty covers a missing dashboard, missing share details and an empty list alike.
        // With no outgoing invites the stack is replaced by Contacts, and with one or more by
        // Users.
        val configToNavigate = if (contacts.isNullOrEmpty()) {
            DefaultSebRootComponent.Config.Contacts
        } else {
            DefaultSebRootComponent.Config.Users
        }
        t.stackNavigator.replaceAll(configToNavigate).also { return Unit }
    }

    private fun MainNavigation_0(): Any {
        val t = target as MainNavigation
        // Wraps the value as a Koin parameters holder, the form Koin takes for definition
        // parameters.
        return parametersOf(t.navigationInfo)
    }

    private fun MainNavigation_1(): Any {
        val t = target as TelbeRaDetailsFragment
        return parametersOf(t.lazyArgs.value)
    }

    private fun MainNavigation_2(): Any {
        val t = target as ListScrollController
        return t.currentValue()
    }

    @Suppress("RedundantUnitExpression")
    private fun MainNavigation_3(): Any {
        val t = target as PricePlanOfferComponentImpl
        t.viewModel.router.back().also { return Unit }
    }

    private fun MainNavigation_4(): Any {
        // kotlinx.serialization's descriptor (internal there): its childSerializers lazy initializer,
        // the library's own lambda, run by reflection.
        val descriptorClass = Class.forName("kotlinx.serialization.internal.PluginGeneratedSerialDescriptor")
        // The lookup needs a declared method taking one descriptor. A null receiver works only for
        // a static method, and !! turns a null result into NullPointerException.
        val body = descriptorClass.getDeclaredMethod("childSerializers_delegate\$lambda\$0", descriptorClass)
        body.isAccessible = true
        return body.invoke(null, target)!!
    }

    private fun MainNavigation_5(): Any {
        val t = target as UserDataRegisterFragment
        return t.startSmartSimSession2()
    }

    private fun MainNavigation_6(): Any {
        val t = target as DeliveryFormFragment
        // The necessary-data error's back callback.
        return t.listener?.onBackClicked() ?: Unit
    }

    private fun MainNavigation_7(): Any? {
        val t = target as BaseMessage
        // The screenContent lazy's initializer.
        return t.arguments?.getParcelable<MessageScreen>(BaseMessage.SCREEN_CONTENT)
    }

    private fun MainNavigation_8(): Any {
        val t = target as MNPValvoNoFragment
        return t.navigateBack()
    }

    private fun MainNavigation_9(): Any {
        val t = target as NewDeliveryTypesFragment
        // findNavController throws IllegalStateException when the fragment has no NavController.
        return t.findNavController()
    }

    private fun MainNavigation_10(): Any {
        val t = target as App
        // The scope comes from the Application, and the lookup fails at call time if it holds no
        // StartupService definition.
        val d = t.getKoinScope()
        // The app's start services, in the order startupModule lists them.
        return d.get<StartupService>()
    }

    private fun MainNavigation_11(): Any {
        // The new chat's contact picker component, as the built SelectContactActivity makes it.
        val t = target as SelectContactActivity
        // Each call builds a new contacts component with LocalizationManager resolved from Koin.
        return DefaultContactsComponent(t.defaultComponentContext(), t.get<LocalizationManager>())
    }

    private fun MainNavigation_12(): Any {
        val t = target as BalanceTransferActivity
        val url = t.preferences.dashboard?.dataTransfer?.detailsUrl
        // url is null when dashboard or dataTransfer is missing, and the navigation still happens
        // with it.
        t.router.navigate(RootDeeplinkScreen(url = url, paymentFrom = null))
        return Unit
    }
}
