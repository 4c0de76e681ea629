/*
 * Stacks two sample TariffAdditionalBlock renderings in one Column, each under a Russian caption
 * and separated by a red Divider. The first has two models and the second has one, so the
 * multi-item and single-item layouts can be compared side by side.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TariffAdditionalBlockPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("Превью с двумя и более элементами")
        // The leading empty lambda turns interactions into no-ops, and toMutableStateList turns
        // the plain list into Compose snapshot state, which is the list type passed as modelsList
        // here.
        TariffAdditionalBlock(
            {},
            modelsList = listOf(
                TariffAdditionalBlockModel(
                    name = "Домашний интернет + TV",
                    topHint = "Подключите без доплат",
                    urlList = listOf("", ""),
                ),
                TariffAdditionalBlockModel(
                    name = "BrireTec, hitter, Simply, BeeCloud",
                    topHint = "Бонусы к тарифу",
                    urlList = listOf("", "", ""),
                ),
            ).toMutableStateList()
        )
        // The red divider marks where the two-item case ends and the one-item case begins.
        Divider(color = Color.Red)
        Text("Превью с одним элементом")
        TariffAdditionalBlock(
            {},
            modelsList = listOf(
                TariffAdditionalBlockModel(
                    name = "Домашний интернет + TV",
                    topHint = "Подключите без доплат",
                    urlList = listOf("", ""),
                ),
            ).toMutableStateList()
        )
    }
}
