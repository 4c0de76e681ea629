/*
 * Checks that TransportRouteViewModel enables the pay button only after a from-zone, a to-zone and
 * a route id are all set. Both repositories are proxies that fail on any call, so the button logic
 * must not touch them.
 */
package app.transport.route

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransportRouteViewModelTest {
    /**
     * Gives an instance of the interface that throws on any method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @Test
    fun payButtonIsEnabledOnlyOnceBothZonesAndARouteAreChosen() = runBlocking {
        val viewModel = TransportRouteViewModel(unused<DorteDorRepository>(), unused<TolemRepository>())

        // The zone lists hand the tapped zone to the listener under the adapter's member name.
        viewModel.fromZoneListener.onSelected(1)
        assertEquals(false, viewModel.buttonEnabledFlow.first())
        // The listener takes any value. The test sends a non-zone String before the real to-zone,
        // and it checks the button only once all three are set.
        viewModel.toZoneListener.onSelected("not a zone")
        viewModel.routeId = 7L
        viewModel.toZoneListener.onSelected(2)
        assertEquals(true, viewModel.buttonEnabledFlow.first())
    }
}
