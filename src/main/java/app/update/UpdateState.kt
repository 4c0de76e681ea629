/*
 * Maps the "UPDATE_FORCE" string to the only update state.
 */
package app.update

import com.google.gson.annotations.SerializedName

enum class UpdateState {

    @SerializedName("UPDATE_FORCE")
    UPDATE_FORCE;
}
