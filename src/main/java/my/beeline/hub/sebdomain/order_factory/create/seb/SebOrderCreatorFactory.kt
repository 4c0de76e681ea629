/*
 * Chooses which group-membership order creator handles a deep link by reading its "action" query
 * parameter and matching it, ignoring case, against six action names. Each match builds a new
 * creator from the shared repository and account holder. Callers can check isHandlesAction first,
 * since a missing or unknown action makes getOrderCreatorStrategy throw IllegalArgumentException.
 */
package my.beeline.hub.sebdomain.order_factory.create.seb

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.sebdata.repository.SebRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorFactory
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy
import my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations.SebAcceptInviteOrderCreator
import my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations.SebCancelInviteOrderCreator
import my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations.SebCreateInviteOrderCreator
import my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations.SebDeleteMemberOrderCreator
import my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations.SebLeaveGroupOrderCreator
import my.beeline.hub.sebdomain.order_factory.create.seb.impelmentations.SebRefuseInviteOrderCreator

internal class SebOrderCreatorFactory(
    val accountHolder: AccountHolder,
    val sebRepository: SebRepository,
) : OrderCreatorFactory {

    override fun getOrderCreatorStrategy(deepLink: Uri): OrderCreatorStrategy<*> {
        // A missing parameter gives null, which matches no branch and falls through to the
        // exception; "seb_delete" matches ACTION_SEB_DELETE because case is ignored.
        val action = deepLink.getQueryParameter("action")
        return when {
// Отправка приглашения
            action.equals(ACTION_SEB_CREATE_INVITE, true) -> SebCreateInviteOrderCreator(sebRepository, accountHolder)
// Отклонение приглашения
            action.equals(ACTION_SEB_REFUSE_INVITE, true) -> SebRefuseInviteOrderCreator(sebRepository, accountHolder)
// Принятие приглашения
            action.equals(ACTION_SEB_ACCEPT_INVITE, true) -> SebAcceptInviteOrderCreator(sebRepository, accountHolder)
// Отменить приглашение
            action.equals(ACTION_SEB_CANCEL_INVITE, true) -> SebCancelInviteOrderCreator(sebRepository, accountHolder)
// Удалить участника
            action.equals(ACTION_SEB_DELETE, true) -> SebDeleteMemberOrderCreator(sebRepository, accountHolder)
// Выйти из группы
            action.equals(ACTION_SEB_LEAVE_GROUP, true) -> SebLeaveGroupOrderCreator(sebRepository, accountHolder)
            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        internal const val ACTION_SEB_CREATE_INVITE = "SEB_CREATE_INVITE"
        internal const val ACTION_SEB_REFUSE_INVITE = "SEB_REFUSE_INVITE"
        internal const val ACTION_SEB_ACCEPT_INVITE = "SEB_ACCEPT_INVITE"
        internal const val ACTION_SEB_CANCEL_INVITE = "SEB_CANCEL_INVITE"
        internal const val ACTION_SEB_DELETE = "SEB_DELETE"
        /**
         * The leave action's value is "SEB_LEAVE", not "SEB_LEAVE_GROUP", so links must carry the
         * shorter string.
         */
        internal const val ACTION_SEB_LEAVE_GROUP = "SEB_LEAVE"

        /**
         * Holds the same six names the when block checks, so isHandlesAction returns true for
         * exactly the actions getOrderCreatorStrategy accepts; the two lists must be changed
         * together.
         */
        private val ACTIONS = arrayOf(
            ACTION_SEB_ACCEPT_INVITE,
            ACTION_SEB_CREATE_INVITE,
            ACTION_SEB_REFUSE_INVITE,
            ACTION_SEB_CANCEL_INVITE,
            ACTION_SEB_LEAVE_GROUP,
            ACTION_SEB_DELETE
        )

        val actions: Array<String>
            get() = ACTIONS

        /**
         * A null action returns false, as equals against null is false.
         */
        fun isHandlesAction(action: String?): Boolean {
            return actions.any { it.equals(action, true) }
        }
    }
}
