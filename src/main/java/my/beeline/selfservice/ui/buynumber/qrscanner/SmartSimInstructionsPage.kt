/*
 * Renders a full-screen instruction page that comes before QR scanning. A top bar holds only a
 * back arrow, and below it sits a scrollable white column with a title, an illustration, a hint
 * and a full-width button. The caller passes in every string and receives both actions through
 * callback lambdas, so the page holds no state of its own beyond its scroll position. A private
 * preview shows the page inside the app theme with sample strings, and the private colour
 * constants at the end of the file supply the text and divider colours.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import ui.divider.Divider
import designsystem.buttons.InitiumIconButton
import my.beeline.selfservice.R
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import scaffold.Scaffold
import app.designsystem.text.Text
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

/**
 * The textAboveImage string becomes the heading, underImageText becomes the grey hint below the
 * illustration, and scanQrText becomes the button label.
 */
@Composable
internal fun SmartSimInstructionsPage(
    underImageText: String,
    textAboveImage: String,
    scanQrText: String,
    toolbarBackClick: () -> Unit,
    scanQrButtonClick: () -> Unit
) {
    // The Scaffold hands its content a PaddingValues sized to the top bar, and the column applies
    // it so the content starts below the bar instead of under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            InitiumTopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    InitiumIconButton(onClick = { toolbarBackClick() }) {
                        // A null contentDescription marks the arrow as decorative, so
                        // accessibility services do not announce it.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { contentPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .background(Color.White)
                .verticalScroll(rememberScrollState(), true)
        ) {
            // The thin light divider separates the top bar from the content beneath it.
            Divider(thickness = 1.dp, color = dividerColor)
            Text(
                text = textAboveImage,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 20.dp),
                color = titleTextColor,
                style = AppTheme.typography.title,
            )
            // With ContentScale.FillWidth, the drawable scales to the padded width and its height
            // follows the aspect ratio.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                painter = painterResource(id = R.drawable.ic_scan_qr),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = underImageText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                color = subtitleTextColor,
                style = AppTheme.typography.body1
            )
            Spacer(modifier = Modifier.weight(1f))
            // The label is always upper-cased here, so a caller passing "scan QR code" sees "SCAN
            // QR CODE".
            InitiumStandardButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = scanQrText.uppercase(),
                onClick = { scanQrButtonClick() },
            )
        }
    }
}

/**
 * This preview renders the page with no-op callbacks inside Theme, which supplies the AppTheme
 * typography the page reads.
 */
@Composable
@Preview
private fun SmartSimInstructionsPagePreview() {
    Theme(
        brand = Brand.BEELINE,
    ) {
        SmartSimInstructionsPage(
            underImageText = "Point the camera at the QR code to get the unique code",
            textAboveImage = "To activate your new Smart SIM, follow these steps:",
            toolbarBackClick = {},
            scanQrText = "scan QR code",
            scanQrButtonClick = {},
        )
    }
}

/**
 * Each colour is written as 0xAARRGGBB, and the leading FF makes it fully opaque.
 */
private val titleTextColor = Color(0xFF13152D)
private val subtitleTextColor = Color(0xFF8F929D)
private val dividerColor = Color(0xFFF1F1F4)
