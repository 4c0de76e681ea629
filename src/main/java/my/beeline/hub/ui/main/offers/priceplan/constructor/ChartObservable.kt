package my.beeline.hub.ui.main.offers.priceplan.constructor

import java.util.Observable
import java.util.Observer

import my.beeline.hub.data.models.details.Chart

class ChartObservable : Observable() {

    private var chart: Chart? = null

    // A new observer is notified at once if a chart is already set
    override fun addObserver(o: Observer?) {
        super.addObserver(o)
        if (chart != null && o != null) {
            // The argument is null, as with notifyObservers(), so observers must read value
            // themselves.
            o.update(this, null)
        }
    }

    val value: Chart?
        get() = chart

    /**
     * Takes only a non-null chart, so once set, value never returns to null.
     */
    fun setValue(value: Chart) {
        chart = value
        setChanged()
        notifyObservers()
    }
}
