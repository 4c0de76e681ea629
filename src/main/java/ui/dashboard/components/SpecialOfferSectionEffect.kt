/*
 * Runs when the pager is idle (scrollInProgress 0) and on a page other than pageIndex. It records
 * that page in both index fields, shows the indicator and cancels any auto-scroll job. After a
 * five-second delay it hides the indicator again.
 */
package ui.dashboard.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun SpecialOfferSectionEffect(
    pageIndex: MutableIntState,
    targetPage: State<Int>,
    scrollInProgress: State<Int>,
    lastPageIndex: MutableIntState,
    showIndicator: MutableState<Boolean>,
    autoScrollJob: MutableState<Job?>,
) {
    // Проверяем, изменился ли слайд
    if (pageIndex.intValue != targetPage.value &&
        scrollInProgress.value == 0
    ) {
        pageIndex.intValue = targetPage.value
        lastPageIndex.intValue = targetPage.value
        showIndicator.value = true

        autoScrollJob.value?.cancel() // Сбрасываем старый таймер
        // If the calling coroutine is cancelled during this delay, the next line does not run.
        delay(5000)
        showIndicator.value = false // Прячем через 5 секунд
    }
}
