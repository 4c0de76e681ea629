/*
 * Tags an item with a card layout type; a service's offer info is a list of these.
 */
package provider2

import app.superpower.model.CardLayoutType

interface TypeProvider {
    val type: CardLayoutType
}
