package roaming

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * One button of an order response; all fields nullable, so callers supply their own defaults.
 */
internal class OrderAction(
    @FieldAlias("value") val value: String? = null,
    @FieldAlias("name") val name: String? = null,
    @FieldAlias("buttonStyle") val buttonStyle: String? = null,
    @FieldAlias("buttonPosition") val buttonPosition: Int? = null,
    @FieldAlias("url") val url: String? = null,
    @FieldAlias("disabled") val disabled: Boolean? = null,
)
