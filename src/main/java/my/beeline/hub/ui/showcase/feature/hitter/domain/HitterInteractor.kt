package my.beeline.hub.ui.showcase.feature.hitter.domain

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterMapper
import org.koin.core.component.KoinComponent

class HitterInteractor(
    private val hitterRepository: HitterRepository
) : KoinComponent {

    suspend fun getHitterPlaylists(): Playlists {
        // The repository reads the current sub-account itself; a failed request (null) fails the
        // load as a mapping error does.
        return HitterMapper.map(
            checkNotNull(hitterRepository.getAllPlaylists()) { "Hitter playlists were not loaded" }
        )
    }
}
