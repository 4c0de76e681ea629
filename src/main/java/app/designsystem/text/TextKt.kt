package app.designsystem.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import basetext.BaseTextLocals
import font.FontStyleSet
import androidx.compose.ui.graphics.Color
import material.MaterialText
import app.graphics.brush.FontWeightValues
import app.graphics.brush.TextAlignStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.designsystem.theme.ButtonStyles
import unit.TextUnits

@Composable
fun ProvideTextStyle(
    value: TextStyle,
    content: @Composable () -> Unit
) {
    // The same value is merged into both text-style locals so both text stacks see one override.
    // Fields set in value replace the current ones, and unset fields are inherited.
    val mergedStyle = MaterialText.LocalTextStyle.current.merge(value)
    CompositionLocalProvider(BaseTextLocals.LocalTextStyle provides BaseTextLocals.LocalTextStyle.current.merge(value),
          MaterialText.LocalTextStyle provides mergedStyle,
          content = content)
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified,
    fontSize: Long = TextUnits.Unspecified,
    fontStyle: FontStyleSet? = null,
    lineHeight: Long = TextUnits.Unspecified,
    fontWeight: FontWeightValues? = null,
    textAlign: TextAlignStyle? = null,
    letterSpacing: Long = TextUnits.Unspecified,
    minLines: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = MaterialText.LocalTextStyle.current
) {
    MaterialText.Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
        textAlignStyle = textAlign,
        letterSpacing = letterSpacing,
        minLines = minLines,
        softWrap = softWrap,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = style
    )
}

@Composable
fun InlineContentText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: InlineContentMap = InlineContentMap(),
    color: Long = Color.Unspecified,
    fontSize: Long = TextUnits.Unspecified,
    fontStyle: FontStyleSet? = null,
    lineHeight: Long = TextUnits.Unspecified,
    textAlign: TextAlignStyle? = null,
    letterSpacing: Long = TextUnits.Unspecified,
    minLines: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    onTextLayout: ((Any) -> Unit)? = {},
    style: TextStyle = ButtonStyles.defaultStyle.current.body1
) {
    MaterialText.RichText(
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
        onTextLayout = onTextLayout,
        style = style
    )
}
