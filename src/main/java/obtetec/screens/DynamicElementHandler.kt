/*
 * Renders a list of Element descriptions as a centred Compose column, picking a widget by matching
 * each elementType string exactly, so unknown types draw nothing. Typed input leaves through
 * onInputChanged as a field type, an empty id and the new text, and taps leave through onAction as
 * a new empty Action. The two list types call this same function again for their children. Those
 * nested calls pass on the callbacks, but showRetryButton, retryText and modifier fall back to
 * their defaults. Input text is held in remembered state tied to the element's place in the
 * composition.
 */
package obtetec.screens

import my.beeline.hub.design.component.AccountNumberTextField
import app.design.component.ImageComponent
import app.designsystem.text.Text
import app.designsystem.textfield.AppTextField
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import input.InputFieldType
import logging.AppLogger
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import theme.AppTheme
import ui.otp.OtpPinInput
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun DynamicElementHandler(
    elements: List<Element>?,
    onAction: (Action) -> Unit,
    onInputChanged: (InputFieldType, String, String) -> Unit,
    onButtonElement: (@Composable (Element) -> Unit)? = null,
    showRetryButton: Boolean = false,
    retryText: String? = null,
    modifier: Modifier = Modifier
) {
    // Read once during composition, because the help-text click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null list gives an empty column, and elements are drawn in list order.
        elements?.forEach { element ->
            when (element.elementType) {
                "TEXT" -> {
                    // A null text is drawn as an empty Text rather than skipping the element.
                    val text = element.text ?: ""
                    Text(
                        text = text,
                        modifier = Modifier,
                        color = AppTheme.colors.label.secondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }

                "TITLE" -> {
                    val text = element.text ?: ""
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 32.dp),
                        color = AppTheme.colors.label.primary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                    // Adds an 8dp gap between the title and whatever element follows it.
                    Spacer(modifier = Modifier.size(8.dp))
                }

                "ICON" -> {
                    val url = element.url
                    if (!url.isNullOrEmpty()) {
                        // The match ignores case, so "SUCCESS" or "Success" both draw the bundled
                        // check drawable. Any other non-empty url is treated as a path, joined to
                        // a fixed host and loaded at 200dp inside 20dp of padding.
                        if (url.lowercase() == "success") {
                            val id = app.design.root.R.drawable.check
                            Image(
                                painter = painterResource(id = id),
                                contentDescription = null
                            )
                        } else {
                            ImageComponent(
                                url = "https://operator.example${element.url}",
                                modifier = Modifier
                                    .padding(20.dp)
                                    .size(200.dp)
                            )
                        }
                    }

                }

                "CODE" -> {
                    // In retry mode the caller's text replaces the element's own and the field is
                    // disabled. For example, showRetryButton = true with retryText = "Resend"
                    // shows "Resend" even if element.retryText is set. Nested lists always run
                    // with showRetryButton false, so a CODE element inside a list shows its own
                    // retryText.
                    val retryTextToShow = if (showRetryButton) retryText else element.retryText
                    // Each entered code is reported as InputFieldType.CODE with an empty id, and a
                    // resend sends a blank Action instead of one built from the element.
                    OtpPinInput(
                        onEvent = { code ->
                            onInputChanged(InputFieldType.CODE, "", code)
                        },
                        onResend = {
                            onAction(Action())
                        },
                        text = retryTextToShow,
                        enabled = !showRetryButton,
                        0,
                        errorMessage = element.errorMessage
                    )
                }

                "BUTTON" -> {
                    // When a renderer is supplied it handles every BUTTON element, so neither the
                    // default button nor onAction is used for them.
                    if (onButtonElement != null) {
                        onButtonElement.invoke(element)
                    } else {
                        // The fallback button sends a new empty Action, so the receiver cannot
                        // tell which button was tapped.
                        InitiumStandardButton(
                            text = element.text ?: "",
                            onClick = { onAction(Action()) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                "DOT_TEXT" -> {
                    // Draws a bullet row made of an 8dp accent-coloured circle, a gap and then the
                    // text.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .clipToBounds()
                                .background(AppTheme.palette.base.accent.color)
                        )
                        // Padding of 8dp on every side gives this Spacer a width of 16dp between
                        // the dot and the text.
                        Spacer(
                            modifier = Modifier.padding(8.dp)
                        )
                        Text(
                            text = element.text ?: "",
                            color = AppTheme.colors.label.secondary,
                            style = AppTheme.typography.body
                        )
                    }
                }

                "VERTICAL_LIST" -> {
                    // A null or empty child list draws nothing, not even an empty column.
                    if (!element.elements.isNullOrEmpty()) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The nested call takes the child list as a whole, so children stack
                            // vertically in its own inner Column.
                            DynamicElementHandler(
                                element.elements,
                                onAction,
                                onInputChanged,
                                onButtonElement
                            )
                        }
                    }
                }

                "HORIZONTAL_LIST" -> {
                    // The children sit in a Row, but each one still gets its own inner Column from
                    // the nested call.
                    if (!element.elements.isNullOrEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each child gets its own nested call so the children sit side by
                            // side in this Row; onButtonElement is passed on as in the vertical case.
                            element.elements?.forEach { child ->
                                DynamicElementHandler(
                                    listOf(child),
                                    onAction,
                                    onInputChanged,
                                    onButtonElement
                                )
                            }
                        }
                    }
                }

                "SPACER" -> {
                    // SideEffect runs after every successful recomposition, so the element is
                    // logged again each time this branch recomposes.
                    SideEffect {
                        AppLogger.log(element.toString())
                    }
                    // Weight takes a share of the parent Column's leftover height. If both
                    // fillEmptySpace and size are set, both spacers are added.
                    if (element.fillEmptySpace == true) {
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Size is read as dp, so a size of 24 gives a 24dp gap.
                    if (element.size != null) {
                        Spacer(
                            modifier = Modifier.height(element.size!!.dp)
                        )
                    }
                }

                "INPUT" -> {
                    // An inputType other than PHONE or CODE draws no field, but the help text and
                    // the trailing spacer below still appear.
                    when (element.inputType) {
                        "PHONE" -> {
                            // The state survives recomposition but always starts empty when the
                            // element enters composition. It is never seeded from the element.
                            var phone by remember {
                                mutableStateOf("")
                            }
                            AccountNumberTextField(
                                text = phone,
                                onTextChange = { newValue ->
                                    phone = newValue
                                    onInputChanged(
                                        InputFieldType.PHONE,
                                        "",
                                        newValue
                                    )
                                },
                                placeholder = element.placeholder
                            )
                        }

                        "CODE" -> {
                            // The field keeps its own copy of the code so it can show the counter.
                            // The same text is also sent upward on every change.
                            var code by remember {
                                mutableStateOf("")
                            }
                            // The counter shows the current length over 4, so typing "12" shows "2
                            // / 4". The counter only displays the length.
                            AppTextField(
                                value = code,
                                onValueChange = { newValue ->
                                    code = newValue
                                    onInputChanged(
                                        InputFieldType.CODE,
                                        "",
                                        newValue
                                    )
                                },
                                supportingText = "${code.length} / 4",
                                placeholder = {
                                    Text(text = element.placeholder ?: "")
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Phone,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions.Default,
                                singleLine = true,
                                maxLines = 1
                            )
                        }
                    }
                    // Help text appears only when it is non-null and non-empty.
                    if (element.helpText != null && element.helpText?.isNotEmpty() == true) {
                        // This call is not inside SideEffect, so it logs on every composition of
                        // this branch.
                        AppLogger.log("Kat4XXXXX: ${element.helpText}")
                        Spacer(
                            modifier = Modifier.padding(8.dp)
                        )
                        // Tapping the help text shows the same text again as a short toast, using
                        // the context captured above.
                        Text(
                            text = element.helpText ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    Toast.makeText(context, element.helpText, Toast.LENGTH_SHORT).show()
                                }),
                            color = AppTheme.colors.text.link,
                            style = AppTheme.typography.caption
                        )
                    }
                    // Padding of 18dp on each side makes this Spacer 36dp tall, and it follows
                    // every INPUT element whatever its type.
                    Spacer(
                        modifier = Modifier.padding(18.dp)
                    )
                }
            }
        }
    }
}
