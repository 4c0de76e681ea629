/*
 * Serializable class with no fields, so it encodes as an empty JSON object.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
class Localizations
