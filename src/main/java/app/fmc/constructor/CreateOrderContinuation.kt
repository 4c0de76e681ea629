/*
 * Builds a plan-change request from the constructor's current Success state, submits it, and then
 * either resets the screen or shows an error. The internet, TV and mobile items are read by fixed
 * list position. The account comes from preferences, or from the router's default when that is
 * empty. The selected SOCs and numbers go into one ConstructorBody for changePlan. Success clears
 * loading and then sets InitialState; Error sets an UndefinedError with translated texts.
 */
package app.fmc.constructor

import app.dashboard3.ChangePricePlanUseCase.ChangePlanResult
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.models.weldetec.constructor.Ctn
import my.beeline.hub.data.models.weldetec.constructor.Tv

internal suspend fun createOrderContinuation(viewModel: FmcPricePlanConstructorViewModel) {
   // Precondition: the state must be Success, or this cast throws ClassCastException.
   val items = (viewModel.currentState() as FmcConstructorState.Success).items
   // Positions are fixed: 0 must be internet, 1 TV and 2 mobile, or the casts throw.
   val internetItem = items[0] as HomeInternetItem
   val tvItem = items[1] as HomeTvItem
   val mobileItem = items[2] as MobileConnectionItem
   var account = viewModel.weldeTecPreferences.getWeldeTecAccountForUnitedDashboard()
   if (account.length == 0) {
      account = viewModel.router.getDefaultAccount()
   }

   // first throws NoSuchElementException if no speed is selected.
   val mainSoc = internetItem.internetSpeed.first { it.selected }.mainSoc.soc

   // Each number becomes a Ctn with an empty second field; a number without a price plan sends ""
   // as its SOC.
   val ctns = mobileItem.msisdn.map { number ->
      Ctn(number.msisdn, "", number.isMain, number.pricePlan?.soc ?: "")
   }

   val routerSoc = internetItem.router?.soc ?: ""
   val rentTvBoxSoc = tvItem.rentTvBox?.soc ?: ""

   val baseTvs = tvItem.tvChannel
      .filter { it.selected }
      .map { Tv("", it.soc, "BASE") }

   val tvodTvs = tvItem.tvSubscription
      .filter { it.selected }
      .map { Tv("", it.text, "TVOD") }

   // TVOD subscriptions are sent first, followed by the base channels.
   val body = ConstructorBody(
      account, ctns, "", mainSoc, "", routerSoc, "", rentTvBoxSoc, tvodTvs + baseTvs
   )
   when (viewModel.tariffRepository.changePlan(body)) {
      is ChangePlanResult.Success -> {
         val stateFlow = viewModel.stateFlow()
         val state = viewModel.currentState()
         // The copy with isLoading = false is written first, then replaced by InitialState on the
         // next line.
         stateFlow.value = if (state is FmcConstructorState.Success) state.copy(isLoading = false) else state

         viewModel.stateFlow().value = FmcConstructorState.InitialState
      }
      is ChangePlanResult.Error -> {
         viewModel.stateFlow().value = FmcConstructorState.ProductsError.UndefinedError(
            FmcConstructorError(
               ConstructorErrorType.UNDEFINED,
               viewModel.resourceManager.translate("fmc_constructor_loading_error_title"),
               viewModel.resourceManager.translate("fmc_constructor_loading_error_subtitle"),
               viewModel.resourceManager.translate("fmc_constructor_loading_error_button_title")
            )
         )
      }
   }
}
