package esim;

import app.callbacks5.MultiEventCallback;
import com.arkivanov.decompose.ComponentContext;
import my.beeline.hub.feature.esim.ESimComponentImpl;
import my.beeline.selfservice.entity.EsimData;

/**
 * Builds the eSim screen component from a Decompose context, an event callback and the eSim data.
 */
public interface ESimComponentFactory {
    ESimComponentImpl createComponent(
            ComponentContext componentContext,
            MultiEventCallback multiEventCallback,
            EsimData esimData
    );
}
