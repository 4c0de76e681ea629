/*
 * Renders the showcase sheet body as a Column that adds no scrolling of its own, so any scrolling
 * has to come from modifier. It emits one screen for each entry in categories.sections. Each
 * handled section is fed by the matching child of DefaultShowcaseComponent. Sections without a
 * branch, such as STORIES and SERVICES, render nothing.
 */
package app.showcase.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import app.showcase.favorites.FavoriteComposeScreen
import app.talrovo.TalroVo
import app.ui.games.GamesScreen
import ui.showcase.shop.ShopScreen
import quavato.NewsComposeScreen
import app.movies.MoviesComposeScreen
import showcase.channels.ChannelsScreen
import rewards.RewardsScreen
import my.beeline.hub.navigation.HitterScreen
import app.showcase.credit.CreditScreen
import showcase.DefaultShowcaseComponent

@Composable
fun ShowcaseSheetContent(
    component: DefaultShowcaseComponent,
    categories: ShowcaseCategories,
    modifier: Modifier
) = Column(
    modifier = modifier,
) {
    // List order decides screen order, so reordering categories.sections reorders the sheet. Every
    // child screen receives modifier = null rather than a Modifier.
    categories.sections.forEach { s ->
        when (s) {
            // TOP_ACTIONS is served by FavoriteComposeScreen, backed by component.elroVex.
            ShowcaseSection.TOP_ACTIONS -> FavoriteComposeScreen(component = component.elroVex, modifier = null)
            // Bottom-sheet and snackbar requests from the sport screen go to the showcase
            // component through method references, not handled inside this composable.
            ShowcaseSection.SPORT -> TalroVo(
                sportComponent = component.sport,
                onShowBottomSheet = component::showTalroVoAlarmDialog,
                modifier = null,
                onShowSnackBar = component::showShowcaseSnackbar
            )
            ShowcaseSection.GAMES -> GamesScreen(component = component.games, modifier = null)
            ShowcaseSection.SHOP -> ShopScreen(component = component.shop, modifier = null)
            ShowcaseSection.NEWS -> NewsComposeScreen(component = component.news, modifier = null)
            ShowcaseSection.MOVIES -> MoviesComposeScreen(component = component.movies, modifier = null)
            ShowcaseSection.CHANNELS -> ChannelsScreen(component = component.channels, modifier = null)
            ShowcaseSection.REWARDS -> RewardsScreen(component = component.rewards, modifier = null)
            // HitterScreen is the only screen here that takes no component from the showcase.
            ShowcaseSection.HITTER -> HitterScreen(modifier = null)
            ShowcaseSection.CREDITS -> CreditScreen(component = component.credit, modifier = null)
            else -> {}
        }
    }
}
