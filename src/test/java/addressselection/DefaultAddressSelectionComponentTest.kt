/*
 * Builds the address selection component from its factory on a fresh lifecycle and collects every
 * event it sends. It then checks when order creation is enabled, that creating an order closes the
 * open bottom sheet, and which events go out. The translator wraps each key in brackets, so the
 * title assertion shows which localization key the view model used.
 */
package addressselection

import addressselection.AddressSelectionController.AddressSelectionEvent
import addressselection.AddressSelectionController.AddressSelectionState.BottomSheetType
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import localization.Translator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weldetec.model.WeldeTecHouse
import weldetec.model.WeldeTecStreet

@RunWith(RobolectricTestRunner::class)
class DefaultAddressSelectionComponentTest {
    @Test
    fun createOrderIsEnabledOnlyWithStreetHouseAndContactNumber() {
        val events = mutableListOf<AddressSelectionEvent>()
        val factory = AddressSelectionComponentFactory(
            AddressSelectionViewModel.AddressSelectionResources(Translator { "[$it]" })
        )
        val component = factory.create(DefaultComponentContext(LifecycleRegistry())) { events += it }
        assertEquals("[fix.service.relocation.address.title]", component.state.value.localization.topBarTitle)

        component.selectStreet(WeldeTecStreet(1, "Abay"))
        component.selectHouse(WeldeTecHouse(2, "10", "Abay"))
        // A street and a house alone are not enough; the contact number is still empty here.
        assertFalse(component.state.value.isCreateOrderEnabled)
        // A blank contact number keeps the order disabled.
        component.changeContactNumber("  ")
        assertFalse(component.state.value.isCreateOrderEnabled)
        component.changeContactNumber("7001234567")
        assertTrue(component.state.value.isCreateOrderEnabled)

        component.openBottomSheet(BottomSheetType.HouseSelection)
        assertEquals(BottomSheetType.HouseSelection, component.state.value.bottomSheetType)
        component.createOrder()
        // Creating the order clears the sheet type, which closes the house sheet opened just
        // before.
        assertNull(component.state.value.bottomSheetType)

        component.goBack()
        // The list holds only Back, so neither createOrder nor the earlier calls sent an event.
        assertEquals(listOf(AddressSelectionEvent.Back), events)
    }
}
