/*
 * Wraps the material Text composable in two entry points, and lets callers push a text style to
 * both text libraries at once. ProvideTextStyle merges a style into the ambient material and
 * material3 styles for everything inside its content. Text reads the ambient material style by
 * default, so it picks that merge up. InlineContentText unwraps an InlineContentMap into inline
 * content, but its default style is the theme's body1 rather than the ambient style.
 */
@file:JvmName("TextKt")

package app.designsystem.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun ProvideTextStyle(
    value: TextStyle,
    content: @Composable () -> Unit
) {
    // Merged onto the current material style, so any field left unspecified in value keeps its
    // ambient value.
    val mergedStyle = LocalTextStyle.current.merge(value)
    // The material3 local is merged onto its own current value, so the two locals can differ if
    // their previous values differed; material3 text inside content sees this one.
    CompositionLocalProvider(androidx.compose.material3.LocalTextStyle provides androidx.compose.material3.LocalTextStyle.current.merge(value),
          LocalTextStyle provides mergedStyle,
          content = content)
}

@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    minLines: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) {
    // Every parameter is forwarded unchanged; with no style passed, the nearest provider of the
    // material LocalTextStyle decides the look.
    androidx.compose.material.Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
        textAlign = textAlign,
        letterSpacing = letterSpacing,
        minLines = minLines,
        softWrap = softWrap,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * There is no fontWeight parameter here, so weight can only be set through style.
 */
@Composable
fun InlineContentText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: InlineContentMap = InlineContentMap(),
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    minLines: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    style: TextStyle = MaterialTheme.typography.body1
) {
    // A null onTextLayout becomes a no-op lambda before forwarding, so the material Text always
    // receives a callback.
    androidx.compose.material.Text(
        text = text,
        modifier = modifier,
        inlineContent = inlineContent.items,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        lineHeight = lineHeight,
        textAlign = textAlign,
        letterSpacing = letterSpacing,
        minLines = minLines,
        softWrap = softWrap,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout ?: {},
        style = style
    )
}
