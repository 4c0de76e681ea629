package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Parameters sent per categoryId; featureList and serviceIds are non-null lists, possibly empty.
 */
data class ConstructorParams(
    @FieldAlias("categoryId")
    val categoryId: String,
    @FieldAlias("featureList")
    val featureList: List<Feature2>,
    @FieldAlias("serviceIds")
    val serviceIds: List<String>
)
