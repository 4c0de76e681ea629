package my.beeline.hub.features.obtetec.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.obtetec.ObteTecNavHost

/**
 * Content of LSFlowActivity: the LS flow's navigation host on the activity's view model. Leaving
 * the flow finishes the activity.
 */
@Composable
internal fun LSFlowContent(activity: LSFlowActivity) {
    ObteTecNavHost(
        navController = rememberNavController(),
        onBackClick = { activity.finish() },
        viewModel = activity.viewModel,
    )
}
