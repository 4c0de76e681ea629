/*
 * Renders the body of a bottom sheet that lists numbered instruction steps and ends with one
 * dismiss button. TelbeRaInstructionBottomSheet stacks a centred headline, a lazy list of steps
 * and the button in a column, drawing each step through AddTvOfferInstructionContent and the
 * button through BottomSheetButtons. The yellow sheetColor fills the circle behind every step
 * number, and the top-level instructionSteps list holds four fixed steps.
 */
package app.tvoffer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.collections.ImmutableList
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.text.Text
import app.telbera.TelbeRaInstruction
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme.AppTheme

/**
 * Fully opaque ARGB colour, drawn as the fill behind each step number.
 */
val sheetColor: Color = Color(0xFFFFD400)

val instructionSteps: List<TelbeRaInstruction> = listOf(
    TelbeRaInstruction(1, "Подключите здесь подписку на кино"),
    TelbeRaInstruction(2, "Авторизуйтесь в приложении «TV Интернет Дома 2.0» (привычные Вам логин и пароль)"),
    TelbeRaInstruction(3, "Подключите здесь подписку на кино"),
    TelbeRaInstruction(4, "Подключите здесь подписку на кино")
)

@Composable
fun AddTvOfferInstructionContent(instruction: TelbeRaInstruction) {
    // The 16dp bottom padding is what separates consecutive rows once they are stacked in the
    // list.
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        val (circle, text) = createRefs()
        // Step number drawn inside a filled circle
        Box(
            modifier = Modifier.size(32.dp).constrainAs(circle) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = instruction.step.toString(),
                modifier = Modifier.fillMaxSize().drawBehind { drawCircle(sheetColor) }.wrapContentSize(),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )
        }
        Text(
            text = instruction.description,
            modifier = Modifier.constrainAs(text) {
                top.linkTo(parent.top)
                start.linkTo(circle.end, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            },
            color = AppTheme.colors.label.secondary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun BottomSheetButtons(onDismissButtonTitle: String, onDismissButtonClick: () -> Unit) {
    // The end padding mirrors the column's 16dp start padding, so the full-width button is inset
    // 16dp on both sides.
    InitiumStandardButton(
        onDismissButtonTitle,
        onDismissButtonClick,
        Modifier.fillMaxWidth().padding(end = 16.dp),
        InitiumButtonDefaults.Size.Large,
        colors = InitiumButtonDefaults.Colors.ghostAccent()
    )
}

@Composable
fun TelbeRaInstructionBottomSheet(
    title: String?,
    dismissButtonTitle: String,
    onDismissButtonClick: () -> Unit,
    instructionSteps: ImmutableList<TelbeRaInstruction>
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title becomes an empty string, so the headline row is still laid out.
        Text(
            text = title ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )
        // A Spacer with no size of its own takes only its padding, so 16dp on every side gives a
        // 32dp vertical gap.
        Spacer(Modifier.padding(16.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // The parameter shadows the top-level list of the same name, so the rows come from
                // the caller's list.
                items(instructionSteps) { step ->
                    AddTvOfferInstructionContent(step)
                }
            }
        }
        Spacer(Modifier.padding(16.dp))
        BottomSheetButtons(dismissButtonTitle, onDismissButtonClick)
    }
}
