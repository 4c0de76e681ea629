/*
 * Lists queued offline actions of one action type and deletes a handled action, both through the
 * shared database session.
 */
package app.roster

import com.talvotra.FlyDatabase
import com.talvotra.dao.OfflineActionDao
import com.talvotra.model.OfflineAction

object OfflineActionStore {

    fun listByActionType(actionType: String): List<OfflineAction> {
        return FlyDatabase.daoSession.queryBuilder(OfflineAction::class.java)
            .where(OfflineActionDao.Properties.ActionType.eq(actionType))
            .list()
    }

    fun deleteOfflineAction(action: OfflineAction) {
        FlyDatabase.daoSession.offlineActionDao.delete(action)
    }

}
