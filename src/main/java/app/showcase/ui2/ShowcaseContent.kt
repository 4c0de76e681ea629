/*
 * Draws the showcase tab from the dispatcher's state: a scrolling column of the header and one
 * block screen per entry of state.categories.items, with progress, snack bar and the services
 * catalogue sheet stacked over it in one Box. The partner agreement sheet is shown separately
 * whenever the state carries a partnerService. The catalogue is opened and closed by launching
 * BottomSheetStateCoroutine on the component's store, and fragment dialogs go through the child
 * fragment manager of the fragment hosting this view.
 */
package app.showcase.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.showcase.model.ShowcaseSection
import my.beeline.hub.feature.header.api.HeaderContentProvider
import my.beeline.hub.ui.showcase.feature.channels.ChannelsComposeScreen
import my.beeline.hub.ui.showcase.feature.credit.CreditComposeScreen
import my.beeline.hub.ui.showcase.feature.games.GamesComposeScreen
import my.beeline.hub.ui.showcase.feature.hitter.HitterComposeScreen
import my.beeline.hub.ui.showcase.feature.movies.MoviesComposeScreen
import my.beeline.hub.ui.showcase.feature.news.NewsComposeScreen
import my.beeline.hub.ui.showcase.feature.rewards.RewardsComposeScreen
import my.beeline.hub.ui.showcase.feature.services.ServicesComposeScreen
import my.beeline.hub.ui.showcase.feature.stories.StoriesComposeScreen
import my.beeline.hub.ui.showcase.feature.talroVo.TalroVoAlarmDialog
import my.beeline.hub.ui.showcase.feature.talroVo.TalroVoComposeScreen
import my.beeline.hub.ui.showcase.feature.topActions.TopActionsComposeScreen
import org.koin.compose.koinInject
import showcase.DefaultShowcaseComponent
import ui.showcase.shop.ShopComposeScreen
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.services4.Service
import serviceagreement.PartnerServiceAgreementDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import services.catalog.ui.ServicesCatalogBottomSheetContent

/**
 * The showcase screen: the header, then the store's sections in their order, each drawn by its
 * block's screen; progress while the first load runs, and the store's snack bar over the content.
 */
@Composable
fun showcaseContent(component: DefaultShowcaseComponent, modifier: Modifier) {
    // Each new dispatcher state recomposes the screen; the delegate reads the current value.
    val state by component.dispatcher.collectAsState()
    // Remembered so one host survives recomposition and a snack bar being shown is not dropped.
    val snackBarHostState = remember { SnackbarHostState() }
    val headerRenderer: HeaderContentProvider = koinInject()
    // Coroutines launched from click handlers are cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()
    // Keyed on the title: a new title restarts the effect and cancels the snack bar still showing,
    // the same title twice in a row is not shown again, and null shows nothing.
    LaunchedEffect(state.snackBarTitle) {
        state.snackBarTitle?.let { snackBarHostState.showSnackbar(it) }
    }
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            headerRenderer.Content(component.header, Modifier.fillMaxWidth())
            // Sections draw in the store's order, and a section listed twice draws twice; any
            // section without a case here draws nothing.
            state.categories.items.forEach { section ->
                when (section) {
                    ShowcaseSection.STORIES -> StoriesComposeScreen(component = component.stories)
                    // The all-services link launches BottomSheetStateCoroutine with true on the
                    // store; the catalogue sheet below composes once state.isShowCatalog is set.
                    ShowcaseSection.SERVICES -> ServicesComposeScreen(component = component.services, onAllServicesClick = { scope.launch { BottomSheetStateCoroutine(true, component.store).invoke() } })
                    ShowcaseSection.TOP_ACTIONS -> TopActionsComposeScreen(component = component.elroVex)
                    ShowcaseSection.SPORT -> {
                        // The alarm sheet opens over the tab's fragment; the rail's results come up in the tab's snack bar.
                        val view = LocalView.current
                        // onAlarmClick runs from a click, outside composition, so it finds the
                        // host fragment through the view captured above.
                        TalroVoComposeScreen(
                            component = component.sport,
                            onAlarmClick = { TalroVoAlarmDialog(component.sport, it).show(FragmentManager.findFragment<Fragment>(view).childFragmentManager, null) },
                            showRefreshSnackBar = { component.showSnackBar(it.title.orEmpty(), it.subtitle, it.icon) }
                        )
                    }
                    ShowcaseSection.GAMES -> GamesComposeScreen(component = component.games)
                    ShowcaseSection.SHOP -> ShopComposeScreen(component = component.shop)
                    ShowcaseSection.MOVIES -> MoviesComposeScreen(component = component.movies)
                    ShowcaseSection.NEWS -> NewsComposeScreen(component = component.news)
                    ShowcaseSection.CHANNELS -> ChannelsComposeScreen(component = component.channels)
                    ShowcaseSection.HITTER -> HitterComposeScreen(component = component.hitter)
                    ShowcaseSection.REWARDS -> RewardsComposeScreen(component = component.rewards)
                    ShowcaseSection.CREDITS -> CreditComposeScreen(component = component.credit)
                    else -> {}
                }
            }
        }
        // Progress is drawn over whatever sections are already shown, not in their place.
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        ShowcaseSnackbarContent(state, snackBarHostState, Modifier.align(Alignment.BottomCenter))
        // Composed only while isShowCatalog is true; leaving composition removes the sheet.
        if (state.isShowCatalog) showServicesCatalog(component)
    }
    // Outside the Box; the effect inside is keyed on the service, so one service value opens its
    // dialog once rather than on every recomposition.
    state.partnerService?.let { showPartnerAgreementDialog(component, it) }
}

/**
 * Shows the partner agreement sheet for a service whose agreement check did not pass, over the
 * showcase tab.
 */
@Composable
fun showPartnerAgreementDialog(component: DefaultShowcaseComponent, service: Service) {
    // Looked up during composition; FragmentManager.findFragment throws if the view is not inside
    // a fragment.
    val host = FragmentManager.findFragment<Fragment>(LocalView.current)
    // Runs once per service value: recomposing with the same service shows no second dialog, while
    // a different service shows another.
    LaunchedEffect(service) {
        PartnerServiceAgreementDialog(component.serviceAgreement, service).show(host.childFragmentManager, null)
    }
}

/**
 * The services catalogue over the tab while the catalogue is open; closing the sheet closes it in the store.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showServicesCatalog(component: DefaultShowcaseComponent) {
    // The catalogue's own state, separate from the showcase state; each change recomposes only the
    // sheet's content.
    val catalog by component.servicesCatalog.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Starts expanded, because composing this function already means the catalogue is open, and
    // skipHalfExpanded keeps it from stopping midway. A move to Hidden launches
    // BottomSheetStateCoroutine with false, and returning true accepts every change, so the sheet
    // hides at once.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, confirmValueChange = {
        if (it == ModalBottomSheetValue.Hidden) scope.launch { BottomSheetStateCoroutine(false, component.store).invoke() }
        true
    }, skipHalfExpanded = true)
    // content is empty because the sheet lies over the showcase column instead of wrapping it;
    // item clicks and chat go straight to the servicesCatalog component.
    InitiumModalBottomSheet(
        sheetContent = { ServicesCatalogBottomSheetContent(catalog, component.servicesCatalog::onItemClick, component.servicesCatalog::openChat, Modifier) },
        state = sheetState,
        content = {}
    )
}
