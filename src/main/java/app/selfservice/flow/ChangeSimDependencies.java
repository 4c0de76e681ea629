package app.selfservice.flow;

import device.DeviceModel;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.CSADataDao;
import my.beeline.selfservice.data.CacheProvider;
import my.beeline.selfservice.data.IdDataDao;
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository;

import app.device3.TokenProvider;

import android.graphics.Bitmap;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import my.beeline.hub.data.models.selfservice.MessageScreen;
import my.beeline.selfservice.data.CacheEntity;
import my.beeline.selfservice.entity.PaymentWebPageURL;
import my.beeline.selfservice.utils.ImageUtils2;

/**
 * Holds the repositories, DAOs, preferences, token provider and device model used by the
 * change-SIM flow. It only stores them and never builds them.
 */
public final class ChangeSimDependencies extends PhotoPartFactory {
    public final CSADataDao csaDataDao;
    public final IdDataDao idDataDao;
    public final CacheProvider cacheProvider;
    public final ChangeSimAuthorizedRepository changeSimRepository;
    public final DeviceModel analytics;
    public final Preferences preferences;
    public final TokenProvider scheduler;

    /**
     * The parameter order differs from the field order, so callers must pass arguments by this
     * signature.
     */
    public ChangeSimDependencies(Preferences preferences, ChangeSimAuthorizedRepository changeSimRepository, CacheProvider cacheProvider, IdDataDao idDataDao, CSADataDao csaDataDao, TokenProvider scheduler, DeviceModel analytics) {
        this.preferences = preferences;
        this.changeSimRepository = changeSimRepository;
        this.cacheProvider = cacheProvider;
        this.idDataDao = idDataDao;
        this.csaDataDao = csaDataDao;
        this.scheduler = scheduler;
        this.analytics = analytics;
    }

    /**
     * The payment page URL is cached for ten days per sub-account (or phone number); a refresh
     * skips the cache and fetches it again.
     */
    public Single<PaymentWebPageURL> getPaymentWebPageURL(boolean isRefresh) {
        Single<PaymentWebPageURL> endpoint = changeSimRepository.getPaymentWebPageURL();
        String subAccount = preferences.getSubAccount();
        String key = "getCSAPaymentWebPageURL_" + (subAccount.isEmpty() ? preferences.getPhoneNumber() : subAccount);
        return Single.just(isRefresh)
                .flatMap(refresh -> refresh
                        ? Single.<PaymentWebPageURL>error(new Throwable("force evict"))
                        : cacheProvider.getCacheDao().get(key).to(RxJavaBridge.toV2Single()).flatMap(cached ->
                                cached.getLastUpdateTime() + cached.getCacheTime() - System.currentTimeMillis() > 0L
                                        ? Single.just(cacheProvider.getGson().fromJson(cached.getValue(), PaymentWebPageURL.class))
                                        : Single.<PaymentWebPageURL>error(new Throwable("cache time expired"))))
                .onErrorResumeNext(error -> {
                    long cacheTime = TimeUnit.DAYS.toMillis(10);
                    long updateTime = System.currentTimeMillis();
                    return endpoint.doOnSuccess(url -> cacheProvider.getCacheDao().insert(
                            new CacheEntity(key, cacheProvider.getGson().toJson(url), cacheTime, updateTime)));
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the compressed face photo tagged with the SIM change operation.
     */
    public Single<MessageScreen> verifyFace(Bitmap photo) {
        return ImageUtils2.Companion.compressImage(photo)
                .flatMap(bytes -> changeSimRepository.verifyFace(
                        preferences.getPhoneNumber(), "SIM_CHANGE", createPhotoPart("personPhoto", bytes)))
                .subscribeOn(Schedulers.io());
    }
}
