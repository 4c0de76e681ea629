/*
 * Update state read by Gson; any "state" string other than UPDATE_FORCE becomes null.
 */
package my.beeline.hub.data.models.forcUpdate

import com.google.gson.annotations.SerializedName

enum class UpdateState {
    @SerializedName("UPDATE_FORCE")
    UPDATE_FORCE
}
