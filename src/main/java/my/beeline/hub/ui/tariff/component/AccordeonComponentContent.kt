/*
 * Holds one composable lambda that draws an AccordeonComponent with a fixed Russian title and body
 * inside a Box with 16 dp padding. It takes no input and keeps no state, so every call draws the
 * same content.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.Accordeon

internal object AccordeonComponentContent {

    val instance: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            AccordeonComponent(
                {},
                Accordeon(
                    "Если закончились минуты, SMS или интернет",
                    "1. Вы можете восстановить все пакеты досрочно, набрав короткую команду *355#.\n" +
                            "\n" +
                            "Команда восстанавливает все пакеты услуг, входящие в тарифный план. Перед использованием " +
                            "команды убедитесь, что суммы на Вашем балансе достаточно для списания основной абонентской " +
                            "платы по тарифному плану.\u2028\u2028" +
                            "2. Или вы можете приобрести отдельно разовые пакеты услуг:\n" +
                            "\n" +
                            " - Интернет\n" +
                            " - Минуты и SMS"
                )
            )
        }
    }

}
