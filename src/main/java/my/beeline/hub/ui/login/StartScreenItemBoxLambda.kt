/*
 * Builds the same item as SecondStartScreenItemBoxLambda; LoginBoxLambda passes it as the content
 * of its BoxWithConstraints.
 */
package my.beeline.hub.ui.login

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import my.beeline.hub.design.R

internal val StartScreenItemBoxLambda: @Composable() BoxWithConstraintsScope.() -> Unit = {
    StartScreenItem(
        StartScreenAction(R.drawable.ic_action_my_beeline, "Стать абонентом Beeline hgjhgyjyhghgjgjhg j"),
        {}
    )
}
