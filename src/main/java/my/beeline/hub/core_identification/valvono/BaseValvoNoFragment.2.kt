package my.beeline.hub.core_identification.valvono

import android.app.Activity
import android.graphics.Color
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import theme.ThemeColorProvider
import java.util.ArrayList
import java.util.HashMap
import kz.galritro.jalvirix.sdk.interfaces.ICameraCaptureListener
import my.beeline.hub.core_identification.DialogBottomItemsList
import my.beeline.hub.core_identification.DialogItem
import my.beeline.hub.core_identification.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import timber.log.Timber

@Composable
fun ValvoNoScreen() {
    val context = LocalContext.current

    // Every callback is empty, so errors, log events and successes from the capture listener are
    // all ignored here.
    val camera = object : ICameraCaptureListener {
        override fun onErrorCallback(result: HashMap<String, String>) {

        }

        override fun onLogEventCallback(result: HashMap<String, String>) {

        }

        override fun onSuccessCallback(result: HashMap<String, String>) {

        }

    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
    ) { paddingValues ->
        Timber.d("KatView this create")

        // The factory builds a bare FrameLayout, and update runs on each recomposition, putting
        // the listener into the view's tag every time.
        AndroidView(
            factory = { viewContext -> FrameLayout(viewContext) },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            update = { view ->
                view.tag = camera
            }
        )
    }

}


@Composable
fun NoCameraScreen(
    onBackClick: () -> Unit,
    onClick: () -> Unit,
    localizationManager: LocalizationManager,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                backgroundColor = ThemeColorProvider.backgroundColor(InitiumTheme),
                elevation = 0.dp,
            ) {
                // The back action shows up only inside the top bar.
                BlockDismissLambda(
                    onBackClick = onBackClick,
                    localizationManager = localizationManager,
                )
            }
        },
        backgroundColor = ThemeColorProvider.backgroundColor(InitiumTheme),
    ) {
        // The Scaffold's inner padding comes first and the fixed 16/40 dp inset is added on top of
        // it.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 16.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = my.beeline.hub.core.permission.R.drawable.ic_cam_perm_cancel),
                contentDescription = null,
                modifier = Modifier.size(240.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = localizationManager.getString("permission_disabled_camera_title"),
                style = InitiumTheme.typography.h4,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = localizationManager.getString("camera_permission.declined.description"),
                style = InitiumTheme.typography.body1,
                textAlign = TextAlign.Center,
            )

            // The weighted spacer takes up all the leftover height in the Column, which pushes the
            // button to the bottom edge.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            InitiumStandardButton(
                text = localizationManager.getString("allow_access"),
                onClick = onClick,
            )
        }
    }
}

@Preview
@Composable
fun PreviewDevicesNoCameraScreen() {
    InitiumTheme {
        // The preview uses the default localization manager, so the text it shows depends on that
        // instance's strings.
        val localizationManager = LocalizationManagerController.default
        NoCameraScreen(
            onBackClick = {},
            onClick = {},
            localizationManager = localizationManager,
        )
    }
}


fun Activity.getDocumentSelectorBottomSheet(
    setDocType: (Int) -> Unit,
    localizationManager: LocalizationManager,
): DialogBottomItemsList {
    // Each DialogItem's first argument matches the position it is inserted at, and onItemSelected
    // below depends on that order.
    val testFruits: MutableList<DialogItem> = ArrayList()
    // Only this first row has an icon and a text colour; the other rows pass null for both.
    testFruits.add(
        0, DialogItem(
            0,
            R.drawable.ic_verification_documents,
            localizationManager.getString("doc.national_id"),
            Color.parseColor("#8F929D")
        )
    )
    testFruits.add(
        1, DialogItem(
            1,
            null,
            localizationManager.getString("doc.national_id"),
            null
        )
    )
    testFruits.add(
        2, DialogItem(
            2,
            null,
            localizationManager.getString("passport"),
            null
        )
    )
    testFruits.add(
        3, DialogItem(
            3,
            null,
            localizationManager.getString("doc.nonresident.passport"),
            null
        )
    )
    val dialogBottomItemsList = DialogBottomItemsList.create(testFruits)
    dialogBottomItemsList.setListener(object : DialogBottomItemsList.Listener {
        // Any index outside 1..3, row 0 included, matches no branch, so setDocType is never called
        // and the choice is dropped without a sound.
        override fun onItemSelected(index: Int) {
            // Item 0 is the header; the others map to document type codes
            when (index) {
                // Rows 1 and 2 both show the national ID label but lead to different places: row 1
                // sends type code 3 and row 0 sends nothing.
                1 -> {
                    setDocType.invoke(3)
                }

                // The codes passed on are not the row indexes: row 2 (passport) sends 1 and row 3
                // sends 4, so reordering the rows means updating this mapping.
                2 -> {
                    setDocType.invoke(1)
                }

                3 -> {
                    setDocType.invoke(4)
                }

            }
        }
    })
    return dialogBottomItemsList
}
