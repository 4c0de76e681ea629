/*
 * Runs one of six callback bodies, chosen by type, casting the argument and both captured values
 * to what that case needs; a capture that does not fit its case throws ClassCastException at the
 * cast. Case 0 and the default case add LazyListScope rows, building per-index key and
 * content-type functions over the captured list. Case 1 draws a shape path in a captured colour.
 * Cases 2 and 3 pass a Throwable to an error handler and return the handler's result. Case 4 turns
 * IdData fields into request bodies and sends them together with the captured photo bytes.
 */
package app.di

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import app.biometry.BiometryCheck
import app.catalog.CatalogState
import app.catalog.ui.CatalogContentType
import app.catalog.ui.CatalogItem
import app.drawing.CanvasScope
import app.graphics.ShapePath
import app.graphics.drawShapePath
import app.lists.IndexedContentType
import app.mnp.MnpPhotoSender
import app.mnp.createPhotoPart
import app.palette.ColorToken
import app.tariff2.TariffListComponent
import app.tariff.TariffListStore
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel

/**
 * Shared body for several one-argument callbacks; [type] selects which one runs,
 * [first] and [second] hold the values each of them captured.
 */
class MultiCaseLambda(
    @JvmField val first: Any?,
    @JvmField val type: Int,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                // Tariff list rows of a LazyColumn
                val scope = arg as LazyListScope
                val state = first as State<TariffListStore.State>
                // A null or empty tariff list adds no rows, and the later !! depends on this
                // check.
                if (!state.value.tariffs.isNullOrEmpty()) {
                    val tariffs = state.value.tariffs!!
                    val keySelector = TariffKeySelector(0)
                    val size = tariffs.size
                    // Row keys come from TariffKeySelector for each item, while NullResultLambda
                    // gives every row a null content type.
                    val keyMapper = IndexedItemMapper(keySelector, tariffs)
                    val typeMapper = IndexedTypeMapper(NullResultLambda.INSTANCE, tariffs)
                    val component = second as TariffListComponent
                    scope.items(size, keyMapper, typeMapper) { index ->
                        TariffListItem(tariffs.get(index), component)
                    }
                }
                Unit
            }
            1 -> {
                val canvas = arg as CanvasScope
                val color = (second as ColorToken.Resolved).color()
                drawShapePath(canvas, first as ShapePath, color)
                Unit
            }
            2 -> {
                // Unlike the drawing and list cases, this case returns whatever the handler
                // returns instead of Unit.
                val repository = second as DorteDorRepositoryImpl
                val error = arg as Throwable
                DorteDorRepositoryImpl.handleRequestError(first as MutableLiveData, repository, error)
            }
            3 -> {
                val request = second as BiometryCheck.Request
                val error = arg as Throwable
                FreeNPBiometryViewModel.handleUploadError(first as FreeNPBiometryViewModel, request, error)
            }
            4 -> {
                // Sends the person photo together with the document data for MNP
                val idData = arg as IdData
                val sender = first as MnpPhotoSender
                val repository = sender.repository
                // When docType is 4 the iin is left out, and toRequestBody gets null instead.
                val iin = sender.toRequestBody(if (idData.docType != 4) idData.iin else null)
                // The photo is forced non-null below, so a null capture throws
                // NullPointerException before anything is sent.
                val photo = second as ByteArray?
                repository.sendPersonPhotoMNP(
                    iin,
                    createPhotoPart("personPhoto", photo!!),
                    sender.toRequestBody(idData.countryCode),
                    sender.toRequestBody(idData.docNumber),
                    sender.toRequestBody(idData.docTypeString),
                    sender.toRequestBody(idData.gender),
                    sender.toRequestBody(idData.formatDateTelco(idData.issueDate)),
                    sender.toRequestBody(idData.formatExpirationDateTelco(idData.expirationDate)),
                    sender.toRequestBody(idData.issuer),
                    sender.toRequestBody(idData.birthdateFormattedTelco()),
                    sender.toRequestBody(idData.firstName),
                    sender.toRequestBody(idData.lastName),
                    sender.toRequestBody(idData.middleName),
                    sender.toRequestBody("MNP")
                )
            }
            else -> {
                // Catalog items of a LazyRow
                val scope = arg as LazyListScope
                val items = (first as CatalogState).items as List<*>
                val size = items.size
                // No key function is passed, so rows are identified only by their position in the
                // list.
                val contentType = IndexedContentType(CatalogContentType.INSTANCE, 1, items)
                val onClick = second as (Any?) -> Unit
                scope.items(size, null, contentType) { index ->
                    CatalogItem(items.get(index), onClick)
                }
                Unit
            }
        }
    }
}
