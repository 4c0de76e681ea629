/*
 * Gson-mapped response holding a nullable result flag, which stays null when the JSON lacks it.
 */
package my.beeline.android.syritro.features.block.model

import com.google.gson.annotations.SerializedName

data class SyriTroUnblockResult(
    @SerializedName("result") val result: Boolean?
)
