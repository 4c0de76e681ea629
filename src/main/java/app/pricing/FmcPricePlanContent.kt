/*
 * Chooses between the constructor screen and a stub screen from a remote config flag. Translated
 * texts, the router and the view model all come from the fragment, and both screens get the
 * scaffold's inner padding.
 */
package app.pricing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.util3.RemoteConfigHolder

class FmcPricePlanContent(
    private val fragment: PricePlanFragment
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The holder instance, its config or the value may each be null; a null anywhere in the
        // chain falls through to the default, so the constructor screen shows.
        val remoteConfig = RemoteConfigHolder.INSTANCE?.remoteConfig?.value
        val isConstructorEnabled = remoteConfig?.getString("android_fmc_constructor_enabled")
            ?.ifEmpty { "true" } ?: "true" // Если флаг отсутствует в конфигурации, то возвращается true

        // Only a value equal to "true", ignoring case, enables the constructor; any other string,
        // such as "1" or "yes", shows the stub.
        if (isConstructorEnabled.toBoolean()) {
            // Retrying here finishes the hosting activity instead of reloading.
            PricePlanScreens.FmcPricePlanScreen(
                title = fragment.translator.translate("fmc_constructor_frontend_title"),
                description = fragment.translator.translate("fmc_constructor_description"),
                presenter = fragment.configRepository,
                onRetry = { fragment.requireActivity().finish() },
                viewModel = fragment.viewModel,
                innerPadding = innerPadding,
            )
        } else {
            PricePlanStubScreen.StubContent(
                task = fragment.configRepository,
                title = fragment.translator.translate("fix_tariffs_nothing_yet_title"),
                description = fragment.translator.translate("fix_tariffs_nothing_yet_description"),
                buttonText = fragment.translator.translate("to_main"),
                paddingValues = innerPadding,
            )
        }
    }

}
