/*
 * Shows the view model's state as Compose overlays inside a compose view. The state flow is
 * collected with lifecycle awareness, so each emission recomposes the content. While loading, a
 * spinner sits in a dialog that the user cannot dismiss. An error string appears in a dialog whose
 * dismissal and OK button both call setErrorEmpty. A message screen value is first cleared and
 * then passed as a parcelable when navigating to the message screen.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.progressindicator.CircularProgressIndicator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.designsystem.text.Text
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import compose.createComposeView
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import theme.AppTheme
import localization.Translator
import my.beeline.selfservice.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Content color of the OK button in the error dialog.
 */
internal val buttonColor = Color(0xFF231F20)

private val progressContent: @Composable () -> Unit = { CircularProgressIndicator() }

class PricePlanDetailsFragment : Fragment() {
    /**
     * The view model receives this fragment's arguments as its Koin parameters.
     */
    private val viewModel: VelveRiaV2ViewModel by viewModel(parameters = { parametersOf(arguments) })
    /**
     * Supplies the translated label for the OK button.
     */
    private val localizationManager: Translator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                // Collection stops while the lifecycle is below STARTED and resumes after, so
                // state changes made in the meantime show up on return.
                val state = viewModel.flow.collectAsStateWithLifecycle()

                // The dismiss callback is empty, so back presses and outside taps leave it open;
                // it goes away only when isLoading turns false.
                if (state.value.isLoading) {
                    Dialog(onDismissRequest = {}) {
                        CircularProgressIndicator()
                    }
                }
                // Checked independently of loading, so the error dialog and the spinner dialog can
                // both be shown at once.
                state.value.error?.let { error ->
                    Dialog(
                        onDismissRequest = { viewModel.setErrorEmpty() },
                        content = {
                            Column(
                                modifier = Modifier.clip(AppTheme.shapes.medium)
                                    .clipToBounds()
                                    .background(AppTheme.colors.background.elevatedColor, RectangleShape)
                                    .padding(16.dp)
                            ) {
                                Text(
                                    text = error,
                                    style = AppTheme.typography.title,
                                )
                                // Vertical gap between the error text and the button row.
                                Spacer(modifier = Modifier.height(12.dp))
                                Row {
                                    // Takes all remaining width, pushing the OK button to the end
                                    // of the row.
                                    Spacer(modifier = Modifier.weight(1f))
                                    InitiumTextButton(
                                        content = { Text(text = localizationManager.translate("ok")) },
                                        onClick = { viewModel.setErrorEmpty() },
                                        colors = InitiumButtonDefaults.Colors.primary(contentColor = buttonColor),
                                        elevation = InitiumButtonDefaults.elevation(
                                            defaultElevation = 0.dp,
                                        )
                                    )
                                }
                            }

                        }
                    )
                }

                // This runs during composition, so the value is cleared first; otherwise a
                // recomposition that still saw it would navigate again.
                state.value.messageScreen?.let {
                    viewModel.setMessageScreenEmpty()
                    // The destination gets the content under the key "screenContent", so it must
                    // read the parcelable under that same key.
                    findNavController().navigate(R.id.actionReservedNumberToMessageScreen2, Bundle().apply {
                        putParcelable("screenContent", it)
                    })
                }
            }
        }
    }
}
