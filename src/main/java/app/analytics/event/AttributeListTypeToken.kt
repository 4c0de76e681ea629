/*
 * Gson type token capturing List<Attributes> for runtime deserialization.
 */
package app.analytics.event

import com.google.gson.reflect.TypeToken
import my.beeline.hub.analytics.beeline.models.Attributes

class AttributeListTypeToken : TypeToken<List<Attributes>>()
