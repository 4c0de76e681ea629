/*
 * Holds one untyped target that each method casts to the type it needs. drawSegments reads it as a
 * list of segments written into a Path, and the two callbacks read it as a ListViewModel to report
 * how a call ended. The Context constructor stores the window service's default display as target.
 */
package app.qrpay

import OJ.F_2
import OJ.d_2
import OJ.f_2

import X5.t_2

import android.content.Context
import android.graphics.Path
import android.view.WindowManager

import app.dortedor.details.ListViewModel

import my.beeline.hub.utils.Event
import app.phone.TransferResult

import h6.g_2

import vF.E_2

class DrawingCallback(
    val target: Any = ArrayList<Any>()
) : f_2<E_2> {

    constructor(context: Context) : this(
        (context.getSystemService("window") as WindowManager).getDefaultDisplay()
    )

    // Applies every visible segment to the path, last one first.
    fun drawSegments(path: Path) {
        val segments = this.target as ArrayList<t_2?>
        val size = segments.size - 1
        if (size >= 0) {
            for (index in size downTo 0) {
                val segment = segments[index]
                val cachePath = g_2.a
                // Null entries and those whose a is true are skipped. The first two values are
                // divided by 100 and the third by 360, so 50 and 180 both become 0.5.
                if (segment != null && !segment.a) {
                    g_2.a(
                        path,
                        segment.d.l() / 100.0f,
                        segment.e.l() / 100.0f,
                        segment.f.l() / 360.0f
                    )
                }
            }
        }
    }

    override fun onFailure(call: d_2<E_2>, e: Throwable?) {
        val viewModel = this.target as ListViewModel
        viewModel.loading.postValue(false)
        viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
    }

    override fun onResponse(call: d_2<E_2>, response: F_2<E_2>) {
        var responseBody: E_2? = null
        // The body is used only when response.a.b() is true. Otherwise, or with a null body, the
        // same loading-off and generic error as onFailure are posted.
        if (response.a.b()) {
            responseBody = response.b
        }
        val viewModel = this.target as ListViewModel
        if (responseBody != null) {
            viewModel.handleResponse(responseBody as E_2, false)
        } else {
            viewModel.loading.postValue(false)
            viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
        }
    }
}
