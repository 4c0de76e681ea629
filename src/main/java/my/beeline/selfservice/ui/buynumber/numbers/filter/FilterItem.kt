/*
 * Filter list entries: a category row wrapping one NumberCategory, plus singleton all-categories,
 * search and close entries.
 */
package my.beeline.selfservice.ui.buynumber.numbers.filter

import androidx.annotation.Keep
import my.beeline.selfservice.entity.NumberCategory
import com.google.gson.annotations.SerializedName

@Keep
sealed class FilterItem {
    data class Category(
        @SerializedName("category") val category: NumberCategory
    ) : FilterItem()

    object AllCategories : FilterItem()

    object SearchButton : FilterItem()

    object CloseButton : FilterItem()
}
