/*
 * Gson response holding the service_region array; the list defaults to empty.
 */
package regions

import com.google.gson.annotations.SerializedName

data class GetServiceRegionResponse(
	@SerializedName("service_region") val regions: List<ServiceRegion> = emptyList()
)
