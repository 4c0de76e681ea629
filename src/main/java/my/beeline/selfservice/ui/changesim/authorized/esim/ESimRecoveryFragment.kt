/*
 * Shows a Compose screen for eSIM recovery with a QR image, three numbered instructions and a
 * button to save the QR code. A Koin view model, created with a recovery flag, supplies the UI
 * state. QrRecoveryRoute collects that state and calls back into the fragment when an eSIM hash
 * appears, so the fragment can start activation through ESimActivationHelper. The helper reports
 * progress to onCertificateStep and errors to showErrorSnackbar. The save button reads the QR
 * bitmap from the current state and passes it to the helper, which reports the outcome as a string
 * resource id.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.ESimActivationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.permission.PermissionUtils
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R

class ESimRecoveryFragment : Fragment() {

    /**
     * Created on first access because building it calls requireContext(), so the first use must
     * happen while the fragment is attached; saveQr and the activation callback run after the view
     * exists.
     */
    private val eSimActivationHelper by lazy {
        createActivationHelper()
    }

    /**
     * The parameters lambda runs when Koin builds the view model, handing it the Bundle from
     * createViewModelParameters.
     */
    private val viewModel: CSEsimViewModel by viewModel(
        parameters = { createViewModelParameters() },
    )

    /**
     * The helper calls this with a string resource id, which showQrSaveMessage resolves with
     * getString.
     */
    private val qrSaveCallback: (Int) -> Unit = ::showQrSaveMessage

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started; a grant saves the QR, while a denial runs the permission
     * check again.
     */
    private val storagePermissionListener = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        if (it) {
            saveQr()
        } else {
            checkStoragePermission()
        }
    }

    /**
     * Saves straight away when nothing is left to grant, otherwise asks PermissionDialogFactory
     * for a dialog tied to the launcher above.
     */
    private fun checkStoragePermission() {
        val ungrantedPermissions =
            PermissionUtils.getUngrantedPermissions(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")

        if (ungrantedPermissions.isEmpty()) {
            saveQr()
        } else {
            PermissionDialogFactory.getPermissionDialog(
                storagePermissionListener,
                requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE",
            )
        }
    }

    /**
     * The helper receives the application context rather than the fragment context, with one
     * callback for step progress and one for error text.
     */
    internal fun createActivationHelper(): ESimActivationHelper {
        return ESimActivationHelper(
            requireContext().applicationContext,
            ::onCertificateStep,
            ::showErrorSnackbar,
        )
    }

    /**
     * Only step 2 changes state; every other value passed by the helper is ignored here.
     */
    internal fun onCertificateStep(step: Int) {
        if (step == 2) {
            // Keeps only the QR bitmap of the current certificate result.
            val qr = viewModel.esimCertificateResult().value?.data?.second
            // Always stores a success, even when there was no previous result: then qr is null and
            // the stored pair is (null, null).
            viewModel.setEsimCertificateResult(Result.success(null to qr))
        }
    }

    /**
     * Reaches into the Snackbar view's first child, cast to SnackbarContentLayout, to recolor the
     * message text, then tints the whole Snackbar background; the text color resource matches
     * showQrSaveMessage and only the background resource differs.
     */
    internal fun showErrorSnackbar(errorMessage: String) {
        Snackbar.make(requireView(), errorMessage, Snackbar.LENGTH_LONG).apply {
            val errorTextColor = getColor(requireContext(), 2131100700)
            ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
                errorTextColor,
            )
            view.backgroundTintList =
                ColorStateList.valueOf(getColor(requireContext(), 2131100640))
        }.show()
    }

    private fun showQrSaveMessage(stringId: Int) {
        Snackbar.make(requireView(), getString(stringId), Snackbar.LENGTH_LONG).apply {
            val textColor = getColor(requireContext(), 2131100700)
            ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
                textColor,
            )
            view.backgroundTintList =
                ColorStateList.valueOf(getColor(requireContext(), 2131099915))
        }.show()
    }

    /**
     * Does nothing when the state has no QR bitmap yet; otherwise converts the Compose ImageBitmap
     * to an Android Bitmap and saves it together with the view model's esimCtn.
     */
    private fun saveQr() {
        val qrBitmap = viewModel.uiState.value.qrBitmap ?: return
        val bitmap = qrBitmap.asAndroidBitmap() ?: return
        eSimActivationHelper.saveQRBitmapToGallery(
            viewModel.esimCtn,
            bitmap,
            qrSaveCallback,
        )
    }

    /**
     * Bundle(0) only sets the initial capacity; the single boolean entry tells the view model it
     * is in recovery mode.
     */
    private fun createViewModelParameters(): ParametersHolder {
        return parametersOf(
            Bundle(0).apply {
                putBoolean("getRecoveryCode", true)
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The arguments map by position to onSaveQrClick, onBackClick and onQrActivate.
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                QrRecoveryRoute(
                    viewModel,
                    { saveQr() },
                    { findNavController().navigateUp() },
                    {
                        // Reads the hash from the view model at call time rather than capturing
                        // it, and returns from the lambda without activating when the hash is
                        // null.
                        val hash = viewModel.uiState.value.eSimHash ?: return@QrRecoveryRoute
                        eSimActivationHelper.activateESim(requireActivity(), hash)
                    },
                    Modifier.fillMaxSize(1f),
                )
            }
        }
    }

}

/**
 * Dash intervals in pixels, 10 drawn and 14 skipped, so one period is 24 px; on a density of 3 the
 * 16.dp canvas is 48 px tall and holds exactly two periods.
 */
private val DASHED_PATH_EFFECT = floatArrayOf(10f, 14f)

@Composable
fun DashedLine(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Phase 0 starts the pattern with a drawn dash at the top edge.
        val pathEffect = PathEffect.dashPathEffect(DASHED_PATH_EFFECT, 0f)
        val brandColor = AppTheme.colors.brand.primary.bright
        Canvas(
            modifier = Modifier.size(16.dp)
        ) {
            val centerX = size.width / 2f
            // Draws a vertical line through the horizontal center of the canvas; round caps extend
            // each dash by half the 6 px stroke width at both ends.
            drawLine(
                color = brandColor,
                start = Offset(x = centerX, y = 0f),
                end = Offset(x = centerX, y = size.height),
                strokeWidth = 6f,
                cap = StrokeCap.Round,
                pathEffect = pathEffect
            )
        }
    }
}

@Composable
@Preview
private fun PreviewQrRecoverScreen() {
    Theme {
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(Color.White)
        ) {

        }
    }
}

@Composable
fun QrActivationStep(number: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The clip gives the badge the rounded medium shape, so the rectangle background is cut to
        // that outline.
        Box(
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .background(
                    color = AppTheme.colors.brand.primary.bright,
                    shape = RectangleShape
                )
        ) {
            Text(
                text = number.toString(),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = AppTheme.colors.label.on.brand,
                style = InitiumTheme.typography.caption
            )
        }
        // Padding on an empty Spacer adds space on both sides, giving a 16 dp gap between the
        // badge and the text.
        Spacer(modifier = Modifier.padding(8.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
internal fun QrRecoveryRoute(
    viewModel: CSEsimViewModel,
    onSaveQrClick: () -> Unit,
    onBackClick: () -> Unit,
    onQrActivate: () -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the eSimHash only, so the effect restarts only when the hash changes, and
    // onQrActivate runs once for each new non-empty eSimHash, not on other state changes.
    LaunchedEffect(key1 = uiState.eSimHash) {
        // An empty hash is treated like null, so no activation starts for it.
        val eSimHash = uiState.eSimHash
        eSimHash?.takeIf { it.isNotEmpty() }?.let {
            onQrActivate()
        }
    }

    QrRecoveryScreen(
        uiState = uiState,
        onBackClick = onBackClick,
        onSaveQrClick = onSaveQrClick,
        modifier = modifier
    )
}

@Composable
internal fun QrRecoveryScreen(
    uiState: CSEsimViewModel.UiState,
    onBackClick: () -> Unit,
    onSaveQrClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on the whole state object, so each new uiState produces a fresh derived value for the
    // bitmap.
    val qrBitmap by remember(uiState) {
        derivedStateOf { uiState.qrBitmap }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = AppTheme.colors.background.defaultColor,
                elevation = 0.dp
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxSize(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With shimmer off, nothing is drawn while the bitmap is null, and the layout does not
            // reserve the 200 dp square.
            ShimmerQR(
                qrBitmap = qrBitmap,
                modifier = Modifier.size(200.dp),
                shimmer = false
            )
            // Padding on both sides of an empty Spacer gives a 24 dp vertical gap, and the spacer
            // below gives 32 dp.
            Spacer(modifier = Modifier.padding(12.dp))
            Text(
                text = stringResource(id = R.string.esim_activation_message),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body1
            )
            Spacer(modifier = Modifier.padding(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QrActivationStep(1, stringResource(id = R.string.esim_activation_message_advice_one))
                DashedLine(modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp).size(20.dp))
                QrActivationStep(2, stringResource(id = R.string.esim_activation_message_advice_two))
                DashedLine(modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp).size(20.dp))
                QrActivationStep(3, stringResource(id = R.string.esim_activation_message_advice_three))
            }

            // Takes up all the leftover height so the download button sits at the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))

            InitiumStandardButton(
                text = stringResource(R.string.download_qr_code),
                onClick = onSaveQrClick
            )
        }
    }
}

@Composable
internal fun ShimmerQR(
    qrBitmap: ImageBitmap?,
    modifier: Modifier = Modifier,
    shimmer: Boolean = true
) {
    val colors = listOf(
        Color.White.copy(alpha = 0.6f),
        Color.White.copy(alpha = 0.2f),
        Color.White.copy(alpha = 0.6f)
    )
    // The transition runs even when shimmer is off or a bitmap is shown, because it is created
    // before the null check.
    val transition = rememberInfiniteTransition()
    // The value moves from 0 to 1000 over 1000 ms and then back, because of Reverse mode; the
    // easing makes the speed uneven within each pass.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // The gradient runs from the origin to a point on the diagonal; at an animated value of 500 it
    // spans (0,0) to (500,500) pixels, which sweeps the pale band across the box.
    val brush = Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = Offset(translateAnim.value, translateAnim.value)
    )

    // A shimmer placeholder is drawn only when the bitmap is missing and shimmer is enabled; a
    // present bitmap always wins.
    if (qrBitmap == null) {
        if (shimmer) Box(modifier = modifier.background(brush))
    } else {
        Image(
            bitmap = qrBitmap,
            contentDescription = null,
            modifier = modifier
        )
    }
}
