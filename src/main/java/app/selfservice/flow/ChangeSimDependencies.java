package app.selfservice.flow;

import app.device2.DeviceInfoProvider;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.CSADataDao;
import my.beeline.selfservice.data.CacheProvider;
import my.beeline.selfservice.data.IdDataDao;
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository;

import app.device3.TokenProvider;

/**
 * Holds the repositories, DAOs, preferences, token provider and device model used by the
 * change-SIM flow. It only stores them and never builds them.
 */
public final class ChangeSimDependencies extends PhotoPartFactory {
    public final CSADataDao csaDataDao;
    public final IdDataDao idDataDao;
    public final CacheProvider cacheProvider;
    public final ChangeSimAuthorizedRepository changeSimRepository;
    public final DeviceInfoProvider analytics;
    public final Preferences preferences;
    public final TokenProvider scheduler;

    /**
     * The parameter order differs from the field order, so callers must pass arguments by this
     * signature.
     */
    public ChangeSimDependencies(Preferences preferences, ChangeSimAuthorizedRepository changeSimRepository, CacheProvider cacheProvider, IdDataDao idDataDao, CSADataDao csaDataDao, TokenProvider scheduler, DeviceInfoProvider analytics) {
        this.preferences = preferences;
        this.changeSimRepository = changeSimRepository;
        this.cacheProvider = cacheProvider;
        this.idDataDao = idDataDao;
        this.csaDataDao = csaDataDao;
        this.scheduler = scheduler;
        this.analytics = analytics;
    }
}
