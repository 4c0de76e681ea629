/*
 * Draws a full-screen placeholder with a centred illustration, a title and a description. A
 * weighted spacer pushes the one action button to the bottom. Colours and text styles come from
 * AppTheme. The button passes its clicks straight to the router's onAction.
 */
package app.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.illustrations.EmptyPageIllustration
import app.designsystem.text.Text
import app.theme.colors.LabelColors
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import navigation4.Router
import theme.AppTheme
import theme2.ColorBrush.SolidBrush

@Composable
fun StubContent(
    router: Router,
    title: String,
    description: String,
    buttonTitle: String,
    innerPadding: PaddingValues
) {
    // The background comes from the main surface levels, not the LocalAppColors path used by the
    // price plan screen.
    val surfaceLvl1 = AppTheme.colors.surface.main.levels.lvl1
    val labelColors: LabelColors = AppTheme.colors.label
    val actionBarTitleStyle = AppTheme.typography.heading
    val actionBarMainStyle = AppTheme.typography.body

    // Background is applied before padding, so the lvl1 fill also covers the inner padding area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceLvl1)
            .padding(innerPadding),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // The illustration is fixed at 240 dp wide, with 64 dp above it and 24 dp below before the
        // title.
        Image(
            EmptyPageIllustration.getEmptyPage(currentComposer),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 64.dp, bottom = 24.dp)
                .width(240.dp)
        )

        Text(
            text = title,
            color = labelColors.primary,
            style = actionBarTitleStyle,
            textAlign = TextAlign.Center
        )

        // Side padding of 16 dp keeps the centred description off the screen edges.
        Text(
            text = description,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = labelColors.paragraph,
            style = actionBarMainStyle,
            textAlign = TextAlign.Center

        )

        // Because the column fills the screen, the weight takes all leftover height, which pins
        // the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // router::onAction is passed as a function reference, so each tap calls it directly with
        // no extra handling here.
        InitiumStandardButton(
            text = buttonTitle,
            onClick = router::onAction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            InitiumButtonDefaults.Size.Medium,
            colors = InitiumButtonDefaults.Colors.primary(
                brush = AppTheme.colors.accent.run {
                    // The button's fill is a solid brush of the theme's main accent colour.
                    SolidBrush(
                        main.color
                    )
                }
            )
        )

    }
}
