/*
 * Pairs a required name with a required list of Icon values.
 */
package app.tariff

import my.beeline.hub.coredata.models.Icon

data class FreeSocialMediaModel(
    val name: String,
    val iconList: List<Icon>
)
