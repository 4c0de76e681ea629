/*
 * Stores and looks up web login records in the greenDAO session, matching them by QR token, and by
 * browser name and OS version when checking for duplicates.
 */
package com.talvotra.controllers;

import com.talvotra.FlyDatabase;
import com.talvotra.dao.WebLoginDao;
import com.talvotra.model.WebLogin;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WebLoginDataBaseManager {

    public void deleteAllLoginDetails() {
        FlyDatabase.getDaoSession().getWebLoginDao().deleteAll();
    }

    /**
     * Deletes every row carrying this token, not just the first.
     */
    public void deleteSingleLoginDetails(String qrUniqueToken) {
        FlyDatabase.getDaoSession().getWebLoginDao().
                queryBuilder().where(WebLoginDao.Properties.QrUniqueToken.eq(qrUniqueToken)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public List<WebLogin> getLoginDetailsList() {
        QueryBuilder<WebLogin> queryBuilder = FlyDatabase.getDaoSession().
                getWebLoginDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Uses plain insert rather than replace, so callers can check isAlreadyAvailable first to
     * avoid writing a duplicate record.
     */
    public void insertLoginDetails(WebLogin webLogin) {
        FlyDatabase.getDaoSession().getWebLoginDao().insert(webLogin);
    }

    public boolean isAlreadyAvailable(String qrUniqueToken, String browserName, String osVersion) {
        return getLoginDetails(qrUniqueToken, browserName, osVersion) != null;
    }

    /**
     * All three fields must match. If several rows match, the first one listed is returned, and
     * none gives null.
     */
    private WebLogin getLoginDetails(String qrUniqueToken, String browserName, String osVersion) {
        List<WebLogin> webLoginLogin = FlyDatabase.getDaoSession().
                queryBuilder(WebLogin.class).
                where(WebLoginDao.Properties.QrUniqueToken.eq(qrUniqueToken)).
                where(WebLoginDao.Properties.BrowserName.eq(browserName)).
                where(WebLoginDao.Properties.OsVersion.eq(osVersion)).list();
        if(!webLoginLogin.isEmpty()) {
            return webLoginLogin.get(0);
        }
        return null;
    }

}
