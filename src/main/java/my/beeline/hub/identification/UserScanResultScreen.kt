/*
 * Renders the scanned identity data in a themed Compose view that recomposes whenever the
 * ValvoNoViewModel state changes, and shows nothing until that state carries idData. The birth
 * date is normalized before display. Confirming hands the data to the activity-wide
 * IdentificationViewModel, while the other buttons go through ValvoNoViewModel to rescan or repeat
 * face capture.
 */
package my.beeline.hub.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import localization.Translator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import identification2.UserDataInfo
import java.text.SimpleDateFormat
import java.util.Locale

class UserScanResultScreen : Fragment() {
    /**
     * Resolved from the global Koin container on first use.
     */
    private val strings: Translator by lazy {
        getKoin().get<Translator>()
    }
    /**
     * Fragment-scoped view model whose uiState drives the composition.
     */
    private val viewModel by viewModel<ValvoNoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView() {
            Theme(brand = Brand.BEELINE) {
                val docData by viewModel.uiState.collectAsState()
                docData.idData?.let {
                    UserDataInfo(


                        strings = strings,
                        idData = it.copy(
                            // Any birth date that is not 8 characters long is read as yyMMdd and turned into ddMMyyyy
                            birthDate = if (it.birthDate?.length == 8) it.birthDate
                            else {
                                // Strict parsing makes impossible dates fail instead of rolling
                                // over; a birth date that cannot be read, or a null one, is kept
                                // as it is.
                                runCatching {
                                    // For example, "950314" parses as 14 March 1995 and is shown
                                    // as "14031995"; SimpleDateFormat places a two-digit year
                                    // within 80 years before and 20 years after the current date.
                                    SimpleDateFormat("yyMMdd", Locale.ROOT).apply {
                                        isLenient = false
                                    }.parse(it.birthDate ?: "").let {
                                        SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(it)
                                    }
                                }.getOrDefault(it.birthDate)
                            }
                        ),
                        onConfirm = { requireActivity().getViewModel<IdentificationViewModel>().setUserInfo(it, findNavController()) },
                        onNextClick = { viewModel.toScan(findNavController()) },
                        onFaceCaptureRetry = { viewModel.toFaceCapture(findNavController()) },
                        onScanRetry = null
                    )


                }

            }
        }
    }
}
