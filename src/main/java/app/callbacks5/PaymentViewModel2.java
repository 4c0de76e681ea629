/*
 * Holds the QR payment screen's state as LiveData streams that the fragment observes. The click
 * handler reads minSum and posts either a success event or a TransferResult event here. Each
 * one-shot result is wrapped in Event. Screen state goes through stateEvents as either Idle or a
 * FlagState carrying a boolean.
 */
package app.callbacks5;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import app.config3.OdpSettings;

import my.beeline.hub.utils.Event;
import app.phone.TransferResult;

import kz.fenvario.qr_pay_sdk.models.payment.Field;

import my.beeline.hub.data.models.velviVia.qr.QrPayModel;
import my.beeline.hub.data.preferences.Preferences;

import app.network4.TelcoApiService;

import io.reactivex.disposables.CompositeDisposable;

import app.lifecycle3.BaseViewModel2;

public final class PaymentViewModel2 extends BaseViewModel2 {
    /**
     * Collects Rx subscriptions, which BaseViewModel2 may clear.
     */
    public final CompositeDisposable requestHelper = new CompositeDisposable();
    public final MutableLiveData<Event<String>> stringResult = new MutableLiveData<>();
    public final MutableLiveData<Event<TransferResult>> validationResult = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> successResult = new MutableLiveData<>();
    public final MutableLiveData<Event<QrPayModel>> qrResult = new MutableLiveData<>();
    public final MutableLiveData<Event<QrPayModel>> qrOutput = new MutableLiveData<>();
    public final MutableLiveData<PaymentViewModel2.PaymentState> stateEvents = new MutableLiveData<>();
    /**
     * The same LiveData object as stateEvents, typed without a parameter.
     */
    public final MutableLiveData stateEventsView = this.stateEvents;
    public TelcoApiService settings;
    public Field[] fields;
    public String currentInput = "";
    /**
     * Upper bound on the amount: the click handler rejects any amount at or above this value with
     * INSUFFICIENT_SUM.
     */
    public double minSum;
    public boolean processing;

    public PaymentViewModel2(Preferences pref, OdpSettings settings) {
        super(pref, settings);
    }

    /**
     * Screen state for stateEvents: Idle has no data, and FlagState carries a single boolean.
     */
    public abstract static class PaymentState {
        public static final class FlagState extends PaymentViewModel2.PaymentState {
            public final boolean flag;

            public FlagState(final boolean flag) {
                this.flag = flag;
            }
        }

        public static final class Idle extends PaymentViewModel2.PaymentState {
        }
    }
}
