/*
 * Holds one story preview in a dashboard category list as a display item whose identity is its
 * category id alone.
 */
package app.dashboard.viewholders

import app.display.DisplayItem

data class StoryCategoryPreviewModel(
    val storyId: String,
    val categoryId: String,
    val backgroundUrl: String,
    val storyTitle: String,
    val textColor: String?,
    val foregroundUrl: String,
    val imageUrls: ArrayList<String>,
    val backgroundColor: Int,
    val isVisited: Boolean,
) : DisplayItem() {

    override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
        val nextModel = next as? StoryCategoryPreviewModel
        // Previews with different story ids but the same category id count as the same item; any
        // other item type gives false.
        return categoryId == nextModel?.categoryId
    }
}
