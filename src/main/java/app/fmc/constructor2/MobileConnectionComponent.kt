package app.fmc.constructor2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.fmc.constructor.Msisdn

/**
 * The price plan block of a mobile connection in the FMC constructor: a heading, then the plan's
 * name, its cost per unit and what it includes (internet, minutes, social networks). Lines whose
 * value is empty are not shown.
 */
@Composable
fun PricePlanInfo(
    title: String,
    pricePlan: Msisdn.PricePlan,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = title)
        Text(text = pricePlan.name, modifier = Modifier.padding(top = 4.dp))
        val cost = listOf(pricePlan.cost, pricePlan.unit).filter { it.isNotEmpty() }.joinToString(" ")
        if (cost.isNotEmpty()) {
            Text(text = cost, modifier = Modifier.padding(top = 4.dp))
        }
        for (line in listOf(
            pricePlan.internetAmountWithUnit,
            pricePlan.onNetMinute,
            pricePlan.offNetMinuteWithUnit,
            if (pricePlan.isSocialMediaUnlimited) pricePlan.unlimSocialNetworks else "",
        )) {
            if (line.isNotEmpty()) {
                Text(text = line, modifier = Modifier.padding(top = 2.dp))
            }
        }
    }
}
