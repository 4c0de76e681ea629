/*
 * Shows two Compose screens of the internet step. The edit screen lists the speed plans as
 * selectable cards, then a title, and adds a router rental card only while the caller passes
 * isSelected. The done screen shows a title and a description on the main background. Neither
 * function keeps state: the caller owns the plan list and selection and receives taps through
 * onCardClick and onRentRouterClick.
 */
@file:JvmName("HomeInternetComponentKt")

package app.fmc.constructor2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import app.ui.components.spacer

@Composable
fun showInternetSpeedEdit(
    modifier: Modifier = Modifier,
    // Список тарифных планов для отображения
    internetSpeedCardPlan: List<app.fmc.constructor.InternetSpeed>,
    title: String?,
    onCardClick: (app.fmc.constructor.InternetSpeed) -> Unit,
    // Состояние выбора роутера
    isSelected: Boolean,
    subtitle: String?,
    hint: String?,
    tag: String?,
    // Обработчик клика по карточке аренды роутера
    onRentRouterClick: () -> Unit,
) {

    // The 16dp horizontal padding applies to every child, so the list, title and rental card share
    // one left edge.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each plan becomes one card, and its lambda captures that card, so onCardClick
            // receives exactly the plan that was tapped rather than an index.
            items(internetSpeedCardPlan) { card ->
                selectableCard(
                    item = card,
                    onClick = {
                        onCardClick(
                            card
                        )
                    },
                )
            }
        }

        spacer(Modifier.padding(8.dp))

        // The title is nullable and is passed through unchanged; the design system Text takes
        // String? here.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.subtitle,
        )

        spacer(Modifier.padding(horizontal = 16.dp, vertical = 6.dp))

        // Карточка аренды роутера
        if (isSelected) {

            // The card is only composed when isSelected is true, so it is always drawn as
            // selected, and null texts are shown as empty strings.
            rentedDevice(
                subtitle = subtitle ?: "",
                hint = hint ?: "",
                tag = tag ?: "",
                isSelected = true,
                onClick = onRentRouterClick
            )

            // The 32dp bottom gap exists only together with the rental card, so an unselected
            // screen ends right after the title spacer.
            spacer(Modifier.padding(bottom = 32.dp))
        }


    }


}

/**
 * Fills the whole screen. The description has no top padding, so it sits directly under the
 * title's 16dp inset and keeps 32dp free below.
 */
@Composable
fun showInternetStepDone(
    title: String?,
    description: String,
) {
    // Основной контейнер экрана
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background.main),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Заголовок
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = AppTheme.colors.label.primary, // Основной цвет текста
            textAlign = TextAlign.Start,
            style = AppTheme.typography.title,
        )

        // Описание
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 32.dp
            ),
            color = AppTheme.colors.label.secondary, // Вторичный цвет текста
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body,
        )
    }
}
