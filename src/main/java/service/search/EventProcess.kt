package service.search

import my.beeline.hub.utils.Event

/**
 * Runs block with the event's content the first time it is read; an event already handled does
 * nothing (ServiceSearchFragment's observers).
 */
internal inline fun <T> Event<T>.process(block: (T) -> Unit) {
    getContentIfNotHandled()?.let(block)
}
