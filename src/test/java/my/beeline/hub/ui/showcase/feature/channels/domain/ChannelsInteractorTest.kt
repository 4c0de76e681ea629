/*
 * Tests the channels interactor against hand-built fakes: a reflective proxy account holder that
 * gives a fixed sub-account, a proxy repository that records each call and returns the current
 * reply, a localization manager that echoes its key, and a fixed device token. The test sets the
 * reply and calls getChannels. It then checks what the repository was asked and the mapped result.
 * Finally it checks that a failed reply turns into an exception.
 */
package my.beeline.hub.ui.showcase.feature.channels.domain

import app.device3.TokenProvider
import app.money.ApiResult
import app.money.Failure2
import app.money.Success
import java.io.IOException
import java.util.Date
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.StrDate
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.data.briretec.models.channels.ChannelDto
import my.beeline.hub.data.briretec.models.channels.ChannelProgramDto
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import my.beeline.hub.localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Test

class ChannelsInteractorTest {
    /**
     * Each repository call, stored as its method name followed by its arguments. The coroutine
     * continuation is left out so that only the caller's values are compared.
     */
    private val asked = mutableListOf<List<Any?>>()
    /**
     * A failure by default; the test replaces it before each call it checks.
     */
    private var reply: ApiResult<ChannelsResponse> = Failure2(IOException())

    private val interactor = ChannelsInteractor(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountHolder::class.java)) { _, method, _ ->
            if (method.name == "getSubAccount") "7017654321" else ""
        } as AccountHolder,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BriretecRepository::class.java)) { _, method, args ->
            asked += listOf<Any?>(method.name) + args.filter { it !is Continuation<*> }
            reply
        } as BriretecRepository,
        object : LocalizationManager {
            // Prefixing the key lets the test see which localization key filled the header's
            // action link.
            override fun getString(key: String) = "link:$key"
        },
        TokenProvider { "device-1" },
    )

    @Test
    fun channelsAreAskedForTheSubAccountAndDeviceAndAFailedRequestThrows() = runBlocking {
        reply = Success(
            ChannelsResponse(
                CategoryInfo(null, "Channels", null),
                DetailsAction("All", null),
                listOf(ChannelDto("1", "TV 1", null, "https://img.example/1", "https://tv.example/1", listOf(ChannelProgramDto("News", StrDate(Date(0)), StrDate(Date(Long.MAX_VALUE / 2)))))),
            ),
        )
        val channels = interactor.getChannels()
        assertEquals(listOf(listOf<Any?>("getChannels", "7017654321", "device-1")), asked)
        assertEquals("link:showcase.channels.details.link", channels.header.actionLink)
        assertEquals(listOf("1"), channels.items.map { it.id })

        reply = Failure2(IOException())
        val failure = runCatching { interactor.getChannels() }.exceptionOrNull()
        // A Failure2 reply makes getChannels throw an IllegalStateException with this message.
        assertEquals("Channels request failed", (failure as IllegalStateException).message)
    }
}
