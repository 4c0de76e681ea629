/*
 * Shows the public transport routes for the transport region stored in Preferences. The selected
 * code from transportSelectedRegions is matched against the stored region list, and the title
 * comes from that region's localized names. A when on the code then picks one of the hard-coded
 * route lists and makes any extra view changes for that region. Each route becomes one inflated
 * item view, added to routesLayout in list order. If no region matches, the layout is returned
 * exactly as inflated.
 */
package ui.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding2.TransportRegionsBinding
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import java.util.Locale

internal class TransportRegionsFragment : Fragment() {

  private lateinit var binding: TransportRegionsBinding
  private val preferences: Preferences by inject()

  /**
   * Items are added in exactly this order, so list order is display order; for example "44"
   * appears last rather than in numeric position.
   */
  private val almatyRoutes = listOf(
      "1", "4", "7", "10", "10A", "11", "13", "14", "15", "16", "17", "20", "21", "22", "23", "25", "27", "29", "29P",
      "31", "34", "39", "46", "47", "48", "49", "50", "54", "57", "60", "62", "65", "67", "72", "78", "81", "85", "95",
      "97", "101", "102", "104", "104A", "106", "107", "108", "109", "111", "112", "119", "122", "126", "128", "129",
      "133", "141", "203", "204", "207", "208", "214", "215", "220", "222", "231", "44"
  )

  private val aktobeRoutes = listOf(
      "8", "8\u0410", "9", "10", "23", "30", "32", "33", "40", "41", "44", "45", "46", "47", "48", "49",
      "49\u0410", "51", "52"
  )
  private val petropavlovskRoutes = listOf(
      "6", "16", "26", "27"
  )
  private val kyzylordaRoutes = listOf(
      "1", "2", "11", "14", "17", "18", "25", "30"
  )

  private val shymkentRoutes = listOf(
      "12", "135", "141", "142", "143", "144", "144\u0410",
      "144\u0411", "146", "147", "148", "150", "19", "27", "35", "74", "78",
      "84", "92", "93"
  )
  private val aktauRoutes = listOf(
      "3", "3\u0430", "7", "8"
  )
  private val atyrauRoutes = listOf(
      "3", "7", "14", "15", "30", "50", "52", "53", "58", "58\u0430", "59", "62", "55"
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = TransportRegionsBinding.bind(inflater.inflate(R.layout.fragment_transport_regions, container, false))

    val transportRegions = preferences.transportRegions
    val selectedId = preferences.transportSelectedRegions

    // This is null when either preference is missing or when no region code equals the selected
    // id; in that case no text or routes are set.
    val selectedRegion = transportRegions?.regions?.find { region ->
      region.code == selectedId
    }

    if (selectedRegion != null) {
      // Only kk and en are passed through as they are; any other device language, for example
      // "de", reads the "ru" name.
      binding.title.text = selectedRegion.name.get(
          when (Locale.getDefault().language) {
            "kk" -> "kk"
            "en" -> "en"
            else -> "ru"
          }
      )

      val routes = when (selectedRegion.code) {
        "nursultan" -> {
          binding.routesLayout.isVisible = false
          binding.description.isVisible = false
          binding.emptyText.isVisible = true
          emptyList()
        }

        "almaty" -> {
          binding.almatyNote.isVisible = true
          binding.description.text = getString(R.string.transport_regions_description_almaty)
          almatyRoutes
        }

        "atyrau" -> {
          atyrauRoutes
        }

        "kyzylorda" -> {
          // This branch and two others overwrite the localized title set above with a fixed string
          // resource.
          binding.title.text = getString(R.string.transport_regions_title_kyzylorda)
          kyzylordaRoutes
        }

        "shymkent" -> {
          shymkentRoutes
        }

        "aktobe" -> {
          binding.title.text = getString(R.string.transport_regions_title_aktobe)
          aktobeRoutes
        }

        "aktau" -> {
          aktauRoutes
        }

        "petropavlovsk" -> {
          binding.title.text = getString(R.string.transport_regions_title_petropavlovsk)
          petropavlovskRoutes
        }

        else -> emptyList()
      }

      // A new binding is created on every onCreateView, so a recreated view starts empty and items
      // are not added twice.
      routes.forEach { route ->
        val routeView = LayoutInflater.from(context).inflate(R.layout.view_transport_routes_item, binding.routesLayout, false)
        routeView.requireViewById<TextView>(R.id.transport_region_route).text = route
        binding.routesLayout.addView(routeView)
      }
    }

    return binding.root
  }
}
