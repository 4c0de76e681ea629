/*
 * Sealed CreateOrderEvent branch whose single case, Error, carries a message.
 */
package my.beeline.selfservice.entity.changesim

import androidx.annotation.Keep

@Keep
sealed class NecessaryDataErrorEvent : CreateOrderEvent() {

    data class Error(val message: String) : NecessaryDataErrorEvent()

}
