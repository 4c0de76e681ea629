/*
 * Item content lambda that renders a loading placeholder row for each index, after reading the
 * service at that index, which throws when it is out of range.
 */
package elroVex.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ServiceListItem(private val services: List<Int>) : LazyItemScope.(Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        services[index]
        ServiceSelectorItemLoading(index, placeholderItems.count())
    }
}
