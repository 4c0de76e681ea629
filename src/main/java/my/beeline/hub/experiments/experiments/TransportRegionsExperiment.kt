/*
 * Defines the transport regions experiment, whose remote value is a JSON document listing regions,
 * with an embedded copy used whenever no remote value is fetched.
 */
package my.beeline.hub.experiments.experiments

import my.beeline.hub.experiments.Experiment

object TransportRegionsExperiment : Experiment {

    override val key: String = "transport_regions_android"

    override val description: String = "Эксперимент с регионами для Transport"

    /**
     * Reading the const declared below works because a const is inlined at compile time.
     */
    override val defaultValue: String =TRANSPORT_REGIONS_DEFAULT

    /**
     * JSON object with a regions array of eight entries; each has ru and kk names, a code, a
     * geoTag string and a visible flag, and all eight are visible.
     */
    @Suppress("MaxLineLength")
    const val TRANSPORT_REGIONS_DEFAULT =
        "{\"regions\":[{\"name\":{\"ru\":\"Нур-Султан\",\"kk\":\"Нұр-Сұлтан\"},\"code\":\"nursultan\",\"geoTag\":\"01\",\"visible\":true},{\"name\":{\"ru\":\"Алматы\",\"kk\":\"Алматы\"},\"code\":\"almaty\",\"geoTag\":\"02\",\"visible\":true},{\"name\":{\"ru\":\"Актобе\",\"kk\":\"Ақтөбе\"},\"code\":\"aktobe\",\"geoTag\":\"04\",\"visible\":true},{\"name\":{\"ru\":\"Талдыкорган\",\"kk\":\"Талдықорған\"},\"code\":\"taldykorgan\",\"geoTag\":\"05\",\"visible\":true},{\"name\":{\"ru\":\"Костанай\",\"kk\":\"Қостанай\"},\"code\":\"kostanay\",\"geoTag\":\"10\",\"visible\":true},{\"name\":{\"ru\":\"Кызылорда\",\"kk\":\"Қызылорда\"},\"code\":\"kyzylorda\",\"geoTag\":\"11\",\"visible\":true},{\"name\":{\"ru\":\"Петропавловск\",\"kk\":\"Петропавловск\"},\"code\":\"petropavlovsk\",\"geoTag\":\"15\",\"visible\":true},{\"name\":{\"ru\":\"Шымкент\",\"kk\":\"Шымкент\"},\"code\":\"shymkent\",\"geoTag\":\"17\",\"visible\":true}]}"
}
