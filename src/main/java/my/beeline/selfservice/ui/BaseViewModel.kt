/*
 * Provides a base view model that owns a CompositeDisposable disposed in onCleared, a LiveData of
 * ID data results set through postValue so any thread may call it, and a test for smart-SIM QR
 * links.
 */
package my.beeline.selfservice.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result

abstract class BaseViewModel : ViewModel() {
    private companion object {
        private const val VALID_QR_HOST = "link.example"
    }

    val disposable = CompositeDisposable()

    private val readIdData = MutableLiveData<Result<IdData>>()
    val idData get() = readIdData

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    private fun validateSmartSimQR(uri: Uri): Boolean = uri.host == VALID_QR_HOST

    /**
     * Null or empty gives false; otherwise only the parsed host must equal the constant exactly,
     * and scheme and path are ignored.
     */
    fun isSmartSimQR(value: String?): Boolean =
        if (value.isNullOrEmpty()) false
        else validateSmartSimQR(Uri.parse(value))

    fun setIdData(result: Result<IdData>) {
        readIdData.postValue(result)
    }
}
