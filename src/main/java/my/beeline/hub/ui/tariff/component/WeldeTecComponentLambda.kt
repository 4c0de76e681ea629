package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.beeline.hub.domain.tariff.WeldeTecBlockModel

@Composable
@Suppress("FunctionName")
fun WeldeTecComponentLambda() {
    // The unnamed first argument is a no-op lambda, so taps do nothing. The title icon URL is null,
    // and the explicit "\n" breaks the price subtitle onto a new line.
    WeldeTecComponent(
        {},
        model = WeldeTecBlockModel(
            title = "Подключите без доплат",
            subTitle = "Домашний интернет + TV",
            titleIconUrl = null,
            description = "До 200 Мбит/cек",
            subDescription = "Максимальная скорость",
            hint = "Домашний интернет доступен не везде. " +
                    "Проверьте адрес. Если его нет в списке, \n" +
                    "то подключение пока невозможно",
            button = WeldeTecBlockModel.Button(
                title = "Проверить свой адрес",
                deeplink = "https://isp.example"
            )
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
