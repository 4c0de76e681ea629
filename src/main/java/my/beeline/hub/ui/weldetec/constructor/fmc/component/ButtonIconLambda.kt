/*
 * Wraps a trash-icon drawing in a class, and its companion exposes it as a shared RowScope lambda
 * that can serve as button content.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import my.beeline.hub.R

// Trash icon used as button content.
class ButtonIconLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Image(painterResource(R.drawable.ic_trash_fmc), "")
    }

    companion object {
        /**
         * Each call of the shared lambda builds a new ButtonIconLambda and passes its receiver
         * RowScope in as the argument.
         */
        val instance: @Composable RowScope.() -> Unit = { ButtonIconLambda()(this) }
    }
}
