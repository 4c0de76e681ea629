/*
 * Shows the eSIM QR recovery screen from the component's state flow and saves the decoded QR code
 * to the device gallery. QrRecoveryScreen mirrors the flow into a MutableState, derives the bitmap
 * from it and hands both to saveQrToGallery through the save button. saveQrToGallery reads the
 * current state and bitmap only when it runs, so it always uses the latest values rather than
 * those of an earlier composition. Both functions cast the state to QrRecoveryComponent.State, so
 * the flow must emit only that type.
 */
package app.feature.screens

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.esim.ui.QrActivationStep
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

/**
 * The QR recovery screen: the eSIM QR code decoded from the state, the activation steps, a button
 * that saves the code to the gallery and one that returns to the main screen.
 */
@Composable
fun QrRecoveryScreen(component: QrRecoveryComponentImpl, modifier: Modifier?) {
    // The screen's helpers (QrStateLambda, saveQrToGallery) read the state through a MutableState,
    // so the flow is collected into one.
    val state: MutableState<Any?> = remember(component) { mutableStateOf(component.stateFlow.value) }
    // Keyed on the component like the remember above, so a new component restarts the collection
    // into a fresh MutableState.
    LaunchedEffect(component) {
        component.stateFlow.collect { state.value = it }
    }
    // Safe on the first frame because the MutableState starts from stateFlow.value rather than
    // from null.
    val localization = (state.value as QrRecoveryComponent.State).localization
    // Decoded again only when the state changes; null while there is no QR code.
    val qrBitmap = remember(state) { derivedStateOf(QrStateLambda(state, 0)) }
    val context = LocalContext.current
    // Remembered so the button keeps one callback across recompositions; because it captures the
    // state holders and not their values, a click sees the latest state.
    val onSave = remember(context, state, qrBitmap) { { saveQrToGallery(context, state, qrBitmap) } }

    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = localization.appBarTitle) },
                navigationIcon = {
                    IconButton(onClick = component::onBackClicked) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                elevation = 0.dp,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            (qrBitmap.value as Bitmap?)?.let {
                // Nothing is drawn when the derived bitmap is null, and the spacers below still
                // keep the layout.
                Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(200.dp))
            }
            Spacer(modifier = Modifier.padding(12.dp))
            Text(text = localization.title, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.padding(16.dp))
            Column(horizontalAlignment = Alignment.Start) {
                // With three instructions the steps are numbered 1, 2 and 3; lastIndex is 2, so
                // only the third step gets true.
                localization.instructionList.forEachIndexed { index, text ->
                    // QrActivationStep draws its dash when the flag is false, so only the last
                    // step goes without one.
                    QrActivationStep(index + 1, text, index == localization.instructionList.lastIndex)
                }
            }
            // Pushes the buttons to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            InitiumStandardButton(
                text = localization.saveQr,
                onClick = onSave,
                modifier = Modifier.fillMaxWidth(),
            )
            InitiumStandardTextButton(
                text = localization.toMain,
                onClick = component::onSaveClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** Saves the QR bitmap to the shared Pictures collection and shows the "saved" toast. */
internal fun saveQrToGallery(context: Context, state: MutableState<*>, qrBitmapState: State<*>) {
    // When esimData is null, ctn is null and the file name reads "QR_ESim_Operator_null.png".
    val ctn = (state.value as QrRecoveryComponent.State).esimData?.ctn
    // Without a bitmap the function returns here, so no gallery entry is made and no toast is
    // shown.
    val qrBitmap = qrBitmapState.value as Bitmap? ?: return
    context.applicationContext.contentResolver?.let { resolver ->
        val displayName = "QR_ESim_Operator_$ctn.png"
        val now = System.currentTimeMillis()
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH and DATE_TAKEN are set only on Android Q and later; older versions get
            // only the name, type and added date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                put(MediaStore.MediaColumns.DATE_TAKEN, now)
            }
            // DATE_ADDED is in seconds while currentTimeMillis is in milliseconds, so for example
            // 5250 ms is stored as 5.
            put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
        }

        // If insert returns null, or the stream for the new entry cannot be opened, nothing is
        // written and no toast appears.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?.let { uri ->
                resolver.openOutputStream(uri)?.use {
                    // Only reached when a QR bitmap is present.
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    // The toast text is read from the state at save time, so it uses the current
                    // localization.
                    android.widget.Toast.makeText(
                        context,
                        (state.value as QrRecoveryComponent.State).localization.saved,
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }
}
