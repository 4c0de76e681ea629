/*
 * Gson maps the strings OPT_IN and OPT_OUT onto these two constants.
 */
package app.account.dto

import com.google.gson.annotations.SerializedName

enum class BonusStatus {
    @SerializedName("OPT_IN")
    OPT_IN,

    @SerializedName("OPT_OUT")
    OPT_OUT
}
