/*
 * Unit test of MessagesMapper.mapToCategoriesModel. Of six CategoryDto rows, only the three with
 * an id, a non-empty name and a non-empty icon survive, in their original order, and their unread
 * counts become labels.
 */
package my.beeline.hub.feature.messenger.api.model

import my.beeline.hub.data.notifications.models.CategoriesResponse
import my.beeline.hub.data.notifications.models.CategoryDto
import my.beeline.hub.localization.EmptyLocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Test

class MessagesMapperTest {
    private val localization = EmptyLocalizationManager()
    private val mapper = MessagesMapper(DateFormatter(localization), localization)

    /**
     * CategoryDto arguments here are positional: icon, url, id, name, unread count and a trailing
     * null.
     */
    private fun category(id: Long?, name: String?, icon: String?, unread: Int?) =
        CategoryDto(icon, "url", id, name, unread, null)

    @Test
    fun categoriesWithoutIdNameOrIconAreDroppedAndCountsAbove99AreCapped() {
        val categories = mapper.mapToCategoriesModel(
            CategoriesResponse(
                listOf(
                    category(1, "Bonus", "gift", null),
                    category(2, "Pay", "card", 7),
                    category(3, "Offers", "star", 150),
                    category(null, "x", "y", 1),
                    category(4, "", "y", 1),
                    category(5, "x", "", 1),
                )
            )
        ).categories
        assertEquals(listOf(1L, 2L, 3L), categories.map { it.id })
        assertEquals(listOf("Bonus", "Pay", "Offers"), categories.map { it.title })
        // A null count becomes label "" with count 0, 7 stays "7", and 150 is labelled "99+" while
        // its number stays 150.
        assertEquals(listOf("", "7", "99+"), categories.map { it.unreadNotificationsString })
        assertEquals(listOf(0, 7, 150), categories.map { it.unreadNotifications })
    }
}
