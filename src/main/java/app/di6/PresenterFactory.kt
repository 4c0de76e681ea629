/*
 * Koin definition lambda that builds a new RewardsViewModel on each invocation. It pulls a Router,
 * ShowcaseAnalytics, RewardsFetcher and ShowcaseStoreHolder from the scope and passes them to the
 * constructor in that order. The parameters holder is unused, and if any of the four types cannot
 * be resolved, the get call fails before the view model is constructed.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import kotlin.jvm.internal.Lambda
import navigation4.Router
import rewards.RewardsViewModel
import rewards2.RewardsFetcher

class PresenterFactory(arity: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val router = scope.get<Router>(Router::class, null, null) as Router
        val vitrinaScreen = scope.get<ShowcaseAnalytics>(ShowcaseAnalytics::class, null, null) as ShowcaseAnalytics
        val rewardsFetcher = scope.get<RewardsFetcher>(RewardsFetcher::class, null, null) as RewardsFetcher
        val showcaseStore = scope.get<ShowcaseStoreHolder>(ShowcaseStoreHolder::class, null, null) as ShowcaseStoreHolder
        return RewardsViewModel(router, vitrinaScreen, rewardsFetcher, showcaseStore)
    }
}
