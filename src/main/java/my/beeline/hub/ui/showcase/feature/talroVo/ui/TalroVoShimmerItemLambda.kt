/*
 * Keeps one static composable lambda that draws TalroVoShimmerItem with no arguments, so it needs
 * no data or callbacks.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class TalroVoShimmerItemLambda {
  companion object {
    @JvmField
    val `instance`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(122841158, false) @Composable {
            TalroVoShimmerItem()
        } as Function2<Composer, Int, Unit>
  }
}
