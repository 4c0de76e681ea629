package my.beeline.hub.ui.showcase.feature.hitter.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HitterInteractor(
    private val hitterRepository: HitterRepository
) : KoinComponent {

    /**
     * Resolved lazily through Koin on first use, not passed in the constructor.
     */
    private val accountHolder: AccountHolder by inject()

    suspend fun getHitterPlaylists(): Playlists {
        // The sub-account is read on each call, so a switch of sub-account is picked up by the
        // next fetch.
        val subAccount = accountHolder.subAccount
        // Playlists are always requested with content included, then mapped into the UI model.
        return HitterMapper.map(
            hitterRepository.getAllPlaylists(
                subAccount = subAccount,
                withContent = true
            )
        )
    }
}
