package app.account.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each constant maps from the same wire string; renaming a constant needs its alias kept.
 */
enum class BonusStatus {
    @FieldAlias("OPT_IN")
    OPT_IN,

    @FieldAlias("OPT_OUT")
    OPT_OUT
}
