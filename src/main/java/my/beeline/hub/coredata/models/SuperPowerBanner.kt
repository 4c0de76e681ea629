package my.beeline.hub.coredata.models

import com.google.gson.annotations.SerializedName as FieldAlias

data class SuperPowerBanner(
    @FieldAlias("title") val title: String?,
    @FieldAlias("text") val text: String?,
    @FieldAlias("backgroundImageUrl") val backgroundImageUrl: String?,
    @FieldAlias("colorPaletteType") val colorPaletteType: String = "LIGHT",
    @FieldAlias("action") val action: Action?
) {

    data class Action(
        @FieldAlias("value") val value: String?,
        @FieldAlias("name") val name: String?,
        @FieldAlias("url") val url: String?,
        @FieldAlias("disabled") val disabled: Boolean
    )

}
