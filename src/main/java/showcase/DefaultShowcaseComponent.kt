/*
 * Builds the showcase screen as a Decompose component. It obtains one ShowcaseViewModel, retained
 * through the instance keeper, and routes refresh, sport events and snackbar requests to it.
 * Render draws the screen through showcaseContent, with this component as input. A header and a
 * fixed set of showcase section children are created eagerly, each on its own child context, and
 * are exposed as public properties.
 */
package showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import partners.agreement.PartnersAgreementPresenter
import showcase.shop.component.DefaultShopComponent
import my.beeline.hub.ui.showcase.feature.channels.domain.model.DefaultChannelsShowcaseComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import my.beeline.hub.ui.showcase.feature.credit.domain.model.DefaultCreditShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.DefaultTopActionsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.DefaultGamesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.DefaultHitterShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.model.DefaultMoviesShowcaseComponent
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.showcase.feature.news.domain.model.DefaultNewsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.DefaultRewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.DefaultServicesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.domain.model.DefaultShopShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.DefaultTalroVoShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import app.sport.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.stories.domain.model.DefaultStoriesShowcaseComponent
import app.showcase.ui2.ShowcaseViewModel
import app.showcase.ui2.showcaseContent
import org.koin.core.parameter.parametersOf

class DefaultShowcaseComponent(
    onHeaderAccountsChanged: (HeaderComponent.AccountsState) -> Unit,
    componentContext: ComponentContext,
    showcaseViewModelFactory: ShowcaseViewModel.ShowcaseViewModelFactory,
    headerFactory: HeaderComponent.ComponentFactory
) : ShowcaseComponent, ComponentContext by componentContext {

    /**
     * Reuses a view model already held under the ShowcaseViewModel class key. Only when none
     * exists does the factory create one. The also block binds to that inner run, not to the elvis
     * result, so it stores only a newly created instance and a reused one is never put a second
     * time.
     */
    internal val store: ShowcaseViewModel = run {
        instanceKeeper.get(key = ShowcaseViewModel::class) as ShowcaseViewModel? ?: run {
            return@run showcaseViewModelFactory.create()
        }.also {
            instanceKeeper.put(
                key = ShowcaseViewModel::class,
                instance = it
            )
        }
    }
    /**
     * Exposes the view model's state directly; it reads store, so it must stay declared after it.
     */
    val dispatcher = store.state

    init {
        // Initializers run in declaration order, so load is called once per construction, even for
        // a reused view model, and before the header and the section children below exist.
        store.load()
    }

    override fun refresh() {
        store.refresh()
    }

    override fun handleEvent(event: TalroVoEvent) {
        store.handleEvent(event)
    }

    @Composable
    override fun Render(modifier: Modifier) = showcaseContent(this, modifier)

    /**
     * Forwards the snackbar text and optional icon to the view model, passing icon as iconResId.
     */
    override fun showSnackBar(title: String, subtitle: String?, icon: Int?) {
        store.updateTitle(title = title, subtitle = subtitle, iconResId = icon)
    }

    /**
     * Koin parametersOf hands the header-accounts callback to the created header, so account
     * changes reach the callback given to this constructor.
     */
    val header = headerFactory.createComponent(
        context = childContext(key = "header"),
        credentials = HeaderAnalyticsKeys(),
        parameters = parametersOf(onHeaderAccountsChanged)
    )

    /**
     * Every child context key here must stay distinct, since the key scopes that child's saved
     * state and retained instances within this component.
     */
    val stories = DefaultStoriesShowcaseComponent(childContext(key = "stories"))

    val services = DefaultServicesShowcaseComponent(
        componentContext = childContext(key = "services"),
    )

    val elroVex = DefaultTopActionsShowcaseComponent(
        componentContext = childContext(key = "elroVex"),
    )

    /**
     * Typed as SportShowcaseComponent, so callers see only that interface, not
     * DefaultTalroVoShowcaseComponent.
     */
    val sport: SportShowcaseComponent = DefaultTalroVoShowcaseComponent(
        componentContext = childContext(key = "sport"),
    )

    val games = DefaultGamesShowcaseComponent(childContext(key = "games"))

    val shop = DefaultShopShowcaseComponent(
        componentContext = childContext(key = "shop"),
    )

    val news = DefaultNewsShowcaseComponent(
        componentContext = childContext(key = "news"),
    )

    val movies = DefaultMoviesShowcaseComponent(
        componentContext = childContext(key = "movies"),
    )

    val channels = DefaultChannelsShowcaseComponent(
        componentContext = childContext(key = "channels"),
    )

    val hitter = DefaultHitterShowcaseComponent(childContext(key = "hitter"))

    val rewards = DefaultRewardsShowcaseComponent(
        componentContext = childContext(key = "rewards"),
    )

    val credit = DefaultCreditShowcaseComponent(
        componentContext = childContext(key = "credit"),
    )

    val servicesCatalog = DefaultShopComponent(
        component = childContext(key = "servicesCatalog"),
    )

    val serviceAgreement =
        PartnersAgreementPresenter(childContext(key = "serviceAgreement"))
}
