/*
 * Renders a full-screen force-update prompt with an image, a title and a message centred between
 * two weighted spacers, and a full-width button at the bottom. All text comes from the
 * localization inside the state. The button reports clicks to the contract, and the top-bar
 * actions are handed to ForceUpdateTopBar with the same contract and state. A LaunchedEffect
 * passes the contract and the resolved activity to ForceUpdateContentEffect.
 */
package forceupdate

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.R

@Composable
fun ForceUpdateContent(
    contract: ForceUpdateContract,
    state: State<ForceUpdateContract.State>,
) {
    // The contract's events open the store page from the hosting activity.
    val activity = LocalContext.current as? Activity
    // The effect restarts whenever the resolved activity changes. The safe cast yields null when
    // the context is not an Activity, and that null is passed on unchanged.
    LaunchedEffect(activity) { ForceUpdateContentEffect(contract, activity) }
    // Scaffold padding values are applied to the column before its own 16.dp padding.
    Scaffold(topBar = { InitiumTopAppBar(title = {}, actions = { ForceUpdateTopBar(contract, state) }) }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading state.value inside the column ties the column's content to the state, so new
            // localization strings trigger recomposition.
            val localization = state.value.localization
            Spacer(modifier = Modifier.weight(1f))
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(R.drawable.img_update_app),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = localization.title,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The message uses the secondary label colour so it reads below the title in emphasis.
            Text(
                text = localization.message,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.weight(1f))
            // The method reference calls onUpdateClicked on every click, with no local handling
            // first.
            InitiumStandardButton(
                text = localization.buttonTitle,
                onClick = contract::onUpdateClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
