/*
 * Builds a top app bar that shows the title and a back button, with the container colored at
 * surface level 1 from the current AppColors. Tapping the button calls onBackClicked.
 */
package app.esim.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.navbar.InitiumTopAppBar
import theme2.AppColors

@Composable
fun ToolbarComponent(
    title: String,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
) {
    val colors = AppColors.LocalColors.current.surface.base.levels
    InitiumTopAppBar(
        modifier = modifier,
        title = {
            HeaderTitleComponent(title)
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    onBackClicked()
                },
            ) {
                // The right-pointing arrow is rotated 180 degrees so that it points left as a back
                // icon.
                PrimaryIconSmallComponent(
                    modifier = Modifier,
                    icon = AppIcons.LocalIcons.arrowRight,
                    rotation = 180f,
                )
            }
        },
        containerColor = colors.lvl1,
    )
}
