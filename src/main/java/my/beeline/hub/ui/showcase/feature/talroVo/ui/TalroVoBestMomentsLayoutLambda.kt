/*
 * Exposes one static composable lambda that renders TalroVoBestMomentLayout from
 * testBestMomentsItems. The two singleton objects are passed by position, so their order must
 * follow that function's parameters.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class TalroVoBestMomentsLayoutLambda {
  companion object {
    @JvmField
    val `instance`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2140491782, false) @Composable {
            TalroVoBestMomentLayout(
                testBestMomentsItems,
                DefinitionOptionsTwo.INSTANCE,
                ActionClickWrapper.INSTANCE
            )
        } as Function2<Composer, Int, Unit>
  }
}
