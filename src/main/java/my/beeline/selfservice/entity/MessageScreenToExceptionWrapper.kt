/*
 * Lets a MessageScreen be thrown as a Throwable; messageScreen returns the constructor's screen.
 */
package my.beeline.selfservice.entity

import my.beeline.hub.data.models.selfservice.MessageScreen

class MessageScreenToExceptionWrapper(val screen: MessageScreen) : Throwable() {

    val messageScreen: MessageScreen
        get() = screen
}
