package my.beeline.selfservice.ui.changesim.authorized.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.selfservice.flow.ChangeSimDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import app.selfservice.flow.PhotoPartFactory
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.selfservice.utils.ImageUtils2

/**
 * Keeps face-photo verification state for the authorized SIM change flow, with one coroutine path
 * that sets a StateFlow and one RxJava path that sets LiveData.
 */
class CSAFacePhotoViewModel(
    private val changeSimAuthorizedInteractor: ChangeSimDependencies,
    private val aSimManagerInteractor: ASimManagerInteractor
) : BaseViewModel() {
    /**
     * Set only through setFaceResult, never by this class's own uploads.
     */
    internal val faceResult = MutableLiveData<Result<MessageScreen>>()
    internal val verifyFaceResult = MutableLiveData<Result<MessageScreen>>()
    /**
     * Holds Result.empty() until the first upload emits loading.
     */
    private val _faceResultV2: MutableStateFlow<Result<ScreensDto>> =
        MutableStateFlow(Result.empty())
    val faceResultV2: StateFlow<Result<ScreensDto>>
        get() = _faceResultV2.asStateFlow()

    /**
     * Returns the same LiveData instance as the faceResult field.
     */
    fun faceResult() = faceResult

    /**
     * Null or empty input returns without emitting any state, so observers keep the previous
     * value.
     */
    fun sendFaceImageV2(encodedImage: String?) {
        if (encodedImage.isNullOrEmpty()) {
            return
        }
        AppLogger.i("decodeImage length=${encodedImage.length}")
        var photo = encodedImage
        // drop the data URI header before decoding
        if (photo.startsWith("data:image/jpg;base64,")) {
            // The comma sits at index 21 of the 22-character prefix, so the substring starts at 22
            // and drops exactly the header; other headers are passed to the decoder unchanged.
            photo = photo.substring("data:image/jpg;base64,".indexOf(",") + 1)
        }
        val img = Base64.decode(photo, Base64.DEFAULT)
        val decodedByte =
            BitmapFactory.decodeByteArray(img, 0, img.size)
        // decodeByteArray gives null for bytes that are not an image, and then no upload starts
        // and no state is emitted.
        decodedByte?.let {
            viewModelScope.launch {
                uploadFace(it)
            }
        }

    }

    private suspend fun uploadFace(face: Bitmap) {
        // Loading is emitted before the suspend call, so observers see it while verifySelfie runs.
        _faceResultV2.emit(Result.loading())
        val response = aSimManagerInteractor.verifySelfie(face)
        try {
            // An ApiError becomes a Throwable whose message is the code and the message joined by
            // a space.
            when (response) {
                is ApiSuccess -> _faceResultV2.emit(Result.success(response.data))
                is ApiError -> _faceResultV2.emit(Result.error(Throwable("${response.code} ${response.message}")))
                is ApiException -> _faceResultV2.emit(Result.error(response.e))

            }
        } catch(cause: Throwable) {
            _faceResultV2.emit(Result.error(cause))
        }

    }

  /**
   * postValue lets background callbacks update the value; a null result is posted as is.
   */
  fun setFaceResult(result: Result<MessageScreen>?) {
      faceResult.postValue(result)
  }

  fun setVerifyFaceResult(result: Result<MessageScreen>?) {
      verifyFaceResult.postValue(result)
  }

  fun verifyFace(faceBitmap : Bitmap?) {
      val image = faceBitmap ?: return
      // The subscription is kept in disposable, and loading is set on subscribe.
      disposable.add(

              RxJavaBridge.toV3Single(ImageUtils2.compressImage(image)
                      .flatMap {
                          // The compressed image goes out as the "personPhoto" part with the
                          // stored phone number and "SIM_CHANGE"; subscribeOn moves compression
                          // and the request to the io scheduler.
                          changeSimAuthorizedInteractor.changeSimRepository.verifyFace(
                                  changeSimAuthorizedInteractor.preferences.phoneNumber,
                                  "SIM_CHANGE",
                                  PhotoPartFactory.createPhotoPart("personPhoto", it)
                          )
                      }
                      .subscribeOn(Schedulers.io()))
                      .doOnSubscribe { setVerifyFaceResult(Result.loading()) }
                      .subscribe(
                              { setVerifyFaceResult(Result.messageScreen(it)) },
                              { setVerifyFaceResult(Result.error(it)) }
                      )

      )
  }

}
