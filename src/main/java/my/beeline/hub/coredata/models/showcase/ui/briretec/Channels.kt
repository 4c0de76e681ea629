/*
 * Groups Channel items under a single LayoutHeader, keeping the list in the order given.
 */
package my.beeline.hub.coredata.models.showcase.ui.briretec

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class Channels(
    val header: LayoutHeader,
    val items: List<Channel>
)
