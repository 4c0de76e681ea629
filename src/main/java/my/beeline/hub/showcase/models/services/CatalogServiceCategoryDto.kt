/*
 * Describes one catalog category; the JSON key name fills categoryName, and services defaults to
 * an empty list.
 */
package my.beeline.hub.showcase.models.services

import com.google.gson.annotations.SerializedName

data class CatalogServiceCategoryDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val categoryName: String?,
    @SerializedName("services") val services: List<ServiceDto> = emptyList(),
)
