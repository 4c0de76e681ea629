/*
 * Builds the tariff plan block for an account when a remote config flag allows it. With the flag
 * off, weldeTecTariffModel is cleared and no request is made. Otherwise the loaded plan is wrapped
 * with translated tab titles, and an error also clears the model.
 */
package app.dashboard.weldetec

import app.dashboard.WeldeTecTariffModel
import app.remoteconfig.RemoteConfigHolder
import weldetec.WeldeTecTariffPlanInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class TariffPlanAction(
    private val viewModel: WeldeTecViewModel,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing holder, a missing config or an empty value all fall back to "false".
        val configEnabled = RemoteConfigHolder.instance?.remoteConfig?.getString("android_fixed_internet_new_tariff_block_enabled")?.ifEmpty { "false" } ?: "false"
        // toBoolean is true only for "true" in any letter case, so "TRUE" enables the block while
        // "1" or "yes" do not.
        if (!configEnabled.toBoolean()) {
            viewModel.state.update {
                it.copy(
                    weldeTecTariffModel = null,
                )
            }
            return
        }
        // The account id is passed as equipmentId.
        when (val result = viewModel.sessionHolder.tariffPlanUseCase.loadTariffPlan(equipmentId = accountId)) {
            is WeldeTecTariffPlanInteractor.Result.Success -> {
                val strings = viewModel.strings
                val tariffModel = WeldeTecTariffModel(
                    tariff = result.data,
                    mobilePlanTabTitle = strings.translate("fix.tariff.mobile.segment.title"),
                    homeInternetTabTitle = strings.translate("fix.tariff.internet.segment.title"),
                    tvPlanTabTitle = strings.translate("fix.tariff.tv.segment.title"),
                )
                viewModel.state.update {
                    it.copy(
                        weldeTecTariffModel = tariffModel,
                    )
                }
            }

            is WeldeTecTariffPlanInteractor.Result.Error -> viewModel.state.update {
                it.copy(
                    weldeTecTariffModel = null,
                )
            }
        }
    }
}
