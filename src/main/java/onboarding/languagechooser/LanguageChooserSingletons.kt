/*
 * Provides shared composable text slots for the language chooser, each drawing its text centred
 * across the full available width.
 */
package onboarding.languagechooser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

object LanguageChooserSingletons {

    /**
     * Title slot using the theme's h4 typography.
     */
    val titleText: @Composable ((String) -> Unit) = { text ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h4,
        )
    }

    /**
     * Supporting text in the theme's secondary text colour with the default Text style.
     */
    val colorText: @Composable ((String) -> Unit) = { text ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = InitiumTheme.colors.textColors.secondary,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * minLines = 2 keeps at least two lines of height even when the text fits on one line, using
     * h3 typography.
     */
    val bodyText: @Composable ((String) -> Unit) = { text ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            minLines = 2,
            style = InitiumTheme.typography.h3,
        )
    }
}
