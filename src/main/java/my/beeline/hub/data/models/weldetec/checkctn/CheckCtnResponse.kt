/*
 * A serializable list type whose elements are CheckCtnResponseItem entries.
 */
package my.beeline.hub.data.models.weldetec.checkctn

import kotlinx.serialization.Serializable

@Serializable
class CheckCtnResponse: ArrayList<CheckCtnResponseItem>()
