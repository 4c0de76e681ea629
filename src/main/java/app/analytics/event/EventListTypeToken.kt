package app.analytics.event

import eventattributes.EventAttribute
import typetokens.JsonTypeToken

/**
 * Keeps the generic element type at runtime so Gson can write the attribute list as JSON.
 */
class EventListTypeToken : JsonTypeToken<List<EventAttribute>>()
