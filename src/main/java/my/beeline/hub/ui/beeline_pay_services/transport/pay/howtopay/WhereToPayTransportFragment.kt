/*
 * Shows where to pay for transport in the user's chosen region. onCreateView reads the stored
 * region list and the selected region code from Preferences, finds the region whose code matches,
 * and picks a hardcoded route list for that code. The city label shows the region's name in the
 * current app language, but some codes replace it with a string resource or switch to a
 * region-specific info block instead. Each route string is then inflated as an item_route view
 * into flowLayout. Preferences is injected lazily by Koin, so it is first resolved inside
 * onCreateView.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.pay.howtopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentWherePayTransportBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.LocaleUtils
import org.koin.android.ext.android.inject

class WhereToPayTransportFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and must not be read before that runs.
     */
    private lateinit var binding: FragmentWherePayTransportBinding
    private val preferences: Preferences by inject<Preferences>()

    /**
     * Route labels for each region, chosen by region code in onCreateView. The strings are shown
     * as written and in this order, so suffixes and ordering here are exactly what the user sees.
     */
    val almatyRoutes = listOf(
        "1",
        "4",
        "7",
        "10",
        "10A",
        "11",
        "13",
        "14",
        "15",
        "16",
        "17",
        "20",
        "21",
        "22",
        "23",
        "25",
        "27",
        "29",
        "29P",
        "31",
        "34",
        "39",
        "46",
        "47",
        "48",
        "49",
        "50",
        "54",
        "57",
        "60",
        "62",
        "65",
        "67",
        "72",
        "78",
        "81",
        "85",
        "95",
        "97",
        "101",
        "102",
        "104",
        "104A",
        "106",
        "107",
        "108",
        "109",
        "111",
        "112",
        "119",
        "122",
        "126",
        "128",
        "129",
        "133",
        "141",
        "203",
        "204",
        "207",
        "208",
        "214",
        "215",
        "220",
        "222",
        "231",
        "44"
    )
    val aqtobeRoutes = listOf(
        "8",
        "8\u0410",
        "9",
        "10",
        "23",
        "30",
        "32",
        "33",
        "40",
        "41",
        "44",
        "45",
        "46",
        "47",
        "48",
        "49",
        "49\u0410",
        "51",
        "52"
    )
    val petropavlRoutes = listOf("6", "16", "26", "27")
    val qyzylordaRoutes = listOf("1", "2", "11", "14", "17", "18", "25", "30")
    val shymkentRoutes = listOf(
        "12",
        "135",
        "141",
        "142",
        "143",
        "144",
        "144\u0410",
        "144\u0411",
        "146",
        "147",
        "148",
        "150",
        "19",
        "27",
        "35",
        "74",
        "78",
        "84",
        "92",
        "93"
    )
    val aktauRoutes = listOf("3", "3\u0430", "7", "8")
    val atyrauRoutes = listOf("3", "7", "14", "15", "30", "50", "52", "53", "58", "58\u0430", "59", "62", "55")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWherePayTransportBinding.inflate(inflater, container, false)

        val transportRegions = preferences.transportRegions
        val selectedRegionCode = preferences.transportSelectedRegions
        // Null when nothing is stored or no region has the stored code. Then routes ends up empty
        // and only the inflated layout with its defaults is shown.
        val selectedRegion =
            transportRegions?.regions?.firstOrNull { regionItem -> regionItem.code == selectedRegionCode }

        val routes = selectedRegion?.let { selectedRegion ->
            val fullName = selectedRegion.name.get(LocaleUtils.language).orEmpty()
            selectedRegion.code?.let { regionCode ->
                binding.tvCity.text = fullName

                // Each branch adjusts the layout and also yields the list to render. An unknown
                // code yields an empty list, so no route chips are added.
                when (regionCode) {
                    "almaty" -> {
                        binding.tvAlmatyInfo.visibility = View.VISIBLE
                        binding.tvRoutesTitle.text = getString(R.string.almaty_transport_title)
                        almatyRoutes
                    }
                    "aktau" -> {
                        aktauRoutes
                    }
                    "atyrau" -> {
                        atyrauRoutes
                    }
                    "shymkent" -> {
                        shymkentRoutes
                    }
                    "aktobe" -> {
                        binding.tvCity.text =
                            getString(R.string.aqtobe)
                        aqtobeRoutes
                    }
                    "petropavlovsk" -> {
                        binding.tvCity.text = getString(R.string.petropavlovsk)
                        petropavlRoutes
                    }
                    "kyzylorda" -> {
                        binding.tvCity.text = getString(R.string.qylylorda)
                        qyzylordaRoutes
                    }
                    "nursultan" -> {
                        // For this code the route area is hidden and an info text is shown
                        // instead. The empty list means the loop below adds nothing.
                        binding.flowLayout.visibility = View.GONE
                        binding.tvRoutesTitle.visibility = View.GONE
                        binding.tvAstanaInfo.visibility = View.VISIBLE
                        listOf()
                    }
                    else -> listOf()
                }
            } ?: listOf()
        } ?: listOf()

        routes.forEach { routeNumber ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_route, binding.flowLayout, false)
            // The non-null assertion throws if item_route has no tv_title.
            val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)!!
            tvTitle.text = routeNumber
            binding.flowLayout.addView(view)
        }

        return binding.root
    }
}
