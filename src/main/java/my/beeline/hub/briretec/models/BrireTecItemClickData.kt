/*
 * Pairs a Briretec item type with the showcase click data for it.
 */
package my.beeline.hub.briretec.models

import my.beeline.hub.coredata.models.showcase.ui.ClickData

data class BrireTecItemClickData(val type: BrireTecItemType, val clickData: ClickData)
