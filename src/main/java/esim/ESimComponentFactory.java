/*
 * Defines how to build an ESimComponentImpl from a Decompose component context, the EsimData to
 * show, and a callback that receives MessageScreen values and returns Unit.
 */
package esim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.data.models.selfservice.MessageScreen;
import com.arkivanov.decompose.ComponentContext;
import my.beeline.hub.feature.esim.ESimComponentImpl;
import my.beeline.selfservice.entity.EsimData;

public interface ESimComponentFactory {
    ESimComponentImpl createComponent(
            ComponentContext componentContext,
            Function1<? super MessageScreen, Unit> multiEventCallback,
            EsimData esimData
    );
}
