/*
 * Holds a named social-media entry together with its list of icons.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.runtime.Stable
import my.beeline.hub.coredata.models.Icon

@Stable
data class FreeSocialMediaModel(
    val name: String,
    val iconList: List<Icon>
)
