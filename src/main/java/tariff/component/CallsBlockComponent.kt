/*
 * Draws two tariff cards that list call bundles: a titled card with a phone icon and an optional
 * divider, and an untitled international card with tighter spacing. Both functions make the same
 * choice for each bundle. When haveValue() holds, the value text is shown with the formatTenge
 * short description. Otherwise, when unlimited() holds, the infinity text is shown. Otherwise the
 * raw short description is rendered as HTML in a platform TextView that reports taps through
 * onCallsDescriptionClick. Neither function holds state, and each writes out this branching on its
 * own.
 */
package tariff.component

import android.widget.TextView
import app.phone.formatTenge
import app.di.TariffComposables
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.coredata.models.haveValue
import my.beeline.hub.coredata.models.unlimited
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import ui.divider.Divider
import theme.AppTheme

/**
 * drawDivider has no default and comes after the defaulted modifier, so callers must pass it by
 * name or also pass modifier positionally.
 */
@Composable
fun CallsBlockComponent(
    title: String,
    value: MutableList<Bundles>?,
    onCallsDescriptionClick: (upText:String)->Unit,
    modifier:Modifier = Modifier,
    drawDivider:Boolean
) {
    // The padding covers only start, top and end, so the gap at the bottom comes from the 12dp
    // spacer after each bundle. For two bundles that is 16dp on top and 12dp below each bundle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                shape = AppTheme.shapes.medium
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TariffComposables.Icon(painterResource(R.drawable.ic_phone_bold),title,null)

        Spacer(modifier = Modifier.size(16.dp))

        // A null or empty list leaves only the icon and its 16dp spacer, plus the divider when
        // drawDivider is set.
        value?.forEach { bundle ->
            if (bundle.haveValue()){
                // If the value text is null, nothing is drawn for this bundle, but the 12dp spacer
                // below is still added.
                bundle.value?.text?.let {
                    TariffComposables.TitleWithDescription(title = it, desc = formatTenge(bundle.shortDescription))
                }
                Spacer(modifier = Modifier.height(12.dp))
            }else{
                if (bundle.unlimited()){
                    TariffComposables.InfinityUpperText(descriptionText = formatTenge(bundle.shortDescription),Modifier.fillMaxWidth())
                    Spacer(modifier = Modifier.height(12.dp))
                }else {
                    val shortDescription = bundle.shortDescription
                    if (shortDescription !=null){
                        // factory creates the TextView, and update sets the parsed HTML text and
                        // the listener. A tap passes the unparsed shortDescription, markup
                        // included, not the displayed text.
                        AndroidView(
                            factory = { context ->
                                TextView(context)
                            },
                            modifier = Modifier,
                            update = { view ->
                                view.text = HtmlCompat.fromHtml(shortDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                view.setOnClickListener { onCallsDescriptionClick.invoke(shortDescription) }
                            }
                        )
                    }

                    // This spacer is added even when shortDescription is null, so a bundle with
                    // nothing to show still takes 12dp.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }

        if (drawDivider){
            // The divider's 12dp top padding adds to the last bundle's 12dp spacer, giving 24dp
            // above the line.
            Divider(modifier = Modifier.padding(top = 12.dp))
        }
    }
}

/**
 * Unlike CallsBlockComponent, this has no title, no icon and no divider option, and the gap after
 * each bundle is 4dp instead of 12dp.
 */
@Composable
fun CallsInternationalBlock(
    value:MutableList<Bundles>?,
    onCallsDescriptionClick: (upText:String)->Unit,
    modifier:Modifier = Modifier
) {
    // With 12dp vertical padding, the space below the last bundle is 4dp from its spacer, 12dp
    // from the trailing spacer and 12dp of padding, so 28dp in all.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                shape = AppTheme.shapes.medium
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        value?.forEach { bundle ->
            if (bundle.haveValue()){
                bundle.value?.text?.let {
                    TariffComposables.TitleWithDescription(title = it, desc = formatTenge(bundle.shortDescription))
                }
                Spacer(modifier = Modifier.height(4.dp))
            }else{
                if (bundle.unlimited()){
                    TariffComposables.InfinityUpperText(descriptionText = formatTenge(bundle.shortDescription),Modifier.fillMaxWidth())
                    Spacer(modifier = Modifier.height(4.dp))
                }else {
                    val shortDescription = bundle.shortDescription
                    if (shortDescription !=null){
                        // This view takes a fresh modifier, not the caller's one, so size or
                        // padding passed in for the whole block does not apply to each description
                        // text.
                        AndroidView(
                            factory = { context ->
                                TextView(context)
                            },
                            modifier = Modifier,
                            update = { view ->
                                view.text = HtmlCompat.fromHtml(shortDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                view.setOnClickListener { onCallsDescriptionClick.invoke(shortDescription) }
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
           Spacer(modifier = Modifier.height(12.dp))
    }
    // This spacer sits outside the Column, so the function emits two children into the caller's
    // layout, and the 8dp gap falls outside the card background.
    Spacer(modifier = Modifier.height(8.dp))
}
