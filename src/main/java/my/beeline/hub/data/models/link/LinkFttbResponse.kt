/*
 * Wraps the optional TelcoAction that comes back as the link response.
 */
package my.beeline.hub.data.models.link

import my.beeline.hub.coredata.models.TelcoAction

data class LinkFttbResponse(
  val action: TelcoAction?
)
