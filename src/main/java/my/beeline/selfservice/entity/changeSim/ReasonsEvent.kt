/*
 * Sealed CreateOrderEvent branch with three cases: an error message, a list of Dictionary results,
 * or a progress flag.
 */
package my.beeline.selfservice.entity.changesim

import androidx.annotation.Keep
import my.beeline.selfservice.entity.Dictionary

@Keep
sealed class ReasonsEvent : CreateOrderEvent() {

    data class Error(val message: String) : ReasonsEvent()
    data class Result(val list: ArrayList<Dictionary>) : ReasonsEvent()
    data class Progress(val inProgress: Boolean) : ReasonsEvent()

}
