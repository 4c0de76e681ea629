/*
 * Draws a full-screen dimmed overlay with a centered card that shows a title, a body text and one
 * or two uppercase text buttons, all taken from a DialogTexts value. Tapping the dimmed area calls
 * onDismiss only when that callback is supplied. The card blocks taps so they never reach the
 * overlay. The second button appears only when onAdditionalButtonClick is non-null, and it runs
 * that callback.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * ARGB value with alpha 0xB3 (179 of 255, about 70 percent opaque) over black, so the screen
 * behind stays faintly visible. The getter builds a new Color on each read.
 */
private val scrimColor: Color
    get() = Color(0xB3000000)

/**
 * The caller decides how the dialog closes. With no onDismiss the overlay ignores taps, so only
 * the buttons can end the dialog, and only if their callbacks hide it.
 */
@Composable
fun DeleteNotificationsDialog(
    dialogTexts: DialogTexts,
    onPositiveButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    onAdditionalButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The clickable uses enabled rather than always being attached, so a null onDismiss leaves the
    // overlay inert instead of running an empty handler.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .clickable(enabled = onDismiss != null) { onDismiss?.invoke() },
        color = scrimColor
    ) {
        // wrapContentSize centers the card inside the full-screen Surface. Padding is applied
        // before background, so the 40dp side margins stay transparent rather than painted. The
        // trailing empty clickable, with no indication, absorbs taps on the card without a ripple,
        // so they do not fall through to the overlay's dismiss handler.
        Box(
            Modifier
                .wrapContentSize()
                .padding(horizontal = 40.dp)
                .background(
                    color = InitiumTheme.colors.backgroundColors.primary,
                    shape = InitiumTheme.shapes.medium
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = dialogTexts.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = InitiumTheme.typography.h3
                )

                Text(
                    text = dialogTexts.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    style = InitiumTheme.typography.body1
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // This button is always shown. It displays buttonPositiveText and runs
                    // onPositiveButtonClick.
                    Text(
                        text = dialogTexts.buttonPositiveText.uppercase(),
                        modifier = Modifier.clickable { onPositiveButtonClick() },
                        color = InitiumTheme.colors.textColors.informative,
                        style = InitiumTheme.typography.button
                    )

                    // Padding comes before clickable, so the 40dp gap from the first button is not
                    // part of the tap area.
                    onAdditionalButtonClick?.let {
                        Text(
                            text = dialogTexts.buttonNegativeText.uppercase(),
                            modifier = Modifier
                                .padding(start = 40.dp)
                                .clickable(onClick = it),
                            color = InitiumTheme.colors.textColors.negative,
                            style = InitiumTheme.typography.button
                        )
                    }
                }
            }
        }
    }
}

/**
 * No onDismiss is passed, so the preview overlay is not clickable. Passing onAdditionalButtonClick
 * makes both buttons render.
 */
@Preview
@Composable
private fun DeleteNotificationsDialogPreview() {
    DeleteNotificationsDialog(
        dialogTexts = DialogTexts(
            "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435",
            "\u0412\u044b \u0442\u043e\u0447\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u044d\u0442\u043e \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435?",
            "\u0423\u0434\u0430\u043b\u0438\u0442\u044c",
            "\u041e\u0442\u043c\u0435\u043d\u0430"
        ),
        onPositiveButtonClick = {},
        onAdditionalButtonClick = {}
    )
}
