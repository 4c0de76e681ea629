/*
 * Click action with two roles picked by kind: saving the recovered QR bitmap to the gallery, or
 * continuing the FMC constructor and logging one analytics event per edited product. The untyped
 * target, source and extra arguments are cast according to kind, so callers must pass the matching
 * types for that branch.
 */
package app.feature.screens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.HomeInternetItem
import app.fmc.constructor.HomeTvItem
import app.fmc.constructor.MobileConnectionItem
import app.fmc.constructor.ProductsState
import app.fmc.constructor.ViewState
import app.fmc.constructor.onContinueButtonClick
import app.screens3.SubAccountScreen
import kotlinx.coroutines.launch

class SaveQrAction(
	private val target: Any,
	private val source: Any,
	private val kind: Int,
	private val extra: Any,
) : () -> Unit {
	/**
	 * Kind 0 saves the QR bitmap (QrRecoveryScreen's saveQrToGallery); any other kind continues the
	 * FMC constructor and sends analytics per edited item.
	 */
	override fun invoke() {
		when (kind) {
			0 -> saveQrToGallery(target as android.content.Context, source as MutableState<*>, extra as androidx.compose.runtime.State<*>)
			else -> {
				val viewModel = target as FmcConstructorViewModel
				// The continue call is launched in the view model scope, and the analytics below
				// do not wait for it to finish.
				viewModel.viewModelScope.launch {
					viewModel.onContinueButtonClick()
				}
				val state = source as ProductsState.SuccessState
				// Items of any other type send nothing, and every event is limited to items in the
				// EDIT step.
				state.items.forEach { item ->
					when (item) {
						is HomeInternetItem -> {
							// Internet items are logged only when some speed is selected, with its
							// value converted to an Int.
							val speedSelected = item.internetSpeed.find { it.selected }
								?.value?.toInt()
							if (item.step == ViewState.EDIT && speedSelected != null) {
								(extra as SubAccountScreen).trackEvent(
									eventName = "Fix_Constructor_speed_selected",
									params = mapOf(
										Pair("account", (extra as SubAccountScreen).subAccount),
										Pair("speed", speedSelected)
									)
								)
							}
						}
						is HomeTvItem -> {
							val tvSelected = item.tvChannel.find { it.selected }
							val subscriptionsCount =
								item.tvSubscription.count { it.isEnabled }
							// A selected channel flagged BrireTecPlus is sent as its value with a
							// "+" suffix, so 100 becomes "100+"; no selection sends an empty
							// string.
							if (item.step == ViewState.EDIT) {
								(extra as SubAccountScreen).trackEvent(
									eventName = "Fix_Constructor_tv_selected",
									params = mapOf(
										Pair("account", (extra as SubAccountScreen).subAccount),
										Pair(
											"channels",
											if (tvSelected?.isBrireTecPlus == true) "${tvSelected.value}+"
											else tvSelected?.value ?: ""
										),
										Pair("subsCount", subscriptionsCount)
									)
								)
							}
						}
						is MobileConnectionItem -> {
							// The number of MSISDN entries is reported as the count of mobile
							// configurations.
							val configurationsCount = item.msisdn.size
							if (item.step == ViewState.EDIT) {
								(extra as SubAccountScreen).trackEvent(
									eventName = "Fix_Constructor_mobile_selected",
									params = mapOf(
										Pair("account", (extra as SubAccountScreen).subAccount),
										Pair("msisdnCount", configurationsCount)
									)
								)
							}
						}
					}
				}
			}
		}
	}
}
