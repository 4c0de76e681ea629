/*
 * Immutable pair of a receiver account and a transfer step count, kept through code shrinking by
 * @Keep.
 */
package my.beeline.hub.traffictransferdata.dto

import androidx.annotation.Keep

@Keep
data class LanviRenCreateOrderDto(
        val receiverAccount: String,
        val transferStepsNumber: Int
)
