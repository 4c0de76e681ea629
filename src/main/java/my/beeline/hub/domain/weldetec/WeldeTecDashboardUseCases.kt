/*
 * Bundles four dashboard use cases so callers can receive them as one object.
 */
package my.beeline.hub.domain.weldetec

class WeldeTecDashboardUseCases(
    val getContactNumber: GetWeldeTecContactNumberUseCase,
    val getPassword: GetWeldeTecPasswordUseCase,
    val getOffersPreview: GetWeldeTecOffersPreviewUseCase,
    val getSessionStatus: GetWeldeTecSessionStatusUseCase
)
