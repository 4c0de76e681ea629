/*
 * Loads the channel list for the session's sub-account and this device, and reduces the outcome to
 * a two-case ChannelsResult. loadChannels first calls the repository with the sub-account and the
 * device id. It then maps a Success response through ChannelsMapper, together with a translated
 * link label. The result type carries no failure reason, so callers only branch on Error versus
 * Success.
 */
package briretec.channels

import app.account.AccountInfo2
import app.money.Success
import app.device3.TokenProvider
import kotlin.coroutines.cancellation.CancellationException
import localization.Translator
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.ui.showcase.feature.channels.domain.model.ChannelsMapper
import org.koin.core.component.KoinComponent

class ChannelsLoader(
    private val session: AccountInfo2,
    private val repository: BriretecRepository,
    private val resources: Translator,
    private val idProvider: TokenProvider,
) : KoinComponent {

    /**
     * Error is a single object with no payload, so the cause of a failure is dropped here and
     * cannot be logged by callers.
     */
    sealed interface ChannelsResult {
        data object Error : ChannelsResult

        data class Success(val channels: Channels) : ChannelsResult
    }

    /**
     * Never throws for a failed call: any exception other than cancellation from the request or from
     * mapping the data, and any non-success response, becomes Error.
     */
    suspend fun loadChannels(): ChannelsResult {
        val response = try {
            repository.getChannels(session.subAccount, idProvider.getDeviceId())
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working: a cancelled caller stops here
            // instead of receiving Error as if the request had failed.
            throw e
        } catch (e: Exception) {
            return ChannelsResult.Error
        }

        // A separate try covers mapping, so malformed data that makes ChannelsMapper or the
        // translation throw still ends as Error.
        return try {
            // Any non-success result maps to Error
            if (response is Success) {
                ChannelsResult.Success(
                    channels = ChannelsMapper.map(response.data, resources.translate("showcase.channels.details.link")),
                )
            } else {
                ChannelsResult.Error
            }
        } catch (e: Exception) {
            ChannelsResult.Error
        }
    }
}
