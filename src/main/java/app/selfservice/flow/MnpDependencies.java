package app.selfservice.flow;

import android.graphics.Bitmap;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import my.beeline.hub.data.models.selfservice.MessageScreen;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.feature.mobileid.api.MobileIdApi;
import my.beeline.selfservice.data.AuthDao;
import my.beeline.selfservice.data.AuthEntity;
import my.beeline.selfservice.data.CacheProvider;
import my.beeline.selfservice.data.IdData;
import my.beeline.selfservice.data.IdDataDao;
import my.beeline.selfservice.data.PortationDao;
import my.beeline.selfservice.data.PortationData;
import my.beeline.selfservice.data.repository.mnp.MnpRepository;
import my.beeline.selfservice.data.repository.otp.OTPRepository;
import my.beeline.selfservice.domain.OrderContentErrorFallback;
import my.beeline.selfservice.domain.OrderContentEvictMapper;
import my.beeline.selfservice.entity.AuthResponseV2;
import my.beeline.selfservice.entity.CancelOperation;
import my.beeline.selfservice.entity.NonBeelineAuthRequestBody;
import my.beeline.selfservice.entity.Optional;
import my.beeline.selfservice.entity.OrderContent;
import my.beeline.selfservice.utils.ImageUtils2;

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
    /** The ID data read back for this flow (see saveIdData). */
    public IdData idData;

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
     * Starts from an empty string, so the stored-authorization check runs inside flatMap on the
     * background pool; without stored MNP authorization no request is made and an empty Optional
     * is returned.
     */
    public final Single<Optional<MessageScreen>> getMnpOperationStatus(boolean flag) {
        return Single.just("")
                .flatMap(ignored -> Single.just(this.authDao.isMNPAuthExists("operation_mnp")))
                .flatMap(exists -> exists
                        ? this.mnpRepository.getMnpStatus(flag)
                        : Single.just(new Optional<MessageScreen>(null)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The order content of the portation record's number, cached under that number for ten
     * minutes; forceEvict drops the cached value first.
     */
    public final io.reactivex.rxjava3.core.Single<List<OrderContent>> getOrderContent(PortationData portationData, boolean forceEvict) {
        String key = portationData.getPhoneNumber();
        Type type = new OrderContentCollectionToken().getType();
        OrderContentEvictMapper cached = new OrderContentEvictMapper(this.cacheProvider, key, type);
        OrderContentErrorFallback remote = new OrderContentErrorFallback(TimeUnit.MINUTES, 10, this.mnpRepository.getMNPOrderContent(), this.cacheProvider, key);
        return RxJavaBridge.toV3Single(Single.just(forceEvict)
                .<List<OrderContent>>flatMap(isEvict -> cached.invoke(isEvict))
                .onErrorResumeNext((Throwable error) -> remote.invoke(error)));
    }

    /**
     * Reads the first checkpoint for the "MNP" flow; only when it arrives is the chosen price
     * plan stored in the portation record (id 0).
     */
    public final io.reactivex.rxjava3.core.Single<MessageScreen> savePricePlan(String text) {
        return RxJavaBridge.toV3Single(this.mnpRepository.getFirstCheckPoint("MNP")
                .doOnSuccess(messageScreen -> this.portationDao.setPriceplanId(text, 0))
                .subscribeOn(Schedulers.io()));
    }

    /** A cancelled portation drops the stored MNP authorization. */
    public final void onMnpCancelled(CancelOperation cancelOperation) {
        this.authDao.clearMNPAuthData("operation_mnp");
    }

    /**
     * Exchanges the self-service token for the main app's: the tokens are stored under the last
     * ported number, apart from the "operation_mnp" entry.
     */
    public final Single<AuthResponseV2> transformSelfServiceTokenToMainAppToken() {
        return this.mnpRepository.getLastPortedNumber()
                .flatMap(number -> this.mnpRepository.transformToken(number)
                        .doOnSuccess(response -> this.authDao.insert(new AuthEntity(number, response.getAccessToken(), response.getRefreshToken(), response.getExpiresIn(), response.getRefreshExpiresIn()))))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Logs in with the entered code for the number kept in the portation record (id 0).
     */
    public final io.reactivex.rxjava3.core.Single<AuthResponseV2> verifyOtp(String otpNumber) {
        return this.portationDao.getById(0)
                .flatMap(portationData -> RxJavaBridge.toV3Single(this.otpRepository.nonBeelineAuthLogin(new NonBeelineAuthRequestBody(portationData.getPhoneNumber(), otpNumber))));
    }

    /**
     * Stores the MNP tokens under the fixed key "operation_mnp" (getMnpOperationStatus checks for
     * that entry), then reads the operation status.
     */
    public final io.reactivex.rxjava3.core.Single<Optional<MessageScreen>> checkStatus(AuthResponseV2 response) {
        return RxJavaBridge.toV3Single(Single.fromCallable(() -> {
                    this.authDao.insert(new AuthEntity("operation_mnp", response.getAccessToken(), response.getRefreshToken(), response.getExpiresIn(), response.getRefreshExpiresIn()));
                    return response;
                })
                .flatMap(stored -> getMnpOperationStatus(false)));
    }

    /** Requests a new code for the number of the portation record. */
    public final io.reactivex.rxjava3.core.Single<ResponseBody> resend(PortationData portationData) {
        return RxJavaBridge.toV3Single(this.otpRepository.requestNonBeelineOtp(portationData.getPhoneNumber()));
    }

    /**
     * Checks that the number can be ported; only then is the portation record (id 0) written,
     * which every later step reads, and a code requested for the number. The check's screen is
     * passed on.
     */
    public final io.reactivex.rxjava3.core.Single<MessageScreen> checkIsMnpAvailableAndRequestOTP(String account) {
        return RxJavaBridge.toV3Single(this.mnpRepository.checkIsMnpAvailable(account)
                .flatMap(screen -> {
                    this.portationDao.insert(new PortationData(0, account, null, null, null, null, null, null, true));
                    return this.otpRepository.requestNonBeelineOtp(account).map(body -> screen);
                }));
    }

    /**
     * Sends the face photo together with the data of the stored MNP document (no IIN for
     * document type 4), with action "MNP".
     */
    public final io.reactivex.rxjava3.core.Single<MessageScreen> sendSelfie(Bitmap photo) {
        return RxJavaBridge.toV3Single(ImageUtils2.Companion.compressImage(photo))
                .flatMap(bytes -> this.idDataDao.getByPurpose("purposeMNP")
                        .flatMap(idData -> RxJavaBridge.toV3Single(this.mnpRepository.sendPersonPhotoMNP(
                                createTextPart(idData.getDocType() != 4 ? idData.getIin() : null),
                                createPhotoPart("personPhoto", bytes),
                                createTextPart(idData.getCountryCode()),
                                createTextPart(idData.getDocNumber()),
                                createTextPart(idData.docTypeStringValue()),
                                createTextPart(idData.getGender()),
                                createTextPart(idData.formatDateTelco(idData.getIssueDate())),
                                createTextPart(idData.formatExpirationDateTelco(idData.getExpirationDate())),
                                createTextPart(idData.getIssuer()),
                                createTextPart(idData.birthdateFormattedTelco()),
                                createTextPart(idData.getFirstName()),
                                createTextPart(idData.getLastName()),
                                createTextPart(idData.getMiddleName()),
                                createTextPart("MNP")))))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Uploads the scanned document: the first image is the photo (the front side for document
     * type 3, whose second image is the back side); no IIN for document type 4, country "KAZ"
     * when none is set. Only an accepted upload keeps the data, as the MNP document record.
     */
    public final io.reactivex.rxjava3.core.Single<MessageScreen> sendDocumentInfo(IdData idData, List<?> images) {
        byte[] photo = (byte[]) images.get(0);
        byte[] photoBack = idData.getDocType() == 3 ? (byte[]) images.get(1) : null;
        return RxJavaBridge.toV3Single(this.mnpRepository.sendDocumentPhotoMNP(
                        createTextPart(idData.getDocType() != 4 ? idData.getIin() : null),
                        createTextPart(idData.getDocNumber()),
                        createPhotoPart("docPhoto", photo),
                        photoBack != null ? createPhotoPart("docPhotoBack", photoBack) : null,
                        createTextPart(idData.getCountryCode() != null ? idData.getCountryCode() : "KAZ"),
                        createTextPart(idData.docTypeStringValue()),
                        createTextPart(idData.getGender()),
                        createTextPart(idData.formatDateTelco(idData.getIssueDate())),
                        createTextPart(idData.formatExpirationDateTelco(idData.getExpirationDate())),
                        createTextPart(idData.getIssuer()),
                        createTextPart(idData.birthdateFormattedTelco()),
                        createTextPart(idData.getFirstName()),
                        createTextPart(idData.getLastName()),
                        createTextPart(idData.getMiddleName()))
                .doOnSuccess(screen -> {
                    idData.setPurpose("purposeMNP");
                    this.idDataDao.insert(idData);
                }))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /** Keeps the ID data the MNP flow read back from its document record. */
    public final void saveIdData(IdData idData) {
        this.idData = idData;
    }
}
