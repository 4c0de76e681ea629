/*
 * Moshi-adapted product category whose display type decides whether it is shown as a constructor.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
    val id: String?,
    val priority: Short,
    val icon: String?,
    val title: String?,
    val description: String?,
    val displayType: String?,
) {
    /**
     * True when displayType equals "CONSTRUCTOR" in any letter case; a null displayType gives
     * false.
     */
    val isConstructor: Boolean
        get() = (displayType.equals(CATEGORY_TYPE_CONSTRUCTOR, true))

    companion object {
        private const val CATEGORY_TYPE_CONSTRUCTOR = "CONSTRUCTOR"
    }
}
