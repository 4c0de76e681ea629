package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.beeline.hub.domain.tariff.WeldeTecBlockModel

@Composable
@Suppress("FunctionName")
fun WeldeTecComponentLambda() {
    // The unnamed first argument is a no-op lambda, so taps do nothing. The mobile internet title
    // is null, and the explicit "\n" breaks the price subtitle onto a new line.
    WeldeTecComponent(
        {},
        model = WeldeTecBlockModel(
            title = "Подключите без доплат",
            titleWeldeTec = "Домашний интернет + TV",
            titleMobileInternet = null,
            titleSpeed = "До 200 Мбит/cек",
            subtitleSpeed = "Максимальная скорость",
            subtitlePrice = "Домашний интернет доступен не везде. " +
                    "Проверьте адрес. Если его нет в списке, \n" +
                    "то подключение пока невозможно",
            button = WeldeTecBlockModel.Button(
                title = "Проверить свой адрес",
                link = "https://isp.example"
            )
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
