/*
 * Supplies the movies showcase with data. It reads the active sub-account and a localized details
 * link, and asks the repository for movies using the device id. It then unwraps a successful
 * result and hands it to the mapper, which builds the header and the item list.
 */
package my.beeline.hub.ui.showcase.feature.movies.domain

import app.device3.TokenProvider
import app.money.Success
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.briretec.BriretecRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesMapper
import org.koin.core.component.KoinComponent

class MoviesInteractor(
    private val accountHolder: AccountHolder,
    private val briretecRepository: BriretecRepository,
    private val localizationManager: LocalizationManager,
    private val deviceIdProvider: TokenProvider,
) : KoinComponent {

    /**
     * Reads the current sub-account and the localized details link, fetches movies for that
     * sub-account and maps them; a failed request or mapping propagates as IllegalStateException.
     */
    suspend fun getMovies(): Movies {
        val subAccount = accountHolder.subAccount
        val actionLink = localizationManager.getString("showcase.movies.details.link")
        // Any non-Success result throws before mapping, so the mapper only sees a response that
        // arrived. The link read above is passed through unchanged as the header action link.
        return MoviesMapper.map(
            response = briretecRepository
                .getMovies(
                    subAccount,
                    deviceIdProvider.getDeviceId(),
                    true
                ).let { if (it is Success) it.data else error("Movies request failed") },
            actionLink = actionLink
        )
    }
}
