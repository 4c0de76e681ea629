/*
 * Holds one static composable lambda that renders TalroVoBestMomentsItem with testItem and an
 * empty callback, so interacting with that item does nothing.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class TalroVoBestMomentItemLambda {
  companion object {
    @JvmField
    val `instance`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-743388301, false) @Composable {
            TalroVoBestMomentsItem(
                testItem,
                {}
            )
        } as Function2<Composer, Int, Unit>
  }
}
