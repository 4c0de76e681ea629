/*
 * Builds the lifestyle screen component. A retained banner state holds the content flow, and a
 * header child reports account changes through the supplied callback. An init coroutine starts on
 * the state's scope as soon as the component is constructed.
 */
package app.lifestyle.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.header.api.HeaderComponent
import app.di.HeaderComponentDefaults
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import lifestyle.LifestyleBannerState
import lifestyle.LifestyleContent
import lifestyle.LifestyleInitCoroutine
import org.koin.core.parameter.parametersOf

class DefaultLifestyleComponent (
    params: LifestyleBannerState.Params,
    private val onAccountsChanged: (HeaderComponent.AccountsState) -> Unit,
    private val componentContext: ComponentContext,
    private val headerFactory: HeaderComponent.ComponentFactory,
) : LifestyleComponent, ComponentContext by componentContext {

    /**
     * Kept in the instance keeper, so params are read only when no retained state exists;
     * recreations reuse the existing state and ignore new params.
     */
    private val bannerState = componentContext.instanceKeeper.getOrCreate<LifestyleBannerState> {
        LifestyleBannerState(
            params.navigator,
            params.resources
        )
    }
    /**
     * The child key "header" must stay unique among this context's children.
     */
    internal val header: HeaderComponent = headerFactory.createComponent(
        context = childContext("header"),
        credentials = HeaderComponentDefaults(),
        parameters = parametersOf(onAccountsChanged)
    )
    init {
        // Runs on every construction, so a recreation that reuses bannerState launches the
        // initializer again.
        bannerState.scope.launch {
            LifestyleInitCoroutine(bannerState).invokeSuspend()
        }
    }
    val state = bannerState.contentFlow
    @Composable
    override fun Render(modifier: Modifier) = LifestyleContent(this, null)
}
