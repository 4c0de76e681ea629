/*
 * Builds a Moshi adapter for SuperPowerResponse with the factory from
 * ServerSectionComponentFactory. It then parses a response holding one known and one unknown
 * section type. HEADER becomes a HeaderDto with its fields, while an unrecognised "type" yields
 * the shared Unknown object instead of failing the parse.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.Moshi
import my.beeline.hub.feature.superpower.data.SuperPowerResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ServerSectionComponentFactoryTest {
    private val adapter = Moshi.Builder()
        .add(ServerSectionComponentFactory().build())
        .build()
        .adapter(SuperPowerResponse::class.java)

    @Test
    fun sectionsAreReadByTheirTypeAndUnknownTypesFallBack() {
        val response = adapter.fromJson(
            """{"actionDeeplink":"https://app.example/superpower","sections":[
                {"type":"HEADER","imageUrl":"img","title":"Title","actionTitle":"More"},
                {"type":"SOMETHING_NEW","title":"ignored"}]}"""
        )!!

        assertEquals("https://app.example/superpower", response.actionDeeplink)
        assertEquals(HeaderDto("img", "Title", "More"), response.sections[0])
        assertEquals(ServerSectionComponentType.HEADER, response.sections[0].type)
        // assertSame requires that very Unknown instance, and the unknown section's "title" is
        // dropped.
        assertSame(Unknown, response.sections[1])
    }
}
