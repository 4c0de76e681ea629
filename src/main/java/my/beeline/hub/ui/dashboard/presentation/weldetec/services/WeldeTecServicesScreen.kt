/*
 * Builds the services list UI and a navigation Screen that opens it as an activity. The screen
 * lays out one WeldeTecServiceCard per OfferData in order. It passes each card click and switch
 * toggle up through callbacks and holds no state of its own apart from each switch's remembered
 * position. Connected offers are marked three ways: a shadow instead of a border, a localized
 * "connected" banner and a switch seeded on. Two previews render one connected card and one
 * unconnected card.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec.services

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesActivity
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.compose.fragment.applyIf
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.Price
import my.beeline.hub.designsystem.component.controls.InitiumSwitch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreenAdditional
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

/**
 * The navigation target shares its name with the composable below; Kotlin picks the constructor or
 * the function from the arguments given. It delegates intent creation to
 * WeldeTecServicesActivity.getIntent with the same args.
 */
class WeldeTecServicesScreen(val args: WeldeTecServicesArgs) : Screen() {
    override fun getActivityIntent(context: Context): Intent =
        WeldeTecServicesActivity.getIntent(context, args)
}

/**
 * A plain Column, not a lazy list, composes every item at once, top to bottom, inside 16dp
 * padding. An empty list leaves a blank column. localizationManager comes from Koin unless the
 * caller passes one.
 */
@Composable
fun WeldeTecServicesScreen(
    serviceList: ServiceList,
    onServiceClick: (OfferData) -> Unit,
    onSwitchCheck: (OfferData, Boolean) -> Unit,
    localizationManager: LocalizationManager = koinInject()
) {
    // The same theme shape is read again in the card, so the shadow outline matches the card's
    // corners.
    val shape = InitiumTheme.shapes.medium
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        serviceList.items.forEach {
            val isConnected = it.isConnected
            WeldeTecServiceCard(
                it,
                localizationManager,
                modifier = Modifier
                    .fillMaxWidth()
                    .applyIf(isConnected) {
                        shadow(
                            elevation = 16.dp,
                            shape = shape,
                            spotColor = Color(color = 0x1F10083F)
                        )
                    },
                onServiceClick = onServiceClick,
                onSwitchCheck = onSwitchCheck
            )
            // A spacer follows every card, the last one included, so 16dp trails the final item.
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}

/**
 * The callbacks default to no-ops so previews can draw a card without handlers. The localization
 * manager is passed in directly rather than injected here.
 */
@Composable
fun WeldeTecServiceCard(
    data: OfferData,
    localizationManager: LocalizationManager,
    modifier: Modifier = Modifier,
    onServiceClick: (OfferData) -> Unit = { },
    onSwitchCheck: (OfferData, Boolean) -> Unit = { _, _ -> }
) {
    val shape = InitiumTheme.shapes.medium
    val product = data.product
    // A click anywhere on the card sends the whole OfferData to onServiceClick. Only unconnected
    // cards get the 1dp default border.
    Card(
        modifier = modifier
            .clickable { onServiceClick(data) },
        shape = shape,
        border = if (data.isConnected) null else BorderStroke(
            1.dp, InitiumTheme.colors.borderColors.default
        )
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // The banner spans the full width with the positive surface color, followed by a 12dp
            // gap. This gap adds to the 12dp top padding of the name row.
            if (data.isConnected) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(InitiumTheme.colors.surfaceColors.positive)
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    text = localizationManager.getString("connected"),
                    style = InitiumTheme.typography.body2Medium.copy(color = darkGreenAdditional)
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // The name takes weight 1f, so it fills the spare width and pushes the price to
                // the right edge. A null product or name shows as empty text.
                Text(
                    text = product?.name.orEmpty(),
                    style = InitiumTheme.typography.body2Medium,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = product?.price?.text ?: "",
                    style = InitiumTheme.typography.body2Medium
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The description takes the remaining width, so the switch stays at the right and
                // is centered vertically against the text.
                Text(
                    text = product?.shortDescription.orEmpty(),
                    style = InitiumTheme.typography.body2,
                    modifier = Modifier.weight(1f)
                )
                // The remembered state is seeded from isConnected and re-seeded whenever that
                // status changes; a toggle only reports the request through onSwitchCheck, whose
                // order dialog decides the status.
                val checked = remember(data.isConnected) { mutableStateOf(data.isConnected) }
                // onCheckedChange never writes checked.value, so the switch stays where it was
                // until a new data.isConnected re-runs remember.
                InitiumSwitch(
                    checked = checked.value,
                    onCheckedChange = { onSwitchCheck(data, it) }
                )
            }
        }
    }
}

/**
 * Preview of a connected card built from state "connected". EmptyLocalizationManager is passed so
 * no Koin lookup is needed.
 */
@Preview
@Composable
private fun WeldeTecServiceCardConnectedPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val price = Price(text = "5 000 \u20bd/\u043c\u0435\u0441")
        val offer = BlsOffer(
            name = "\u0421\u0442\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u0438\u0439 IP-\u0430\u0434\u0440\u0435\u0441",
            shortDescription = "\u041f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u044b\u0439 IP-\u0430\u0434\u0440\u0435\u0441 \u0432 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0435",
            price = price
        )
        WeldeTecServiceCard(
            OfferData(state = "connected", product = offer),
            EmptyLocalizationManager()
        )
    }
}

/**
 * Preview of an unconnected card. OfferData keeps its default state, so there is no banner, shadow
 * or checked switch.
 */
@Preview
@Composable
private fun WeldeTecServiceCardPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val price = Price(text = "5 000 \u20bd/\u043c\u0435\u0441")
        val offer = BlsOffer(
            name = "\u0421\u0442\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u0438\u0439 IP-\u0430\u0434\u0440\u0435\u0441",
            shortDescription = "\u041f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u044b\u0439 IP-\u0430\u0434\u0440\u0435\u0441 \u0432 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0435",
            price = price
        )
        WeldeTecServiceCard(
            OfferData(product = offer),
            EmptyLocalizationManager()
        )
    }
}
