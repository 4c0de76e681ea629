/*
 * Splits an HTML agreement string into two parts and shows each part next to its own checkbox,
 * with tappable links. AdditionalAgreementContent cuts the text just after the first closing link
 * tag. Each part becomes an AnnotatedString through String.annotatedString, and
 * AgreementCheckboxContent renders it in a checkbox row. The caller owns both checked values and
 * only gets click callbacks. Link taps rely on the text layout that each row stores in
 * onTextLayout.
 */
package ui.login.content

import android.text.Spanned
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import my.beeline.hub.designsystem.component.controls.InitiumCheckbox
import androidx.compose.material.Text
import app.phone.toRichText
import app.theme.AppTheme
@Composable
fun AdditionalAgreementContent(
    text: String,
    firstCheckboxVal: Boolean,
    secondCheckboxVal: Boolean,
    modifier: Modifier = Modifier,
    onFirstCheckboxClick: (Boolean) -> Unit,
    onSecondCheckboxClick: (Boolean) -> Unit
) {
    // The main agreement ends right after the first closing link tag
    val indexEnd = remember(text) { text.indexOf("</a>").let { if (it < 0) text.length else it + 4 } }
    // If the text has no closing link tag, the whole text becomes the main agreement.
    val mainAgreementText = remember(text) { text.substring(startIndex = 0, endIndex = indexEnd) }
    // In that example the rest is " and data, more", so the second checkbox text is "and data".
    // When there is no link tag, the rest is empty and so is this text.
    val personalDataText = remember(text) {
        text.substring(startIndex = indexEnd).split(",").first().trimStart()
    }

    // The HTML is parsed on every composition because the extension reads theme colours, while the
    // remembered copy below changes only when the text changes.
    val mainAgreementAnnotated: AnnotatedString = mainAgreementText.annotatedString()
    val mainAgreementString: AnnotatedString = remember(mainAgreementText) {
        buildAnnotatedString { append(mainAgreementAnnotated) }
    }
    val personalDataAnnotated: AnnotatedString = personalDataText.annotatedString()
    val personalDataString: AnnotatedString = remember(personalDataText) {
        buildAnnotatedString { append(personalDataAnnotated) }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AgreementCheckboxContent(
            text = mainAgreementString,
            checked = firstCheckboxVal,
            onCheckboxClick = onFirstCheckboxClick
        )
        AgreementCheckboxContent(
            text = personalDataString,
            checked = secondCheckboxVal,
            onCheckboxClick = onSecondCheckboxClick
        )
    }
}

@Composable
fun AgreementCheckboxContent(
    text: AnnotatedString,
    checked: Boolean,
    onCheckboxClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the latest layout so a tap position can be mapped to a character. It stays null until
    // the first layout, and taps before that do nothing.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        InitiumCheckbox(
            checked = checked,
            onCheckedChange = onCheckboxClick,
        )
        Text(
            text = text,
            style = AppTheme.typography.paragraph,
            color = AppTheme.colors.label.secondary,
            modifier = Modifier.pointerInput(text) {
                detectTapGestures { position ->
                    // Opens the link annotated at the tapped character, if any
                    val layout = layoutResult.value ?: return@detectTapGestures
                    val offset = layout.getOffsetForPosition(position)
                    // Uses the first annotation of any tag that covers the tapped character, and
                    // treats its item as a URI.
                    text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
                }
            },
            onTextLayout = { layoutResult.value = it }
        )
    }
}

@Composable
fun String.annotatedString(): AnnotatedString {
    // Raw newlines are collapsed by HTML parsing, so they are turned into explicit line breaks
    // first.
    val text = this.replace("\n", "<br>")
    val spanned: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val shortAgreementTextHtml = spanned.toRichText(
        SpanStyle(
            color = AppTheme.colors.label.secondary,
            textDecoration = TextDecoration.Underline
        ),
        AppTheme.colors.label.paragraph
    )
    return shortAgreementTextHtml
}
