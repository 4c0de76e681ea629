/*
 * Works as a one-argument callback whose integer kind selects what to do with its input: move text
 * between two Compose states, hand errors to repository handlers, continue registration after
 * session auth, or cancel a list of reserved numbers. receiver and payload come from construction
 * and are cast only inside the chosen branch. The handler branches return their handler's result,
 * and the cancel branch returns a combined task.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.reactive.completable.EmptyTask
import app.reactive.completable.MergedTasks
import app.selfservice.flow.NumbersUseCase
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedNumberItem
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel

class BranchingFunction1Numbers(
    private val receiver: Any?,
    private val kind: Int,
    private val payload: Any?
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val text = arg as String
                (receiver as MutableState<Any?>).value = null
                (payload as MutableState<Any?>).value = text
                Unit
            }

            1 -> {
                val repo = payload as TelneRoTicketsRepositoryImpl
                val err = arg as Throwable
                // Like the next two branches, this forwards the live data, the repository and the
                // throwable to a static handler and returns that handler's result.
                TelneRoTicketsRepositoryImpl.handleGetTicketsError(
                    receiver as MutableLiveData<*>,
                    repo,
                    err
                )
            }

            2 -> {
                val repo = payload as DorteDorRepositoryImpl
                val err = arg as Throwable
                DorteDorRepositoryImpl.getDebtByServiceNameError(
                    receiver as MutableLiveData<*>,
                    repo,
                    err
                )
            }

            3 -> {
                val repo = payload as AccountRepositoryImpl
                val err = arg as Throwable
                AccountRepositoryImpl.mapUpdateAccountError(
                    receiver as MutableLiveData<*>,
                    repo,
                    err
                )
            }

            4 -> {
                val data = payload as IdData
                val auth = arg as AuthResponseV2
                // The payload IdData and the auth response received here are handed together to
                // the view model's continuation step.
                UserDataRegisterViewModel.startProcessAfterSessionAuth(
                    receiver as UserDataRegisterViewModel,
                    data,
                    auth
                )
            }

            else -> {
                val numbers = arg as List<*>
                // The receiver and payload casts run inside the loop, so an empty list never
                // touches them. Each reserved number becomes one cancel call tied to the payload
                // user id.
                val calls = (numbers as Iterable<ReservedNumberItem>).map { item ->
                    val useCase = receiver as NumbersUseCase
                    val userId = payload as String
                    useCase.numbersRepository.cancelNumberReserve(ReserveNumber(userId, item.number))
                }
                // An empty list yields EmptyTask instead of merging zero calls, while two reserved
                // numbers, for example, yield MergedTasks over two cancel calls.
                if (calls.isNotEmpty()) MergedTasks(calls) else EmptyTask.INSTANCE
            }
        }
    }
}
