/*
 * Holds the IdDataDao passed in at construction in a public final field.
 */
package app.data.ids;

import my.beeline.selfservice.data.IdDataDao;

public final class IdDataRepository {

    public final IdDataDao dao;

    public IdDataRepository(IdDataDao dao) {
        this.dao = dao;
    }
}
