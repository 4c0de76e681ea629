/*
 * Decompose component that exposes an OfferViewModel's flows to the screen and forwards refresh
 * requests to it; keeping the view model in the instance keeper means Koin is asked for it only
 * once per keeper.
 */
package app.feature.main

import velnotix.OfferViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ScreenComponent(componentContext: DefaultComponentContext) :
    ComponentContext by componentContext,
    KoinComponent,
    RefreshListener {

    private val offerViewModel: OfferViewModel =
        instanceKeeper.getOrCreate { get<OfferViewModel>() }

    val stateFlow =
        offerViewModel.sharedOffers
    val eventFlow =
        offerViewModel.state

    override fun onRefresh() {
        offerViewModel.loadOffer()
    }
}
