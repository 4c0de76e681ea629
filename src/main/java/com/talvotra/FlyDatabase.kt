/*
 * Opens the app database once, on first use of this object, and keeps its greenDAO session for the
 * rest of the code. It also offers a hook that seeds default statuses and preferences.
 */
package com.talvotra

import android.content.Context

import com.zalderio.flycommons.FlyCommons

import conversion.com.greendao.R

object FlyDatabase {

    const val TAG = "FlyDatabase"

    @JvmStatic
    val context: Context by lazy { FlyCommons.applicationContext }

    @JvmStatic
    var daoSession: DaoSession

    init {
        val daoMaster = DaoMaster(DaoMaster.DevOpenHelper(context, context.getString(R.string.fly_database_name), null).writableDb)
        daoSession = daoMaster.newSession()
    }

    fun insertDefaultValuesIntoDatabase() {
        DatabaseUtils.insertUserAndBusyDefaultStatuses(context)
        DatabaseUtils.setDefaultValues(context)
    }

}
