/*
 * Uploads a face photo for identification. The bitmap is compressed on an RxJava 2 Single, the
 * bytes become a "photo" multipart part, and verifyFaceV2 is then called with the number from
 * preferences and the given action. The chain is bridged to an RxJava 3 Single for callers.
 */
package app.selfservice.flow;

import android.graphics.Bitmap;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;
import io.reactivex.rxjava3.core.Single;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.repository.identification.IdentificationRepository;
import my.beeline.selfservice.utils.ImageUtils2;

import okhttp3.ResponseBody;

public final class IdentificationDependencies extends PhotoPartFactory {
    public final IdentificationRepository identificationRepository;
    public final Preferences preferences;

    public IdentificationDependencies(IdentificationRepository identificationRepository, Preferences preferences) {
        this.identificationRepository = identificationRepository;
        this.preferences = preferences;
    }

    /**
     * Compresses the face photo and sends it with the given action for the subscriber's number
     * (the upload step of app.lazy.LambdaDispatcher's kind 10).
     */
    public final Single<ResponseBody> uploadFace(Bitmap bitmap, String action) {
        // No scheduler is set, so the work runs on the subscriber's thread. If compression fails,
        // the upload is skipped and the error reaches the returned Single.
        return RxJavaBridge.toV3Single(ImageUtils2.Companion.compressImage(bitmap)
                .flatMap(photoData -> identificationRepository.verifyFaceV2(
                        preferences.getPhoneNumber(), PhotoPartFactory.createPhotoPart("photo", photoData), action)));
    }
}
