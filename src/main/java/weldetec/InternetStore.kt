package weldetec

/**
 * Holds the fixed-internet use cases the dashboard's actions call, and the settings (preferences
 * and router) of the session; the Koin module builds it from factories, so each store has its own.
 */
class InternetStore internal constructor(
    weldeTecContactNumberUseCase: ContactNumberUseCase,
    weldeTecPasswordUseCase: WeldeTecPasswordUseCase,
    weldeTecOfferListUseCase: FmcOffersUseCase,
    weldeTecStatusUseCase: WeldeTecStatusUseCase,
    weldeTecMainContactNumberBannerUseCase: MainContactNumberBannerUseCase,
    weldeTecSettings: WeldeTecSettings,
    weldeTecTariffPlanInteractor: WeldeTecTariffPlanInteractor,
) {
    val contactNumberUseCase: ContactNumberUseCase = weldeTecContactNumberUseCase
    val passwordUseCase: WeldeTecPasswordUseCase = weldeTecPasswordUseCase
    val offersUseCase: FmcOffersUseCase = weldeTecOfferListUseCase
    val statusUseCase: WeldeTecStatusUseCase = weldeTecStatusUseCase
    val mainContactNumberBannerUseCase: MainContactNumberBannerUseCase = weldeTecMainContactNumberBannerUseCase
    val settings: WeldeTecSettings = weldeTecSettings
    internal val tariffPlanUseCase: WeldeTecTariffPlanInteractor = weldeTecTariffPlanInteractor
}
