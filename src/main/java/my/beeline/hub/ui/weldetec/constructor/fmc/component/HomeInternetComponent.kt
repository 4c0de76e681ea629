/*
 * Stateless Compose screens for the home internet step of the constructor flow.
 * HomeInternetSpeedEdit lays out a horizontally scrolling row of speed cards, a one-line caption
 * and, optionally, a rented router block, and it passes every click up to the caller's callbacks.
 * HomeInternetStepDone shows the summary of the chosen speed with an edit button. Neither keeps
 * its own state, so the caller must supply new data for a click to change what is shown. Two
 * previews render sample data.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.weldetec.constructor.fmc.InternetSpeed

/**
 * The caller's modifier comes first in the chain, so the full width and the 16dp horizontal
 * padding are applied on top of whatever the caller set.
 */
@Composable
fun HomeInternetSpeedEdit(
    modifier: Modifier = Modifier,
    internetSpeedCardPlan: List<InternetSpeed>,
    internetSpeedBottomTitle: String,
    onCardClick: (InternetSpeed) -> Unit,
    showRentedDevice: Boolean,
    rentedTitle: String?,
    rentedDescription: String?,
    rentedPrice: String?,
    onRentRouterClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // Keying by id keeps each card's identity when the list changes, so ids must be unique
            // within the list; the preview uses 0, 1 and 2.
            items(
                internetSpeedCardPlan,
                key = { it.id }
            ) { item ->
                SelectableCard(
                    item = item,
                    onCardClick = { onCardClick(item) },
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // With maxLines = 1, a caption longer than the row is cut off.
        Text(
            text = internetSpeedBottomTitle,
            modifier = Modifier.fillMaxWidth(),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1,
            maxLines = 1,
        )
        // Padding on an empty Spacer gives it 16dp on each side, so the gap is 32dp tall, against
        // the 8dp gap above the caption.
        Spacer(modifier = Modifier.padding(16.dp))
        if (showRentedDevice) {
            // The rented strings are read only in this branch; orEmpty turns a null into an empty
            // string, so RentedDevice never receives null text.
            RentedDevice(
                title = rentedTitle.orEmpty(),
                description = rentedDescription.orEmpty(),
                cost = rentedPrice.orEmpty(),
                enabled = true,
                onClick = { onRentRouterClick() },
            )
            // The spacer has no content, so the 32dp bottom padding becomes its height.
            Spacer(modifier = Modifier.padding(bottom = 32.dp))
        }
    }
}

/**
 * Fills the available width and height and paints the primary background behind the summary.
 */
@Composable
fun HomeInternetStepDone(
    speedTitle: String,
    description: String,
    buttonTitle: String,
    onChangeButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = InitiumTheme.colors.backgroundColors.primary),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = speedTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = InitiumTheme.typography.subtitle1Medium
        )
        // No colour is given here, unlike the title above, so this text uses the Text default.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = InitiumTheme.typography.body2,
        )
        StepEditButton(
            buttonTitle = buttonTitle,
            onClick = onChangeButtonClick
        )
    }
}

@Preview
@Composable
private fun PreviewHomeInternetSpeedCard() {
    // Sample data with the third card selected and showRentedDevice set to true, so the router
    // block is rendered.
    HomeInternetSpeedEdit(
        internetSpeedCardPlan = listOf(
            InternetSpeed(
                id = 0,
                value = "200",
                unit = "Мбит/с",
                selected = false,
                mainSoc = InternetSpeed.MainSoc("", 0.0),
                availablePricePlan = emptyList(),
            ),
            InternetSpeed(
                id = 1,
                value = "500",
                unit = "Мбит/с",
                selected = false,
                mainSoc = InternetSpeed.MainSoc("", 0.0),
                availablePricePlan = emptyList(),
            ),
            InternetSpeed(
                id = 2,
                value = "1",
                unit = "Гбит/с",
                selected = true,
                mainSoc = InternetSpeed.MainSoc("", 0.0),
                availablePricePlan = emptyList(),
            ),
        ),
        internetSpeedBottomTitle = "Макс. скорость: до 1 Гбит/с",
        onCardClick = {},
        showRentedDevice = true,
        rentedTitle = "Вы арендуете 1 роутер",
        rentedDescription = "Хорошему интернету нужен хороший роутер",
        rentedPrice = "500₸ в месяц",
        onRentRouterClick = {},
    )
}

@Preview
@Composable
private fun PreviewHomeInternetStepDone() {
    // Sample data for the completed step.
    HomeInternetStepDone(
        speedTitle = "До 1 Гбит/c",
        description = "Скорость интернета",
        buttonTitle = "Изменить",
        onChangeButtonClick = {}
    )
}
