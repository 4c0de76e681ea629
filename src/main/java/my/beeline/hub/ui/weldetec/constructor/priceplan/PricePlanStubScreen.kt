/*
 * Renders a full-screen placeholder with an image, a centered title and description, and a bottom
 * button that calls the router's exit. The caller supplies every text and the scaffold's inner
 * padding, and a private composable renders it with fixed sample strings.
 */
package my.beeline.hub.ui.weldetec.constructor.priceplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.navigation.Router

@Composable
fun PricePlanStubScreen(
    router: Router,
    title: String,
    description: String,
    buttonTitle: String,
    innerPadding: PaddingValues
) {
    // The background is applied before the padding, so the theme's primary color also fills the
    // area covered by innerPadding.
    Column(
        modifier = Modifier.fillMaxSize().background(InitiumTheme.colors.backgroundColors.primary)
            .padding(innerPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services skip the image. Its 64dp top and
        // 24dp bottom padding set the gap above the title.
        Image(
            painter = painterResource(R.drawable.ic_stub_empty),
            contentDescription = null,
            modifier = Modifier.padding(top = 64.dp, bottom = 24.dp)
        )
        Text(
            text = title,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
            textAlign = TextAlign.Center
        )
        // Unlike the title, the description has 16dp side padding to keep long text off the screen
        // edges.
        Text(
            text = description,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        // The weighted spacer takes all height left in the column, which pushes the button to the
        // bottom.
        Spacer(Modifier.weight(1f))
        // Because fillMaxWidth comes before padding, the button spans the full width minus 16dp on
        // each side.
        InitiumStandardButton(
            text = buttonTitle,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = router::exit,
            size = InitiumButtonDefaults.Size.Medium,
            colors = ButtonDefaults.buttonColors(backgroundColor = InitiumTheme.colors.buttonColors.neutral)
        )
    }
}

@Composable
private fun PricePlanStubScreenPreview() {
    // Uses a directly constructed Router and zero inner padding.
    PricePlanStubScreen(
        router = Router(),
        title = "\u0417\u0434\u0435\u0441\u044c \u043f\u043e\u043a\u0430 \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435\u0442",
        description = "\u0423\u0436\u0435 \u0441\u043e\u0432\u0441\u0435\u043c \u0441\u043a\u043e\u0440\u043e \u043c\u043e\u0436\u043d\u043e \u0431\u0443\u0434\u0435\u0442 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0442\u044c\n\u0438 \u0438\u0437\u043c\u0435\u043d\u044f\u0442\u044c \u0442\u0430\u0440\u0438\u0444\u044b",
        buttonTitle = "\u041d\u0430 \u0433\u043b\u0430\u0432\u043d\u0443\u044e",
        innerPadding = PaddingValues(0.dp)
    )
}
