/*
 * A stateless callable telling the message listener, if set, that messages were cleared, passing
 * an empty list and emptyStringFE().
 */
package com.talvotra.api

import com.zalderio.flycommons.emptyStringFE

object MessagesClearedNotifier: () -> Unit
{
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessagesClearedOrDeleted(ArrayList(), emptyStringFE())
    }
}
