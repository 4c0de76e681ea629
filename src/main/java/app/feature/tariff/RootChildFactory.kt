/*
 * Presenters are created from the config type: Address, Contact or Result. Each receives the
 * shared objects captured at construction. Data moves forward through the stack: submitting the
 * Address screen pushes a Contact config that holds the four address parts, and the Contact
 * presenter reads those parts back from the config.
 */
package app.feature.tariff

import accordion.ClickAction
import app.callbacks.ReturnToMainLambda
import app.dispatch.ActionCallback
import app.main.navigation.MainScreenProvider
import app.main.navigation.PermissionRequester
import app.screens3.ScreenNavigator
import com.arkivanov.decompose.ComponentContext
import address.AddressComponentImpl
import torlanix.contact.ContactPresenter
import torlanix.result.ResultPresenter
import localization.Translator
import my.beeline.hub.feature.torlanix.screen.root.component.DefaultTorlaNixRootComponent
import my.beeline.hub.feature.torlanix.screen.root.component.TorlaNixRootComponent
import navigation4.Router

/**
 * Builds the presenter for each root stack config. It is the child factory of the torlanix
 * root stack.
 */
public class RootChildFactory(dependencies: ClickAction, scope: Translator, isPhoneFlow: Boolean, analytics: ScreenNavigator, rootComponent: DefaultTorlaNixRootComponent, isContactFlow: Boolean, addressFactory: PermissionRequester, resultFactory: Router, onFinish: MainScreenProvider) : (DefaultTorlaNixRootComponent.Config, ComponentContext) -> TorlaNixRootComponent.Output {
  private val analytics: ScreenNavigator

  private val addressFactory: PermissionRequester

  private val dependencies: ClickAction

  private val isContactFlow: Boolean

  private val isPhoneFlow: Boolean

  private val onFinish: MainScreenProvider

  private val resultFactory: Router

  private val rootComponent: DefaultTorlaNixRootComponent

  private val scope: Translator

  init {
    this.dependencies = dependencies
    this.scope = scope
    this.isPhoneFlow = isPhoneFlow
    this.analytics = analytics
    this.rootComponent = rootComponent
    this.isContactFlow = isContactFlow
    this.addressFactory = addressFactory
    this.resultFactory = resultFactory
    this.onFinish = onFinish
  }

  /**
   * Each config class is checked in turn, and the first match returns its output. No state is kept
   * between calls, so the factory builds a new presenter each time the stack asks for a child.
   */
  public override fun invoke(cfg: DefaultTorlaNixRootComponent.Config, ctx: ComponentContext): TorlaNixRootComponent.Output {
    if (cfg is DefaultTorlaNixRootComponent.Config.Address) {
      // The address component gets two callbacks. AddressSubmitAction continues to contact entry.
      // TariffConnectionAction is built from isPhoneFlow, analytics, addressFactory and
      // dependencies. isPhoneFlow is also passed straight to the component.
      return TorlaNixRootComponent.Output.Address(AddressComponentImpl(ctx, AddressSubmitAction(analytics, rootComponent), TariffConnectionAction(isPhoneFlow, analytics, addressFactory, dependencies), dependencies, scope, isPhoneFlow))
    }
    if (cfg is DefaultTorlaNixRootComponent.Config.Contact) {
      // The Contact presenter's back action pops rootComponent.stack, so it returns to the Address
      // screen that pushed this config.
      return TorlaNixRootComponent.Output.Contact(ContactPresenter(ctx, analytics, scope, ActionCallback(6, rootComponent), PopStackReference(rootComponent.stack), cfg.city, cfg.street, cfg.houseNumber, cfg.apartment, isContactFlow))
    }
    // A config that is not Address, Contact or Result throws NoWhenBranchMatchedException instead
    // of producing an empty child.
    if (cfg !is DefaultTorlaNixRootComponent.Config.Result) {
      throw NoWhenBranchMatchedException()
    }
    // The Result presenter is built without ctx and receives only the config's isSuccessful flag.
    // Its exit callback wraps resultFactory and onFinish.
    return TorlaNixRootComponent.Output.Result(ResultPresenter(scope, analytics, cfg.isSuccessful, ReturnToMainLambda(resultFactory, 1, onFinish)))
  }
}
