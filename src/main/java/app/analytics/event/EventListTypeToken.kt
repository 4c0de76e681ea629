/*
 * Gson type token for List<Attributes>, used when EventDaoImpl writes attributes.
 */
package app.analytics.event

import com.google.gson.reflect.TypeToken
import my.beeline.hub.analytics.beeline.models.Attributes

class EventListTypeToken : TypeToken<List<Attributes>>()
