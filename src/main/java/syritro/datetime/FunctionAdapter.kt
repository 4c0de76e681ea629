/*
 * A function object that implements a one-argument function type and routes each call by its
 * integer id to one of five actions. Each branch casts the stored function and instance fields and
 * the argument to the types that branch expects. Id 0 builds a SelectedDateTime from a stored
 * OrderDate and the incoming OrderTime and hands it to a stored callback. Ids 1 to 3 pass a
 * Throwable to static error handlers of three repositories, and any other id runs the
 * StoryDao_Impl query. Constructor values must match the id's expected types, since a mismatch
 * throws ClassCastException only when invoke runs.
 */
package syritro.datetime

import androidx.collection.a_2
import androidx.lifecycle.P_2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.stories.room.dao.StoryDao_Impl
import my.beeline.hub.data.stories.room.entity.StoriesEntity
import app.syritro.order.OrderDate
import app.syritro.order.OrderTime
import app.syritro.order.SelectedDateTime
import sqlite.DatabaseConnection

// One class serving several single-argument callbacks, chosen by id.
class FunctionAdapter(
    @JvmField val function: Any,
    @JvmField val id: Int,
    @JvmField val instance: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // The date is fixed when the adapter is built, and the time arrives per call.
                // Binding a date row's OrderDate and then receiving a tapped OrderTime yields
                // SelectedDateTime(thatDate, tappedTime), and the callback's Unit is returned as
                // Any?.
                return (function as ((SelectedDateTime) -> Unit)).invoke(
                    SelectedDateTime(
                        instance as OrderDate,
                        p1 as OrderTime
                    )
                )
            }

            // Ids 1 to 3 share one shape: function becomes P_2, instance becomes the matching
            // repository, and p1 must be a Throwable. The handler's return value is passed
            // straight back.
            1 -> {
                return OfferRepositoryImpl.handleOfferError(
                    function as P_2,
                    instance as OfferRepositoryImpl,
                    p1 as Throwable
                )
            }

            2 -> {
                return OrderRepositoryImpl.handleOrderError(
                    function as P_2,
                    instance as OrderRepositoryImpl,
                    p1 as Throwable
                )
            }

            3 -> {
                return DorteDorRepositoryImpl.handleDorteDorError(
                    function as P_2,
                    instance as DorteDorRepositoryImpl,
                    p1 as Throwable
                )
            }

            else -> {
                // The else branch catches every id outside 0 to 3, including negative ones, so all
                // such ids are treated as the story query.
                return StoryDao_Impl.fetchStoryItemsWithActions(
                    function as StoryDao_Impl,
                    instance as DatabaseConnection, p1 as a_2<ArrayList<StoriesEntity>?>
                )
            }
        }
    }
}
