/*
 * One cache entry: a string key and value plus two Long fields, cacheTime and lastUpdateTime,
 * which Gson maps by their serialized names.
 */
package my.beeline.selfservice.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CacheEntity(
    @field:SerializedName("key") var key: String,
    @field:SerializedName("value") var value: String,
    @field:SerializedName("cacheTime") var cacheTime: Long,
    @field:SerializedName("lastUpdateTime") var lastUpdateTime: Long
)
