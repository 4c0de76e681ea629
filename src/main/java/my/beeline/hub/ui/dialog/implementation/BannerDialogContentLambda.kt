/*
 * Holds a composable lambda that builds a fixed BannerResponse with one disabled REDIRECT action
 * and renders it through Banner inside a 16 dp padded box. The response is created inside the
 * composable body without remember, so it is rebuilt on every recomposition.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.Action
import my.beeline.hub.data.models.BannerResponse

internal val BannerDialogContentLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp)) {
        val response = BannerResponse(
            type = "Не забудь скачать BrireTec",
            title = "Название баннера",
            description = "И смотри более 9000 фильмов и 7000 сериалов совершенно бесплатно!",
            imgUrl = "",
            bgColorType = "",
            textColorType = "",
            actions = listOf(
                Action(
                    uiName = "Закрыть",
                    state = "REDIRECT",
                    link = "https://links.example/local/close",
                    isEnabled = false
                )
            ),
            toShowPaymentCard = "",
            toShowSection = ""
        )
        // Both positional lambda arguments are empty, so whatever Banner calls through them has no
        // effect.
        Banner({}, {}, response = response)
    }
}
