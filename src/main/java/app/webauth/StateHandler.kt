package app.webauth

import app.fmc.constructor.HomeInternetItem
import app.fmc.constructor.HomeTvItem
import app.fmc.constructor.InternetSpeed
import app.fmc.constructor.ProductsState
import app.fmc.constructor.SubscriptionItem
import app.fmc.constructor.ViewState
import helpers.convertToMessage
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
        return when (resourceType) {
            0 -> {
                state as Resource<*>
                val target = viewModel as AuthorizedViewModel
                when (state.status) {
                    Status.ERROR -> {
                        (context as WebAuthFragment).flowViewModel.reportThrowable(
                            context.requireContext(),
                            context.requireContext().convertToMessage(state),
                            false
                        )
                    }

                    Status.LOADING -> {
                        target.showLoading()
                    }

                    Status.SUCCESS -> {
                        target.hideLoading()
                    }
                }
                Unit
            }

            1 -> {
                state as ProductsState.SuccessState
                val internetSpeed = context as InternetSpeed
                val updatedItems = state.items.map { item ->
                    when (item) {
                        is HomeInternetItem -> {
                            val updatedInternetSpeedList = item.internetSpeed.map { speed ->
                                speed.copy(
                                    selected = speed.id == internetSpeed.id,
                                )
                            }
                            item.copy(
                                internetSpeed = updatedInternetSpeedList,
                                pricePlanCost = if (item.mainSoc != null) {
                                    internetSpeed.mainSoc.cost + item.mainSoc.soc.cost.toDouble()
                                } else {
                                    internetSpeed.mainSoc.cost
                                },
                                bottomTitle = internetSpeed.selectedDescription
                            )
                        }

                        is HomeTvItem -> {
                            item.copy(
                                availableRentTvBox = if (internetSpeed.value == "50") {
                                    ViewState.UNAVAILABLE
                                } else {
                                    ViewState.WAIT
                                }
                            )
                        }

                        is SubscriptionItem -> item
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
