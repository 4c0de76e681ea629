/*
 * Forwards each search text change to the component's onSearchChange, passing the query unchanged.
 */
package app.address

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent

internal class SearchChangeHandler(
    val component: AddressComponent,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        component.onSearchChange(query)
    }
}
