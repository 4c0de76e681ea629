/*
 * Click handler whose integer kind decides how target and payload are cast and what runs on
 * invoke. Kinds 0 to 2 pass data to a Function1 target, and any other kind opens a date picker on
 * a Context target. Each call returns Unit.a.
 */
package app.cardinfo;

import android.content.Context;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l1_2;

import base.Unit;

import app.credit.Credit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.di.modules.ViewEventHandler;

import identification.DateUtils;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;

public final class ClickAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Casts are unchecked, so a kind paired with the wrong target or payload type throws
        // ClassCastException on invoke.
        switch (kind) {
            case 0: {
                ((Function1) target).invoke((String) payload);
                return Unit.a;
            }
            case 1: {
                Credit baseData = (Credit) payload;
                // Copies the credit's web view URL, activation URL, campaign, flow, activity and
                // response activity identifiers into a ClickData tagged with
                // NavigationSource.ACTION_BUTTON.
                ClickData navigationData = new ClickData(
                        baseData.webViewURL, NavigationSource.ACTION_BUTTON,
                        null, baseData.activateURL, baseData.campaignId,
                        baseData.flowExecutionId, baseData.activityId, baseData.responseActivityId,
                        4, null);

                ((Function1) target).invoke(navigationData);
                return Unit.a;
            }
            // Calls the target with null first, then runs the payload as a Function0, in that
            // order.
            case 2: {
                ((Function1) target).invoke(null);
                ((Function0) payload).invoke();
                return Unit.a;
            }
            // Reads the current date string from the payload state and hands the picker a
            // ViewEventHandler built around that same state object.
            default:
                l1_2 dateState = (h0_2) payload;
                String currentDate = (String) dateState.getValue();
                ViewEventHandler callback = new ViewEventHandler(22, dateState);
                DateUtils.showDatePicker((Context) target, currentDate, callback);
                return Unit.a;
        }
    }
}
