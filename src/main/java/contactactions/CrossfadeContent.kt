/*
 * Shows the contacts screen body from the component's state: while the loading flag is set, a
 * column of shimmering placeholder rows, otherwise a lazy list with one row per contact, each
 * drawn by an ItemsContent built over the same list and component.
 */
package contactactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.feature.messenger.ui.contacts.ItemsContent
import my.beeline.hub.feature.messenger.ui.contacts.di.ContactsComponent

/**
 * The contact list, or shimmering rows while it loads.
 */
@Composable
internal fun CrossfadeContent(
    state: State<ContactsComponent.State>,
    component: ContactsComponent,
) {
    if (state.value.isLoading) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Eight fixed placeholders, 68.dp high and 8.dp apart, make the loading column 8 × 68
            // + 7 × 8 = 600.dp tall.
            repeat(8) {
                Spacer(
                    modifier = Modifier
                        .height(68.dp)
                        .fillMaxWidth()
                        .shimmer(true),
                )
            }
        }
    } else {
        // A null contact list counts as empty, so the list then has no rows.
        val contacts = state.value.contacts.orEmpty()
        val itemsContent = ItemsContent(contacts, component)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The row count comes from the list ItemsContent was built on, so each index from 0
            // until size is in range for it.
            items(contacts.size) { index -> itemsContent(this, index) }
        }
    }
}
