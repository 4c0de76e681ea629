/*
 * Checks ActionConverter.convertActions. Actions that share a buttonPosition form one group, and
 * each action without a position gets its own group ahead of the positioned ones. The button style
 * picks the model type, and a null url becomes an empty string.
 */
package my.beeline.hub.ui.common.buttons.factory

import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.ui.common.buttons.LinkButtonViewHolder
import my.beeline.hub.ui.common.buttons.WhiteButtonViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionConverterTest {
    @Test
    fun groupsActionsByPositionAndGivesUnpositionedOnesAGroupEach() {
        val groups = ActionConverter.convertActions(
            listOf(
                TelcoAction("1", "Pay", "https://pay.example", "white", "1"),
                TelcoAction("2", "Help", null, null, null),
                TelcoAction("3", "More", "https://more.example", "link", "1"),
                TelcoAction("4", "Close", null, "default", null),
            )
        )
        // Help and Close have no position and come first in input order; Pay and More share
        // position 1.
        assertEquals(listOf(listOf("Help"), listOf("Close"), listOf("Pay", "More")), groups.map { g -> g.actions.map { it.name } })
        // The white style maps to DefaultButtonModel and the link style to LinkButtonModel.
        assertTrue(groups[2].actions[0] is WhiteButtonViewHolder.DefaultButtonModel)
        assertTrue(groups[2].actions[1] is LinkButtonViewHolder.LinkButtonModel)
        assertEquals("", groups[0].actions[0].url)
    }
}
