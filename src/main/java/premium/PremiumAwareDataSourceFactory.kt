package premium

import android.annotation.SuppressLint
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.f_2
import app.callbacks2.ProviderAction
import app.data.ServiceInterfaceN
import app.domain.mapper.TrackUrlLoader
import app.domain.settings.ProfileManager
import app.navigation4.EventEmitter
import app.network3.DsNetworkObserverState
import app.player.PlayerProvider
import app.state.StoreState
import Tg.N_2
import Tg.z_2

/**
 * A data source factory that hands out data sources from the premium factory while
 * [premiumChecker] reports so, and from the base factory otherwise.
 */
@SuppressLint("UnsafeOptInUsageError")
internal class PremiumAwareDataSourceFactory(
    private val resolver: TrackUrlLoader,
    private val premiumChecker: ProfileManager,
    private val baseFactory: DataSource.Factory,
    networkSource: ServiceInterfaceN,
    emitter: EventEmitter,
    playerProvider: PlayerProvider,
) : DataSource.Factory {

    /**
     * Same instance as baseFactory. It serves every non-premium request.
     */
    private val fallbackFactory: DataSource.Factory = baseFactory

    private val premiumRequestHandler: DsNetworkObserverState

    private val premiumEventHandler: StoreState

    /**
     * Both handlers are built on one shared scope.
     */
    init {
        val scope = z_2.a(N_2.a)
        premiumRequestHandler = DsNetworkObserverState(
            networkSource = networkSource,
            scope = scope,
            playerProvider = playerProvider,
        )
        premiumEventHandler = StoreState(
            scope = scope,
            emitter = emitter,
        )
    }

    /**
     * Lazy, so it is created only when the first premium data source is requested.
     */
    private val premiumDsFactory: f_2.a_2 by lazy(
        ProviderAction(12, this),
    )

    override fun createDataSource(): DataSource {
        // Checked on every call, so a change in premiumChecker affects the next data source
        // created.
        return if (premiumChecker.isVisible()) premiumDsFactory.a() else fallbackFactory.createDataSource()
    }

    /**
     * Maps the URI of [dataSpec] to the address to load: a blank or "null" URI gives an empty string,
     * a `hitter_track://` URI is resolved through [resolver], anything else is returned as is.
     */
    internal suspend fun resolveUrl(dataSpec: m3.h_2): Any {
        val url = dataSpec.a.toString()
        return when {
            url.isBlank() || url == "null" -> ""
            url.startsWith("hitter_track://") -> resolver.getTrackUrl(url)
            else -> url
        }
    }
}
