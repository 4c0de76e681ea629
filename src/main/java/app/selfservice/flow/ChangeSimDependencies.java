/*
 * Sends the scanned ID document for the change-SIM flow. It decodes the stored images, compresses
 * the front, back and face images in parallel, and builds one multipart part per field with the
 * inherited PhotoPartFactory helpers. It then uploads everything through the change-SIM repository
 * for the number held in preferences. Work runs on the io scheduler, and the resulting Single
 * yields the server's message screen.
 */
package app.selfservice.flow;

import android.graphics.Bitmap;

import app.device2.DeviceInfoProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import my.beeline.hub.data.models.selfservice.MessageScreen;
import my.beeline.selfservice.data.IdData;
import my.beeline.selfservice.utils.ImageUtils2;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.CSADataDao;
import my.beeline.selfservice.data.CacheProvider;
import my.beeline.selfservice.data.IdDataDao;
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository;

import app.device3.TokenProvider;

public final class ChangeSimDependencies extends PhotoPartFactory {
    public final CSADataDao csaDataDao;
    public final IdDataDao idDataDao;
    public final CacheProvider cacheProvider;
    public final ChangeSimAuthorizedRepository changeSimRepository;
    public final DeviceInfoProvider analytics;
    public final Preferences preferences;
    public final TokenProvider scheduler;

    public ChangeSimDependencies(Preferences preferences, ChangeSimAuthorizedRepository changeSimRepository, CacheProvider cacheProvider, IdDataDao idDataDao, CSADataDao csaDataDao, TokenProvider scheduler, DeviceInfoProvider analytics) {
        this.preferences = preferences;
        this.changeSimRepository = changeSimRepository;
        this.cacheProvider = cacheProvider;
        this.idDataDao = idDataDao;
        this.csaDataDao = csaDataDao;
        this.scheduler = scheduler;
        this.analytics = analytics;
    }

    /**
     * Uploads the scanned document: the photo (front and back sides for document type 3) and the
     * face crop, decoded from the IdData; no IIN for document type 4. Only an accepted upload keeps
     * the data, as the change-SIM document record.
     */
    public final Single<MessageScreen> sendDocumentPhoto(IdData idData) {
        // Document type 3 is two-sided: the front image replaces the single original image, and a
        // back image is required as well.
        boolean twoSides = idData.getDocType() == 3;
        Bitmap photo = ImageUtils2.Companion.decodeImage(twoSides ? idData.getOriginalImageFront() : idData.getOriginalImage());
        // For one-sided documents no back image is decoded and photoBack stays null.
        Bitmap photoBack = twoSides ? ImageUtils2.Companion.decodeImage(idData.getOriginalImageBack()) : null;
        // If a decode fails, the Single fails right away, before any compression or request is
        // made. The message tells the two-sided case from the single passport photo.
        if (photo == null || (twoSides && photoBack == null)) {
            return Single.error(new Throwable(twoSides ? "id photos decoding error" : "passport photo decoding error"));
        }
        Bitmap face = ImageUtils2.Companion.decodeImage(idData.getFacePicture());
        // zip waits for all three compressions. For one-sided documents an empty array fills the
        // back slot but is never sent, because the back part is then passed as null. The combiner
        // returns the repository's Single, so the following flatMap unwraps that nested Single
        // into its screen.
        return Single.zip(ImageUtils2.Companion.compressImage(photo),
                        twoSides ? ImageUtils2.Companion.compressImage(photoBack) : Single.just(new byte[0]),
                        ImageUtils2.Companion.compressImage(face),
                        (byte[] front, byte[] back, byte[] crop) -> this.changeSimRepository.sendDocumentCSA(
                                this.preferences.getPhoneNumber(),
                                createTextPart(idData.getDocType() != 4 ? idData.getIin() : null),
                                createTextPart(idData.getDocNumber()),
                                createPhotoPart("docPhoto", front),
                                twoSides ? createPhotoPart("docPhotoBack", back) : null,
                                createTextPart(idData.getCountryCode()),
                                createTextPart(idData.docTypeStringValue()),
                                createTextPart(idData.getGender()),
                                createTextPart(idData.formatDateTelco(idData.getIssueDate())),
                                createTextPart(idData.formatExpirationDateTelco(idData.getExpirationDate())),
                                createTextPart(idData.getIssuer()),
                                createTextPart(idData.birthdateFormattedTelco()),
                                createTextPart(idData.getFirstName()),
                                createTextPart(idData.getLastName()),
                                createTextPart(idData.getMiddleName()),
                                createPhotoPart("cropPhoto", crop)))
                .flatMap(request -> request)
                .doOnSuccess(screen -> {
                    // The purpose is set on the caller's own IdData object before it is inserted,
                    // so the caller's instance carries the new purpose as well.
                    idData.setPurpose("purposeChangeSimAuthorized");
                    // This insert runs only inside doOnSuccess, so a failed upload or decode
                    // leaves the dao untouched.
                    this.idDataDao.insert(idData);
                })
                .subscribeOn(Schedulers.io());
    }
}
