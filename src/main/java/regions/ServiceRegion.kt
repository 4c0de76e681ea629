/*
 * Gson model of one service region: a numeric id, an optional multilingual name, the cato code,
 * and the branch code and name.
 */
package regions

import com.google.gson.annotations.SerializedName

data class ServiceRegion(
	@SerializedName("id") var id: Long,
	@SerializedName("name") var name: CityName?,
	@SerializedName("cato") var cato: String,
	@SerializedName("branch_code") var branchCode: String,
	@SerializedName("branch_name") var branchName: String
)
