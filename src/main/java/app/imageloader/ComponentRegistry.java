/*
 * Groups the image loader's components into five lists: interceptors, then mappers, keyers and
 * fetcher factories each paired with the Class they apply to, and finally decoder factories. A
 * Builder gathers entries in ArrayLists, and build passes each list through V5.b_2.a before making
 * a new registry. The copy constructor turns an existing registry back into a builder, so you
 * extend a registry by copying it, adding entries and building again.
 */
package app.imageloader;

import app.collections3.u_2;
import app.collections3.w_2;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {
    public final List<M5.i_2> interceptors;

    public final List<gf.k_2<O5.d_2<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;

    public final List<gf.k_2<N5.b_2<? extends Object>, Class<? extends Object>>> keyers;

    public final List<gf.k_2<L5.h_2.a_2<? extends Object>, Class<? extends Object>>> fetcherFactories;
    public final List<I5.h_2.a_2> decoderFactories;

    public ComponentRegistry(List<? extends M5.i_2> interceptors, List<? extends gf.k_2<? extends O5.d_2<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> mappers, List<? extends gf.k_2<? extends N5.b_2<? extends Object>, ? extends Class<? extends Object>>> keyers, List<? extends gf.k_2<? extends L5.h_2.a_2<? extends Object>, ? extends Class<? extends Object>>> fetcherFactories, List<? extends I5.h_2.a_2> decoderFactories) {
        // These unchecked casts only drop the wildcard bounds, so the same list objects are
        // stored.
        this.interceptors = (List<M5.i_2>) interceptors;
        this.mappers = (List<gf.k_2<O5.d_2<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) mappers;
        this.keyers = (List<gf.k_2<N5.b_2<? extends Object>, Class<? extends Object>>>) (List) keyers;
        this.fetcherFactories = (List<gf.k_2<L5.h_2.a_2<? extends Object>, Class<? extends Object>>>) (List) fetcherFactories;
        this.decoderFactories = (List<I5.h_2.a_2>) decoderFactories;
    }

    public ComponentRegistry() {
        // Passes the same w_2.a value for all five lists, and ImageLoader.Builder falls back to
        // this constructor when it has no registry set.
        this(w_2.a, w_2.a, w_2.a, w_2.a, w_2.a);
    }

    /**
     * Only mappers and fetcher factories have add methods here, while interceptors, keyers and
     * decoder factories are reached through the public fields or filled by the copy constructor.
     */
    public static final class Builder {

        public final ArrayList interceptors;

        public final ArrayList mappers;

        public final ArrayList keyers;

        public final ArrayList fetcherFactories;
        public final ArrayList decoderFactories;

        public Builder() {
            this.interceptors = new ArrayList();
            this.mappers = new ArrayList();
            this.keyers = new ArrayList();
            this.fetcherFactories = new ArrayList();
            this.decoderFactories = new ArrayList();
        }

        /**
         * Entries are appended, so the order of calls is the order in which the list holds them.
         */
        public final void addFetcherFactory(L5.h_2.a_2 fetcher, Class clazz) {
            this.fetcherFactories.add(new gf.k_2(fetcher, clazz));
        }

        public final void addMapper(O5.d_2 mapper, Class clazz) {
            this.mappers.add(new gf.k_2(mapper, clazz));
        }

        /**
         * Each call makes a new registry from the current lists, so adding more entries after
         * build does not change a registry already built through this call.
         */
        public final ComponentRegistry build() {
            return new ComponentRegistry(V5.b_2.a(this.interceptors), V5.b_2.a(this.mappers), V5.b_2.a(this.keyers), V5.b_2.a(this.fetcherFactories), V5.b_2.a(this.decoderFactories));
        }

        /**
         * u_2.Z0 turns each of the registry's lists into an ArrayList, and further adds go into
         * those ArrayLists.
         */
        public Builder(ComponentRegistry componentRegistry) {
            this.interceptors = u_2.Z0(componentRegistry.interceptors);
            this.mappers = u_2.Z0(componentRegistry.mappers);
            this.keyers = u_2.Z0(componentRegistry.keyers);
            this.fetcherFactories = u_2.Z0(componentRegistry.fetcherFactories);
            this.decoderFactories = u_2.Z0(componentRegistry.decoderFactories);
        }
    }
}
