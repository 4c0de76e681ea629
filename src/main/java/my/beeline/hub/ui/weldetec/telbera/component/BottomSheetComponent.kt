/*
 * Renders a bottom sheet with a centered title, a numbered list of instruction steps and one
 * dismiss button. TelbeRaInstructionBottomSheet stacks these in a column. Its lazy list passes
 * each TelbeRaInstruction to AddTvOfferInstructionContent, and BottomSheetButtons sits at the
 * bottom. Each step shows its number inside a filled circle drawn in accentColor, with the
 * description placed beneath it. The preview sends the private sample instructions through the
 * same path.
 */
package my.beeline.hub.ui.weldetec.telbera.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.ui.weldetec.telbera.TelbeRaInstruction

import okhttp3.internal.immutableListOf

@Composable
fun BottomSheetButtons(
    onDismissButtonTitle: String,
    onDismissButtonClick: () -> Unit
) {
    // The end padding of 16dp pairs with the parent column's start-only padding of 16dp, so the
    // button is inset by 16dp on both sides.
    InitiumStandardButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        text = onDismissButtonTitle,
        size = InitiumButtonDefaults.Size.Large,
        colors = InitiumButtonDefaults.Colors.secondary(),
        onClick = onDismissButtonClick
    )
}

@Composable
fun TelbeRaInstructionBottomSheet(
    title: String?,
    dismissButtonTitle: String,
    onDismissButtonClick: () -> Unit,
    instructionList: ImmutableList<TelbeRaInstruction>
) {
    // Only the start and bottom are padded here, so a child that needs a right-hand inset has to
    // add it itself, as the button does.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = title ?: "",
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // One row is built per instruction, in list order. No key is given, so rows are
                // identified by position. The number shown comes from each instruction's step
                // field, not from its index.
                items(instructionList.value) { instruction ->
                    AddTvOfferInstructionContent(instruction = instruction)
                }
            }
        }
        // Padding on all sides of an empty Spacer gives 16dp top plus 16dp bottom, so this gap is
        // 32dp tall, twice the 16dp height spacer above the list.
        Spacer(modifier = Modifier.padding(16.dp))
        BottomSheetButtons(
            onDismissButtonTitle = dismissButtonTitle,
            onDismissButtonClick = onDismissButtonClick
        )
    }
}

@Preview
@Composable
fun TelbeRaInstructionBottomSheetPreview() {
    TelbeRaInstructionBottomSheet(
        title = "Как работает подписка?",
        dismissButtonTitle = "Понятно",
        onDismissButtonClick = {},
        instructionList = ImmutableList(instructions)
    )
}

@Composable
private fun AddTvOfferInstructionContent(instruction: TelbeRaInstruction) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {

        // One reference is for the number circle and one is for the description text below it.
        val (stepBox, stepDescription) = createRefs()

        Box(
            modifier = Modifier
                .size(32.dp)
                .constrainAs(stepBox) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.CenterStart
        ) {
            // fillMaxSize and drawBehind come before wrapContentHeight, so the circle is drawn
            // across the full 32dp box. The digit is then centered vertically inside that box.
            Text(
                text = instruction.step.toString(),
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind { drawCircle(color = accentColor) }
                    .wrapContentHeight(),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.body2Medium,
                textAlign = TextAlign.Center
            )
        }

        Text(
            text = instruction.description,
            modifier = Modifier
                .constrainAs(stepDescription) {
                    // Linking to both parent edges centers the description horizontally. Its top
                    // is 8dp below the circle, so the number and the text stack vertically rather
                    // than side by side.
                    linkTo(start = parent.start, end = parent.end)
                    top.linkTo(stepBox.bottom, margin = 8.dp)
                },
            color = InitiumTheme.colors.textColors.paragraph,
            style = InitiumTheme.typography.subtitle1,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * This sample data is used only by the preview, which wraps it in ImmutableList.
 */
private val instructions = immutableListOf(
    TelbeRaInstruction(
        step = 1,
        description = "Подключите здесь подписку на кино"
    ),
    TelbeRaInstruction(
        step = 2,
        description = "Авторизуйтесь в приложении «TV Интернет Дома 2.0» (привычные Вам логин и пароль)"
    ),
    TelbeRaInstruction(
        step = 3,
        description = "Подключите здесь подписку на кино"
    ),
    TelbeRaInstruction(
        step = 4,
        description = "Подключите здесь подписку на кино"
    )
)

/**
 * The fill color for the step-number circles.
 */
private val accentColor = Color(0xFFFFD400)
