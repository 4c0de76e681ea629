/*
 * Tests the channels mapper on programmes placed relative to the current clock. It checks that
 * each channel shows the programme on air, or else its first one, and that a channel without an id
 * is dropped. It also checks that the icon, the link and the passed action link carry through.
 */
package my.beeline.hub.ui.showcase.feature.channels.domain.model

import java.util.Date
import my.beeline.hub.coredata.models.StrDate
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import my.beeline.hub.data.briretec.models.channels.ChannelDto
import my.beeline.hub.data.briretec.models.channels.ChannelProgramDto
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ChannelsMapperTest {

    /**
     * A date offsetMinutes from now; at(-10) to at(50) spans the present, so that programme is on
     * air.
     */
    private fun at(offsetMinutes: Long) = StrDate(Date(System.currentTimeMillis() + offsetMinutes * 60_000))

    /**
     * Builds a channel whose name, icon and link all derive from its id, so each can be checked
     * against the id.
     */
    private fun channel(id: String?, vararg programmes: ChannelProgramDto) =
        ChannelDto(id, "TV $id", null, "https://img.example/$id", "https://tv.example/$id", programmes.toList())

    @Test
    fun channelShowsTheProgrammeOnAirAndIncompleteChannelsAreDropped() {
        val response = ChannelsResponse(
            CategoryInfo(null, "Channels", null),
            DetailsAction("All", null),
            listOf(
                channel("1", ChannelProgramDto("Earlier", at(-120), at(-60)), ChannelProgramDto("Now", at(-10), at(50))),
                channel("2", ChannelProgramDto("Later", at(60), at(120))),
                channel(null, ChannelProgramDto("Now", at(-10), at(50))),
            ),
        )

        val channels = ChannelsMapper.map(response, "https://tv.example/all")

        assertEquals("https://tv.example/all", channels.header.actionLink)
        // The null-id channel is dropped even though it has a programme on air.
        assertEquals(listOf("1", "2"), channels.items.map { it.id })
        assertEquals("Now", channels.items[0].currentProgram)
        // Nothing on air: the first programme is shown.
        assertEquals("Later", channels.items[1].currentProgram)
        assertEquals("https://img.example/1", channels.items[0].iconUrl)
        assertEquals("https://tv.example/1", channels.items[0].link)
    }
}
