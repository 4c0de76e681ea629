/*
 * Inflates the region info screen and fills its title, two descriptions and two images from one of
 * two fixed sets of string and drawable resources, chosen by the user region read from
 * Preferences.
 */
package ui.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.GridBindingBase
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

internal class RegionInfoFragment : Fragment() {

  private lateinit var binding: GridBindingBase
  private val preferences: Preferences by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region_info, container, false)

    val userRegion = preferences.getUserRegion()
    // A geoTag of "02" selects the _na string variants; any other tag, or no stored region at all
    // (null), falls to the default branch.
    if (userRegion?.geoTag == "02") {
      binding.title.text = getString(R.string.region_info_home_title_na)
      binding.description.text = getString(R.string.region_info_home_description_na)
      binding.tariffsDescription.text = getString(R.string.check_tariffs_description_na)
      binding.coverageDescription.text = getString(R.string.coverage_check_description_na)

      // region_info_header is the main image here but the secondary image in the default branch,
      // so the two branches swap its position.
      binding.mainImage.setImageResource(R.drawable.region_info_header)
      binding.secondaryImage.setImageResource(R.drawable.background_header)
    } else {
      binding.title.text = getString(R.string.region_info_home_title)
      binding.description.text = getString(R.string.region_info_home_description)
      binding.tariffsDescription.text = getString(R.string.check_tariffs_description)
      binding.coverageDescription.text = getString(R.string.coverage_check_description)

      binding.mainImage.setImageResource(R.drawable.background_home)
      binding.secondaryImage.setImageResource(R.drawable.region_info_header)
    }

    return binding.root
  }
}
