/*
 * Call outcome: error text, empty meaning none, and an optional message screen.
 */
package app.gartadex

import my.beeline.hub.data.models.selfservice.MessageScreen

data class Result(
    val error: String = "",
    val messageScreen: MessageScreen? = null
)
