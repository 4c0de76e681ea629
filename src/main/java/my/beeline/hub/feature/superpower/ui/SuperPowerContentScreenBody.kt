/*
 * Renders SuperPowerContentScreen with a fixed title and the sections from HitterMock.mock, with
 * item click, long-click and retry callbacks taken from object singletons.
 */
package my.beeline.hub.feature.superpower.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import my.beeline.hub.feature.superpower.mock.HitterMock

/**
 * [SuperPowerContentScreen] на данных [HitterMock.mock].
 */
internal object SuperPowerContentScreenBody {
    val instance: @Composable () -> Unit = {
        SuperPowerContentScreen(
            title = "Суперсила: Hitter",
            sections = HitterMock.mock.sections,
            onItemClick = SuperPowerItemClickLambda.instance,
            onItemLongClick = SuperPowerItemLongClickLambda.instance,
            onRetryClick = SuperPowerRetryLambda.instance,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
