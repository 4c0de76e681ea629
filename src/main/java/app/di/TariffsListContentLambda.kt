/*
 * Supplies the scaffold body for the tariff list: a full-size box that applies the scaffold's
 * inner padding and an elevated background, holding a LazyColumn whose items are added by
 * MultiCaseLambda from the shared state and actions.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.tariff2.TariffListComponent

class TariffsListContentLambda(
  val state: MutableState<*>,
  val actions: TariffListComponent,
) : Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
    Box(
      modifier = Modifier
        .padding(paddingValues)
        .background(InitiumTheme.colors.background.elevatedColor, RectangleShape)
        .fillMaxSize(),
      contentAlignment = Alignment.TopStart
    ) {
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = MultiCaseLambda(state, 0, actions)
      )
    }
  }
}
