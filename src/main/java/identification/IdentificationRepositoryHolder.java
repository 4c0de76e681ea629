/*
 * Holds the same two dependency types as IdentificationModule, an IdentificationService and an
 * IdDataDao. Both are assigned once in the constructor and exposed as public final fields.
 */
package identification;

import my.beeline.selfservice.data.IdDataDao;

public final class IdentificationRepositoryHolder {
    public final IdentificationService service;
    public final IdDataDao dao;

    public IdentificationRepositoryHolder(IdentificationService identificationService, IdDataDao idDataDao) {
        this.service = identificationService;
        this.dao = idDataDao;
    }
}
