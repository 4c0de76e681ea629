/*
 * Builds the messenger root screen as a scaffold with a top bar and a pager over the component's
 * pages, plus a contacts-permission check and a subscription tied to the lifecycle. The
 * component's state is read as Compose state, so a change to pages or checkPermission recomposes
 * the screen. The permission branch casts the current Context to h_2 and to AppCompatActivity, so
 * it needs a host activity of both types or it throws ClassCastException.
 */
package messenger.root

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.content.ContextCompat
import androidx.fragment.app.h_2
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import designsystem.scaffold
import messenger.root2.DefaultMessengerComponent
import navigation.ContentRenderer
import org.koin.compose.koinInject

@Composable
fun CheckContactPermission(
    permissionDialog: h_2,
    component: DefaultMessengerComponent,
) {
    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current

    // Nothing to request when contacts access is already granted
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) return

    val activity = context as AppCompatActivity

    // Keyed on Unit, so the coroutine starts once when this branch enters composition and is not
    // restarted on recomposition. It is cancelled if the branch leaves composition, for example
    // when checkPermission turns false.
    LaunchedEffect(Unit) {
        CheckContactPermissionCoroutine(
            contex = activity,
            lifecycleOwner = lifecycleOwner,
            permissionDialog = permissionDialog,
            component = component,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MessengerRootContent(
    component: DefaultMessengerComponent,
    modifier: Modifier,
    contentRenderer: ContentRenderer = koinInject(),
) {
    val state by component.state.subscribeAsState()

    val pages = state.pages

    val pagerState = rememberPagerState {
        pages.size
    }

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val fragmentActivity by lazy {
        context
    }

    if (state.checkPermission)
        CheckContactPermission(
            permissionDialog = fragmentActivity as h_2,
            component = component,
        )

    // Exposes test tags as resource IDs so that UI automation tools can find the nodes in this
    // subtree.
    val modifiers = modifier.semantics {
        testTagsAsResourceId = true
    }

    scaffold(
        modifier = modifiers,
        topBar = {
            MessengerRootScaffold(
                state = state,
            )
        },
    ) {
        MessengerRootScaffoldContent(
            pagerState = pagerState,
            pages = pages,
            coroutineScope = coroutineScope,
            state = state,
            component = component,
            renderer = contentRenderer,
        )
    }

    ShowcaseLifecycleObserver(
        component = component
    )
}

@Composable
fun ShowcaseLifecycleObserver(
    component: DefaultMessengerComponent,
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the subscription is disposed and made again when the owner
    // changes. The DisposableEffectResult returned by subscribeAccountRowClickListener is what
    // runs on dispose.
    DisposableEffect(lifecycleOwner) {
        subscribeAccountRowClickListener(lifecycleOwner, component)
    }
}
