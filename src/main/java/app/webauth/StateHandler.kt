/*
 * A function object whose behaviour is chosen by resourceType, with the viewModel and context
 * slots taking a different role in each mode. Mode 0 maps a Resource's status to progress display
 * or to error reporting through a WebAuthFragment. Mode 1 rebuilds an FmcConstructorState.Success
 * around a chosen InternetSpeed and returns the new state. Any other value adds key and value
 * elements to a serial descriptor built from two serializers.
 */
package app.webauth

import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeTvItem
import my.beeline.hub.ui.weldetec.constructor.fmc.InternetSpeed
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.Step
import app.di.modules.ResourceMessages
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status

internal class StateHandler(
    private val viewModel: Any,
    private val resourceType: Int,
    private val context: Any,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        // Each branch casts its inputs without checks, so a resourceType that does not match the
        // objects passed in throws ClassCastException.
        return when (resourceType) {
            0 -> {
                state as Resource<*>
                val target = viewModel as AuthorizedViewModel
                when (state.status) {
                    // The error becomes a user message through ResourceMessages and is passed to
                    // the fragment's error reporter along with the fragment's context.
                    Status.ERROR -> {
                        (context as WebAuthFragment).flowViewModel.reportThrowable(
                            context.requireContext(),
                            ResourceMessages.message(context.requireContext(), state),
                            false
                        )
                    }

                    Status.LOADING -> {
                        target.showProgress()
                    }

                    Status.SUCCESS -> {
                        target.hideProgress()
                    }
                }
                Unit
            }

            1 -> {
                state as FmcConstructorState.Success
                val internetSpeed = context as InternetSpeed
                // Items are rebuilt in their original order; the incoming state is not mutated,
                // and a copy holding the new list is returned.
                val updatedItems = state.items.map { item ->
                    when (item) {
                        is HomeInternetItem -> {
                            // Only speeds whose id equals the chosen speed's id end up selected;
                            // every other speed is cleared.
                            val updatedInternetSpeedList = item.internetSpeed.map { speed ->
                                speed.copy(
                                    selected = speed.id == internetSpeed.id,
                                )
                            }
                            item.copy(
                                internetSpeed = updatedInternetSpeedList,
                                pricePlanCost = if (item.router != null) {
                                    internetSpeed.mainSoc.cost + item.router!!.price.value.toDouble()
                                } else {
                                    internetSpeed.mainSoc.cost
                                },
                                bottomTitle = internetSpeed.description
                            )
                        }

                        is HomeTvItem -> {
                            item.copy(
                                step = if (internetSpeed.value == "50") {
                                    Step.UNAVAILABLE
                                } else {
                                    Step.WAIT
                                }
                            )
                        }

                        is MobileConnectionItem -> item
                    }
                }
                state.copy(
                    items = updatedItems,
                )
            }

            else -> {
                // Map entry descriptor: one element for the key, one for the value
                state as ClassSerialDescriptorBuilder
                state.element("key", (viewModel as KSerializer<*>).descriptor)
                state.element("value", (context as KSerializer<*>).descriptor)
                Unit
            }
        }
    }


}
