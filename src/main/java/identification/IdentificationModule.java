/*
 * Groups an IdentificationService and an IdDataDao into a single object; both are set once in the
 * constructor and cannot be reassigned.
 */
package identification;

import my.beeline.selfservice.data.IdDataDao;

public final class IdentificationModule {

    public final IdentificationService service;
    public final IdDataDao dao;

    public IdentificationModule(IdentificationService service, IdDataDao dao) {
        this.service = service;
        this.dao = dao;
    }
}
