/*
 * Handles a submitted address by logging a CheckPageContinue event through the analytics
 * navigator, then pushing a Contact config that carries city, street, house and apartment onto the
 * root component's navigation stack.
 */
package app.feature.tariff

import app.analytics8.Event
import app.screens3.ScreenNavigator
import com.arkivanov.decompose.router.stack.push
import my.beeline.hub.feature.torlanix.screen.root.component.DefaultTorlaNixRootComponent

public class AddressSubmitAction(analytics: ScreenNavigator, rootComponent: DefaultTorlaNixRootComponent) : (String, String, String, String) -> Unit {
  private val analytics: ScreenNavigator

  private val rootComponent: DefaultTorlaNixRootComponent

  init {
    this.analytics = analytics
    this.rootComponent = rootComponent
  }

  public override fun invoke(
    city: String,
    street: String,
    house: String,
    apartment: String,
  ) {
    // The event is logged before the push, with an empty parameter map, so each submission is
    // recorded even if the push itself fails.
    analytics.logEvent(Event("CheckPageContinue", emptyMap()))
    rootComponent.navigation.push(DefaultTorlaNixRootComponent.Config.Contact(city, street, house, apartment))
  }
}
