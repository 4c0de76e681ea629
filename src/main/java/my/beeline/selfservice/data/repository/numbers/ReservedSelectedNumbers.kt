/*
 * Wraps the screen returned after reserving selected numbers in a sealed result.
 */
package my.beeline.selfservice.data.repository.numbers

import my.beeline.hub.data.models.selfservice.MessageScreen

sealed interface ReservedSelectedNumbers {
    data class SelectedNumbersReserved(val data: MessageScreen) : ReservedSelectedNumbers
}
