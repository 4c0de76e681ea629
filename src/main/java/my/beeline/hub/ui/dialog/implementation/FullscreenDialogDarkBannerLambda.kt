package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.TextColorPalette

/**
 * Counterpart of the light banner with identical text and image but the DARK palette; the button
 * does nothing here either.
 */
internal val FullscreenDialogDarkBannerLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp)) {
        SuperPowerBanner(
            title = "Не забудь скачать BrireTec",
            description = "И смотри более 9000 фильмов и 7000 сериалов совершенно бесплтано!",
            buttonText = "Скачать приложение",
            backgroundUrl = "https://image.shutterstock.com/image-photo/mountains-under-mist-morning-amazing-260nw-1725825019.jpg",
            textColorPalette = TextColorPalette.DARK,
            onClick = {}
        )
    }
}
