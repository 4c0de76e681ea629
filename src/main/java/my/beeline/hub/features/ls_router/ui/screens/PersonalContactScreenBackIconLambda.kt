/*
 * Holds one shared composable that draws the rounded Material back-arrow icon, with a null content
 * description so accessibility treats it as decorative.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

internal class PersonalContactScreenBackIconLambda {
    companion object {
        val `instance`: @Composable () -> Unit =
                { Icon(Icons.Rounded.ArrowBack, null) }
    }
}
