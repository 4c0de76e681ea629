package app.feature.screens

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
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
	 * Kind 0 saves the QR bitmap to the shared Pictures collection; any other kind continues the
	 * FMC constructor and sends analytics per edited item.
	 */
	override fun invoke() {
		when (kind) {
			0 -> {
				val state = source as MutableState<*>
				val ctn = (state.value as QrRecoveryComponent.State).esimData?.ctn
				@Suppress("UNCHECKED_CAST")
				val qrBitmap = (extra as androidx.compose.runtime.State<Bitmap?>).value
				val context = target as android.content.Context
				context.applicationContext.contentResolver?.let { resolver ->
					val displayName = "QR_ESim_Operator_$ctn.png"
					val now = System.currentTimeMillis()
					val contentValues = ContentValues().apply {
						put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
						put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
						// RELATIVE_PATH and DATE_TAKEN are set only on API 29 and later, where
						// these columns are honored by MediaStore.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							put(
								MediaStore.MediaColumns.RELATIVE_PATH,
								Environment.DIRECTORY_PICTURES
							)
							put(MediaStore.MediaColumns.DATE_TAKEN, now)
						}
						put(MediaStore.MediaColumns.DATE_ADDED, now)
					}

					// If the insert or stream opening returns null, nothing is written and no
					// toast is shown.
					resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
						?.let { uri ->
							resolver.openOutputStream(uri)?.use {
								// A null bitmap still leaves an empty entry and shows the "saved"
								// toast.
								qrBitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
								android.widget.Toast.makeText(
									context,
									(state.value as QrRecoveryComponent.State).localization.saved,
									android.widget.Toast.LENGTH_SHORT
								).show()
							}
						}
				}
			}
			else -> {
				val viewModel = target as FmcConstructorViewModel
				// Continuation is launched asynchronously, so the analytics below run before it
				// completes.
				viewModel.viewModelScope.launch {
					viewModel.onContinueButtonClick()
				}
				val state = source as ProductsState.SuccessState
				state.items.forEach { item ->
					when (item) {
						is HomeInternetItem -> {
							// Speed is sent only for edited items with a selected option; e.g. a
							// selected value "100" is sent as 100.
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
