/*
 * Shows the device contacts behind a READ_CONTACTS permission gate. The screen keeps one
 * remembered permission flag and updates it from three places: a direct check during composition,
 * the system permission dialog's result, and a check on each lifecycle resume. While the flag is
 * false, a lock illustration and a request button are shown. Once it is true, Content is composed:
 * it refreshes the view model once, binds the search field to the view model's query, and lists
 * the items it collects from the view model's state flow.
 */
@file:JvmName("ContactsScreenKt")

package app.ui.screen

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.contract.ContactsContentLocalization
import app.contract.NumberCatalogContract
import ui.divider.Divider
import scaffold.Scaffold
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import compose.composeString
import androidx.compose.foundation.clickable
import androidx.compose.runtime.currentComposer
import app.ui.bindings.ContactElement

@Composable
fun ContactsScreen(viewModel: NumberCatalogContract, modifier: Modifier) {
    val context = LocalContext.current

    // The permission state is re-checked on every recomposition
    val hasContactsPermission = remember { mutableStateOf(false) }
    hasContactsPermission.value =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    // The dialog's answer is written into the same flag, so granting access recomposes the
    // Scaffold body from NoPermissionContent to Content without any other trigger.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasContactsPermission.value = isGranted
    }

    // Update permission status when screen resumes (useful if user returns from settings)
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so a new owner disposes the old observer before
    // attaching a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                hasContactsPermission.value = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the screen leaves composition stops the lifecycle from
        // holding the lambda, and through it the captured context and flag, after the screen is
        // gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = { ContactsScreenContent(viewModel).invoke(currentComposer, 0) }
    ) { paddingValues ->
        if (hasContactsPermission.value) {
            // Content is composed only after the permission is granted, so its one-time refresh
            // first runs at that point, not when the screen opens without access.
            Content(viewModel, Modifier.padding(paddingValues))
        } else {
            // The view model's state serves as the localization source here and also supplies the
            // search label and title inside Content.
            NoPermissionContent(
                localization = viewModel.state,
                onRequestPermission = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

@Composable
fun Content(viewModel: NumberCatalogContract, modifier: Modifier) {
    // Keyed on Unit, the refresh runs each time Content enters composition, for example again
    // after a revoke and re-grant swaps the branches.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    Column(
        modifier = modifier
    ) {
        // The field is controlled: it shows only viewModel.query, and each edit goes through
        // setQuery, so text appears only once the view model reflects it.
        SearchBar(
            searchQuery = viewModel.query,
            onSearchChange = viewModel::setQuery,
            label = viewModel.state.searchLabel.composeString(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(8.dp))

        Divider(
            thickness = 1.dp,
            color = AppTheme.colors.border.default
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null title skips the Text entirely, and the 16dp spaced column then starts
            // directly with the list.
            viewModel.state.title?.let {
                Text(
                    text = it.composeString(),
                    style = AppTheme.typography.body2
                )
            }
            // Remembering the list state keeps the scroll position across recompositions, such as
            // those caused by each search keystroke.
            val numberList: LazyListState = rememberLazyListState()
            // Collection pauses while the lifecycle is below STARTED and resumes afterwards, and
            // the last emitted list is kept for display.
            val contacts = viewModel.observeItems().collectAsStateWithLifecycle()
            // Clip comes before background, so the background is drawn inside the rounded medium
            // shape; in the reverse order the corners would be square. The 1dp item spacing lets
            // that background show between rows.
            LazyColumn(
                modifier = Modifier
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl1, RectangleShape),
                state = numberList,
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                items(items = contacts.value) { number ->
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        Spacer(Modifier.height(8.dp))
                        // Each click builds a new callback from the view model, the constant 0 and
                        // this row's item, then invokes it at once.
                        ContactElement(number, Modifier.clickable { ContactsCallback(viewModel, 0, number).invoke() })
                        Spacer(Modifier.height(8.dp))
                        // A divider follows every row, including the last one.
                        Divider(
                            color = AppTheme.colors.border.default
                        )
                    }
                }
            }
        }
    }
}

/**
 * The composable is stateless: it takes its text from the localization and leaves the permission
 * request to the caller through onRequestPermission.
 */
@Composable
fun NoPermissionContent(
    localization: ContactsContentLocalization,
    onRequestPermission: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the lock image as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.no_contacts_access_lock),
                contentDescription = null,
                modifier = Modifier
                    .size(200.dp)
            )

            Spacer(Modifier.size(16.dp))

            Text(
                text = localization.emptyPermissionTitle.composeString(),
                style = AppTheme.typography.body3,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.size(24.dp))

            // The button only forwards to onRequestPermission, which in ContactsScreen launches
            // the system READ_CONTACTS dialog.
            InitiumStandardButton(
                text = localization.emptyPermissionButton.composeString(),
                modifier = Modifier.fillMaxWidth(),
                onClick = onRequestPermission,
            )
        }
    }
}
