/*
 * Declares the loader contract, with a suspending execute, an enqueue and access to the defaults.
 * The nested Builder collects a context, defaults, an optional component registry and options,
 * then build wires them together with three supplier wrappers into a RealImageLoader.
 */
package app.imageloader;

import V5.r_2;

import android.content.Context;

import app.callbacks2.ActionSwitch;
import app.callbacks2.SwitchAction2;

public interface ImageLoader {

    final class Builder {

        public final Context context;

        public final Q5.c_2 defaults;

        public ComponentRegistry componentRegistry;

        public final r_2 options;

        public Builder(Context context) {
            // The application context is stored instead of the one passed in.
            this.context = context.getApplicationContext();
            this.defaults = V5.k_2.a;
            this.componentRegistry = null;
            this.options = new r_2();
        }

        public final RealImageLoader build() {
            ComponentRegistry registry;
            Context context = this.context;
            Q5.c_2 defaults = this.defaults;
            gf.p_2 primaryLazy = gf.i_2.b(new ActionSwitch(1, this));
            gf.p_2 secondaryLazy = gf.i_2.b(new SwitchAction2(1, this));
            // ServiceFactory kind 0 supplies a new OkHttpClient for the third wrapper.
            gf.p_2 clientLazy = gf.i_2.b(new ServiceFactory(0));
            ComponentRegistry componentRegistry = this.componentRegistry;
            // With no registry set, the loader gets a registry built by the no-argument
            // constructor.
            if (componentRegistry == null) {
                registry = new ComponentRegistry();
            } else {
                registry = componentRegistry;
            }
            return new RealImageLoader(context, defaults, primaryLazy, secondaryLazy, clientLazy, registry, this.options);
        }
    }

    /**
     * Suspending form of the call, which takes the caller's continuation as its last parameter.
     */
    Object execute(Q5.h_2 request, mf.c_2 continuation);

    Q5.c_2 getDefaults();

    /**
     * Starts the request without suspending and returns a Q5.e_2 for it.
     */
    Q5.e_2 enqueue(Q5.h_2 request);
}
