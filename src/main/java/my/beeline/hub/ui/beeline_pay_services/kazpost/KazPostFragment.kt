/*
 * Shows a Compose UI inside a fragment and defines a numbered list of instruction steps. The
 * fragment builds its view with fragmentComposeView, wraps the content in InitiumTheme and passes
 * the locale from the injected LocalizationManager to ActionClickWrapper. KazPostScreen reads a
 * title and five instruction strings from resources and renders each one through KazPostItem with
 * its 1-based number. It draws a connector line under every step except the last, then shows
 * commissionText below the list. Preview functions render the item and the screen with fixed
 * inputs.
 */
package my.beeline.hub.ui.beeline_pay_services.kazpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.inject
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.R

class KazPostFragment :Fragment() {

    /**
     * Koin's inject resolves this lazily, on first access, which happens when the composition
     * reads currentLocale.
     */
    private val lm by inject<LocalizationManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            // The current locale and an empty action lambda go to the wrapper, and the result is
            // then invoked with fragment = this.
            ActionClickWrapper(lm.currentLocale) {
            }.invoke(fragment = this)
        }
    }
}

/**
 * Draws one step: the number on a light circle, the text beside it, and, when showDivider is true,
 * a 1dp by 24dp accent line below that links it to the next step.
 */
@Composable
fun KazPostItem(number: Int, text: String, showDivider: Boolean = true) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Text(
                text = number.toString(),
                modifier = Modifier
                    .drawBehind {
                        // drawBehind comes before padding, so it draws over the padded bounds.
                        // drawCircle's default radius is half the smaller side, so the circle
                        // fills that area behind the digit.
                        drawCircle(color = Color(0xFFF1F1F4))
                    }
                    .padding(10.dp)
            )
            // weight(1f) gives the text all the width left after the number, so long text wraps
            // instead of widening the row.
            Text(modifier = Modifier.weight(1f).padding(horizontal = 8.dp), text = text)
        }

        // Vertical connector line leading to the next step
        if (showDivider) {
            // The padding sits outside size, so the box stays 1dp wide and 24dp tall and is
            // shifted 16dp from each side.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(width = 1.dp, height = 24.dp)
                    .background(InitiumTheme.colors.primaryAccentColor)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewKazPostItem() {
    InitiumTheme {
        // showDivider keeps its default of true here, so the preview also shows the connector
        // line.
        KazPostItem(
            number = 1,
            text = "Открыть приложение, перейти в раздел \"Платежи и переводы\""
        )
    }
}

@Composable
fun KazPostScreen(commissionText: String, onBackNavigation: () -> Unit) {
    Scaffold(modifier = Modifier.fillMaxSize(), backgroundColor = InitiumTheme.colors.primaryBackgroundColor) {
        // Scaffold's content padding is applied first, then 16dp margins on the top and sides with
        // none at the bottom. verticalScroll comes last, so the whole padded column scrolls.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(it)
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(text = stringResource(R.string.kazpost_instruction_title), style = InitiumTheme.typography.subtitle1Medium)

            Spacer(modifier = Modifier.height(16.dp))

            // The order of this list sets the step numbers. A sixth string would be numbered 6 and
            // would also become the step without a connector.
            val items = listOf(
                stringResource(R.string.kazpost_instruction_1),
                stringResource(R.string.kazpost_instruction_2),
                stringResource(R.string.kazpost_instruction_3),
                stringResource(R.string.kazpost_instruction_4),
                stringResource(R.string.kazpost_instruction_5)
            )
            // Example: with five items, lastIndex is 4, so indices 0 to 3 draw connectors and step
            // 5 at index 4 does not. An empty list draws no steps.
            items.forEachIndexed { index, item ->
                KazPostItem(number = index + 1, text = item, showDivider = index != items.lastIndex)
            }

            Spacer(modifier = Modifier.height(16.dp))
            Text(text = commissionText)
        }
    }
}

@Preview
@Composable
fun PreviewKazPostScreen() {
    InitiumTheme {
        // Uses a sample commission text and a no-op back callback.
        KazPostScreen("Commission: 0%", {})
    }
}
