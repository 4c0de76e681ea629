/*
 * Content lambda in BoxWithConstraintsScope that renders one StartScreenItem with the
 * ic_action_my_beeline icon, a fixed label and an empty click handler.
 */
package my.beeline.hub.ui.login

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import my.beeline.hub.design.R

internal val SecondStartScreenItemBoxLambda: @Composable() BoxWithConstraintsScope.() -> Unit =
    {
        StartScreenItem(
            StartScreenAction(R.drawable.ic_action_my_beeline, "Стать абонентом Beeline hgjhgyjyhghgjgjhg j"),
            {}
        )
    }
