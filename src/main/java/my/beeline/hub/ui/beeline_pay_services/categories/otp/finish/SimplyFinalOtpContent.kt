/*
 * Renders the closing success screen of the OTP flow from a SimplyFinalOtpComponent: a centred
 * block with an icon, the component's title and subtitle, and a full-width button at the bottom.
 * The composable only reads title, subTitle and buttonLabel and forwards button clicks to finish,
 * so every text and the exit action come from the component.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.finish

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun SimplyFinalOtpContent(
    component: SimplyFinalOtpComponent,
    modifier: Modifier = Modifier
) {
    // The Box stacks its children, so the centred Column and the bottom-aligned button share one
    // 16dp-padded area and are placed independently of each other.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative icon: the null contentDescription keeps it out of accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_success_thinner),
                contentDescription = null,
                modifier = Modifier
                    .size(105.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = component.title,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = component.subTitle,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.subtitle1
            )
        }
        // The reference component::finish is called on each tap; the button is pinned to the
        // bottom edge instead of following the text.
        InitiumButton(
            onClick = component::finish,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Text(text = component.buttonLabel)
        }
    }
}
