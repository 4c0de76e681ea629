/*
 * Shows the current tariff screen: it draws nothing while the state holds no tariff, otherwise it
 * hands the tariff, its bundle groups, the state and all button labels and callbacks to
 * MyTariffContentLambda as the Scaffold content. The Translator comes from Koin unless a caller
 * passes one.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import scaffold.Scaffold
import localization.Translator
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.designsystem.foundation.InitiumTheme
import org.koin.compose.koinInject
import app.tariff2.SuperPowerState

@Composable
fun MyTariffScreen(
  uiState: SuperPowerState,
  showPayButton: Boolean,
  showAnotherButton: Boolean,
  payButtonName: String,
  anotherButtonName: String,
  onDeeplink: (String) -> Unit,
  onSuperPowerClick: (Any?) -> Unit,
  onChange: () -> Unit,
  onConnect: () -> Unit,
  onSebClick: () -> Unit,
  onPriorityClick: (PriorityService?) -> Unit,
  modifier: Modifier = Modifier,
  translator: Translator = koinInject(),
) {
  val user = uiState.tariff ?: return
  val product = user.product
  // Read fresh on every recomposition, unlike groupsWithIcons, which is cached per tariff.
  val bundleGroups = product?.bundleGroups
  // Recomputed when the tariff changes. The inner filter returns a list, never null, so every
  // group with a bundles list is kept, or null when product or groups are null.
  val groupsWithIcons = remember(user) {
    val product = user.product
    val list = product?.bundleGroups
    if (product != null && list != null) {
      list.filter { it.bundles?.filter { it.iconUrl != null } != null }.toList()
    } else {
      null
    }
  }
  Scaffold(
    modifier = modifier,
    containerColor = InitiumTheme.colors.backgroundColors.primary,
    content = MyTariffContentLambda(
      user, bundleGroups, uiState, translator, onSuperPowerClick, groupsWithIcons, onSebClick, onDeeplink, onPriorityClick, showPayButton, payButtonName, onConnect, showAnotherButton, anotherButtonName, onChange)
  )
}
