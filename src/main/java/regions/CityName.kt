/*
 * Gson model of a city name in three languages, read from the kaz, rus and eng keys.
 */
package regions

import com.google.gson.annotations.SerializedName

data class CityName(
	@SerializedName("kaz") var kaz: String,
	@SerializedName("rus") var rus: String,
	@SerializedName("eng") var eng: String
)
