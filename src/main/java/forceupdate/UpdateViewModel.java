package forceupdate;

import app.productdetails.DetailsArgs;

import app.screens3.ScreenNavigator;

import app.viewmodel2.ScopedViewModel;

import veldetia.ChannelFactory;
import veldetia.FlowCollector;
import veldetia.MutableStateFlowFactory;
import veldetia.ReadOnlySharedFlow;
import veldetia.StateFlow;

import localization.Translator;

import mathutil.StateFlowConverter;

import navigation4.Router;

/**
 * Holds the force-update screen state and the flows the screen reads from.
 */
public final class UpdateViewModel extends ScopedViewModel {
    public final ReadOnlySharedFlow stateFlow;
    public final StateFlow state;
    public final FlowCollector flow;
    public final Router dispatcher;
    public final DetailsArgs args;
    public final ScreenNavigator scope10;

    /**
     * Bundles the same dependencies the constructor takes, except DetailsArgs.
     */
    public static final class UpdateArgs {
        public final Router dispatcher;
        public final Translator strings;
        public final ScreenNavigator repository;

        public UpdateArgs(ScreenNavigator repository, Router dispatcher, Translator strings) {
            this.repository = repository;
            this.dispatcher = dispatcher;
            this.strings = strings;
        }
    }

    public UpdateViewModel(ScreenNavigator repository, Router dispatcher, Translator strings, DetailsArgs args) {
        this.scope10 = repository;
        this.dispatcher = dispatcher;
        this.args = args;
        // The boolean passed to State is true only when args.detailsUrl is non-null. The four
        // texts are translated once, here.
        this.state = StateFlowConverter.asStateFlow(MutableStateFlowFactory.create(new ForceUpdateContract.State(args.detailsUrl != null, new ForceUpdateContract.State.Localization(strings.translate("update_available"), strings.translate("version_old"), strings.translate("update"), strings.translate("more_details")))));
        // stateFlow exposes this channel-backed flow read-only.
        this.flow = ChannelFactory.create(7, null);
        this.stateFlow = StateFlowConverter.asSharedFlow(this.flow);
    }
}
