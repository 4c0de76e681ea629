/*
 * Holds the order dialog's icon, texts, grouped actions and optional banner; its toString labels
 * it DialogBody.
 */
package synomex

import app.util.DataHolder
import my.beeline.hub.coredata.models.SuperPowerBanner

data class DialogContent(
    val icon: DataHolder,
    val title: String?,
    val content: String?,
    val groups: ArrayList<*>,
    val banner: SuperPowerBanner?
) {
    override fun toString(): String =
        "DialogBody(icon=$icon, title=$title, content=$content, groups=$groups, banner=$banner)"
}
