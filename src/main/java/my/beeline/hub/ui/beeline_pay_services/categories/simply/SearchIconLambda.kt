/*
 * Holds a composable lambda that draws the design-system search icon, labelled with the localized
 * search string, at Icon's default size and tint.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.beeline.hub.R
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.Search

val SearchIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = InitiumIcons.Search,
        contentDescription = stringResource(R.string.search),
    )
}
