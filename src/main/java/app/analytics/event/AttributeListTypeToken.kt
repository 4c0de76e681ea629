package app.analytics.event

import eventattributes.EventAttribute
import typetokens.JsonTypeToken

/**
 * Same list type as EventListTypeToken, for turning stored JSON back into attributes.
 */
class AttributeListTypeToken : JsonTypeToken<List<EventAttribute>>()
