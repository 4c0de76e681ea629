/*
 * Region-list events, also CreateOrderEvent subtypes; a Result wraps a list of Dictionary entries.
 */
package my.beeline.selfservice.entity.changesim

import androidx.annotation.Keep
import my.beeline.selfservice.entity.Dictionary

@Keep
sealed class DeliveryRegionEvent : CreateOrderEvent() {
        /**
         * Holds the mutable ArrayList itself, so equality compares its contents at the time of
         * comparison.
         */
        data class Result(val list : java.util.ArrayList<Dictionary>) : DeliveryRegionEvent()

        data class Progress(val inProgress: Boolean) : DeliveryRegionEvent()
        data class Error(val message: String) : DeliveryRegionEvent()
}
