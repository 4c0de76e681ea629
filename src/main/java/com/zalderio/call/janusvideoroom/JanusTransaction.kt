/*
 * Pairs a fixed transaction id with a callback that can be replaced.
 */
package com.zalderio.call.janusvideoroom

import kotlin.jvm.JvmField

class JanusTransaction(id: String) {
    @JvmField
    var transactionCallback: TransactionCallback? = null

    private val transactionId: String = id

    val id: String
        get() = transactionId
}
