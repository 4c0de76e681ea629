/*
 * Asks the navigator for the IMEI status and folds the outcome into the view model's UI state,
 * clearing the loading flag in both branches. On success it builds status data and copies the
 * actions from the checker's payload. On error it fills error data with four translated strings
 * and clears the top-level web view URL. Other state fields, including any earlier status data,
 * are carried over by copy.
 */
package lormeno.ui

import app.imei.LormeNoContract
import app.phone.DateFormatType
import app.phone.DateFormatter
import imei.ImeiStatusChecker
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

private suspend fun LormeNoViewModel.getImeiStatus() {
    when (val result = navigator.checkImeiStatus()) {
        is ImeiStatusChecker.Result.Success -> {
            // An expiration date that is null or empty yields an empty string; otherwise the
            // yyyy-MM-dd text is parsed and rewritten in the dot-separated day, month, year
            // pattern.
            val imeiStatus = result.data

            // Форматирование даты, если она есть
            val nearestExpirationDate = imeiStatus.expirationDate
                ?.takeIf { it.isNotEmpty() }
                ?.let { dateStr ->
                    DateFormatter.format(
                        DateFormatter.parse(dateStr, "yyyy-MM-dd"),
                        DateFormatType.DD_MM_YYYY_BY_DOT.value,
                    )
                }
                .orEmpty()

            // Status strings map to colours, with two accepted spellings each for white and black
            // and one for grey; any other value gives null, which the screen draws with the same
            // illustration as grey. Null actions stay null, so no buttons are drawn.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    statusData = LormeNoContract.StatusData(
                        statusTitle = imeiStatus.statusTitle,
                        statusSubtitle = imeiStatus.statusSubtitle,
                        formattedDate = buildString {
                            // Description and date are always joined by a space, so an empty date
                            // still leaves a trailing space.
                            append(imeiStatus.description)
                            append(" ")
                            append(nearestExpirationDate)
                        },
                        status = when (imeiStatus.status) {
                            "WHITE_BEELINE", "WHITE" -> LormeNoContract.StatusColor.WHITE
                            "BLACK_BEELINE", "BLACK" -> LormeNoContract.StatusColor.BLACK
                            "GREY" -> LormeNoContract.StatusColor.GREY
                            else -> null
                        },
                    ),
                    actions = imeiStatus.actions?.toPersistentList(),
                )
            }
        }
        is ImeiStatusChecker.Result.Error -> {
            // The error data carries its own translated URL while the state-level webViewUrl is
            // cleared; statusData and actions keep their previous values.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    webViewUrl = null,
                    errorData = LormeNoContract.ErrorData(
                        title = stringProvider.translate("legalization.error.title"),
                        subtitle = stringProvider.translate("legalization.error.text"),
                        actionText = stringProvider.translate("legalization.error.button"),
                        webViewUrl = stringProvider.translate("legalization.error.url"),
                    ),
                )
            }
        }
    }
}
