package app.di6

import app.screens3.VitrinaScreen
import app.showcase.categories.ShowcaseStoreHolder
import kotlin.jvm.internal.Lambda
import navigation4.Router
import rewards.RewardsViewModel
import rewards2.RewardsFetcher

/**
 * Builds a RewardsViewModel from four dependencies resolved in the scope, so each of them must be
 * registered there or resolution fails before construction.
 */
class PresenterFactory(arity: Int) : Lambda<Any?>(arity), Function2<dJ.b_2, aJ.a_2, Any?> {
    override fun invoke(scope: dJ.b_2, params: aJ.a_2): Any? {
        val router = scope.a(Router::class, null, null) as Router
        val vitrinaScreen = scope.a(VitrinaScreen::class, null, null) as VitrinaScreen
        val rewardsFetcher = scope.a(RewardsFetcher::class, null, null) as RewardsFetcher
        val showcaseStore = scope.a(ShowcaseStoreHolder::class, null, null) as ShowcaseStoreHolder
        // Argument order must match the RewardsViewModel constructor: router, screen, fetcher,
        // store holder.
        return RewardsViewModel(router, vitrinaScreen, rewardsFetcher, showcaseStore)
    }
}
