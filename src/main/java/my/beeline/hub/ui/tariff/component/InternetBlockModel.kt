/*
 * Holds an internet block's title, text lines and optional social-media model.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.runtime.Stable

@Stable
data class InternetBlockModel(
    val title: String,
    val content: List<String> = listOf(),
    val freeSocialMediaModel: FreeSocialMediaModel? = null,
)
