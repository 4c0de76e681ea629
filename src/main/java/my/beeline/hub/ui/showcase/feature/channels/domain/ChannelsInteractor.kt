/*
 * Loads the channels showcase for the current sub-account by reading a localized details link,
 * requesting channels with the sub-account and device id, and passing the result through
 * ChannelsMapper.
 */
package my.beeline.hub.ui.showcase.feature.channels.domain

import app.device3.TokenProvider
import app.money.Success
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.showcase.feature.channels.domain.model.ChannelsMapper
import org.koin.core.component.KoinComponent

class ChannelsInteractor(
    val accountHolder: AccountHolder,
    val briretecRepository: BriretecRepository,
    val localizationManager: LocalizationManager,
    val deviceIdProvider: TokenProvider,
) : KoinComponent {

    suspend fun getChannels(): Channels {
        val subAccount = accountHolder.subAccount
        val link = localizationManager.getString("showcase.channels.details.link")
        val channels = briretecRepository.getChannels(subAccount, deviceIdProvider.getDeviceId()).let {
            // Any result other than Success throws IllegalStateException through error(), so
            // callers get an exception instead of partial data, and only successful data reaches
            // the mapper.
            ChannelsMapper.map(if (it is Success) it.data else error("Channels request failed"), link)
        }
        return channels
    }
}
