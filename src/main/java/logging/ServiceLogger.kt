package logging

import navigation4.Screen

/**
 * Builds the data-transfer screen, for the given receiver's number or for none.
 */
interface ServiceLogger {
    fun create(receiver: String?): Screen
}
