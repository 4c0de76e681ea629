package app.selfservice.flow;

import binders.BoundFunction;

import handlers.HandlerAdapter;

import lambdas.DispatchFunction;

import mappers.MapperAdapter;

import my.beeline.hub.data.models.selfservice.MessageScreen;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.feature.mobileid.api.MobileIdApi;
import my.beeline.selfservice.data.AuthDao;
import my.beeline.selfservice.data.CacheProvider;
import my.beeline.selfservice.data.IdDataDao;
import my.beeline.selfservice.data.PortationDao;
import my.beeline.selfservice.data.repository.mnp.MnpRepository;
import my.beeline.selfservice.data.repository.otp.OTPRepository;
import my.beeline.selfservice.ui.mnp.ordercontent.OrderContentAction;

import operators.ChainedSource;
import operators.ComposedSource;
import operators.JustSource;
import operators.ScheduledSource;

import reactive.ValueSource;

import schedulers.SchedulerPool;

import wrappers.FunctionWrapper;

/**
 * Holds the collaborators for the number-portation flow and builds its reactive sources.
 */
public final class MnpDependencies extends PhotoPartFactory {
    public final AuthDao authDao;
    public final CacheProvider cacheProvider;
    public final IdDataDao idDataDao;
    public final MnpRepository mnpRepository;
    public final MobileIdApi mobileIdApi;
    public final OTPRepository otpRepository;
    public final PortationDao portationDao;
    public final Preferences preferences;

    public MnpDependencies(MnpRepository mnpRepository, OTPRepository otpRepository, AuthDao authDao, PortationDao portationDao, IdDataDao idDataDao, CacheProvider cacheProvider, Preferences preferences, MobileIdApi mobileIdApi) {
        this.mnpRepository = mnpRepository;
        this.otpRepository = otpRepository;
        this.authDao = authDao;
        this.portationDao = portationDao;
        this.idDataDao = idDataDao;
        this.cacheProvider = cacheProvider;
        this.preferences = preferences;
        this.mobileIdApi = mobileIdApi;
    }

    /**
     * Starts from an empty string, maps it through this instance, then runs the order-content
     * action with the flag. Subscription happens on the background pool.
     */
    public final ScheduledSource createOrderContentFlow(boolean flag) {
        JustSource emptySource = ValueSource.just("");
        DispatchFunction dispatchFunction = new DispatchFunction(23, this);
        MapperAdapter mapperAdapter = new MapperAdapter(23, dispatchFunction);
        ChainedSource chainedSource = new ChainedSource<>(emptySource, mapperAdapter);
        OrderContentAction orderContentAction = new OrderContentAction(1, this, flag);
        HandlerAdapter handlerAdapter = new HandlerAdapter(25, orderContentAction);
        return new ChainedSource<>(chainedSource, handlerAdapter).subscribeOn(SchedulerPool.background);
    }

    public final ValueSource<MessageScreen> loadMessageScreen(String text) {
        // Reads the first checkpoint for the "MNP" flow, then passes it with text to a bound
        // function of this instance.
        ValueSource firstCheckPoint = this.mnpRepository.getFirstCheckPoint("MNP");
        BoundFunction boundFunction = new BoundFunction(this, 10, text);
        FunctionWrapper functionWrapper = new FunctionWrapper(24, boundFunction);
        return new ComposedSource<>(firstCheckPoint, functionWrapper).subscribeOn(SchedulerPool.background);
    }
}
