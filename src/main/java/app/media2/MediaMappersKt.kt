/*
 * Converts track data into o_2 values and q_2 metadata built with the q_2.a_2 builder. Title,
 * subtitle, description or album name, and artwork URI are copied. The track id and URL are also
 * stored in a Bundle under KEY_TRACK_ID and KEY_TRACK_URL.
 */
package app.media2

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import app.model.search.TrackInfo
import com.google.common.collect.m_2
import g3.o_2
import g3.q_2
import java.util.Collections

fun MediaItem.toMediaItem(): o_2 {
    val clippingBuilder = o_2.c_2.a_2()
    val drmBuilder = o_2.e_2.a_2()
    val subtitles = m_2.e
    val liveBuilder = o_2.f_2.a_2()
    val requestMetadata = o_2.h_2.d
    val uri = url?.let { Uri.parse(it) }
    // id!! throws NullPointerException when the item has no id, while a null url only drops the
    // local configuration.
    val mediaId = id!!
    val metadata = toMetadata()
    EE.a_2.k(drmBuilder.b == null || drmBuilder.a != null)
    // Without a URI, no local configuration is built.
    val localConfiguration = if (uri != null) {
        o_2.g_2(
            uri,
            null,
            if (drmBuilder.a != null) o_2.e_2(drmBuilder) else null,
            null,
            Collections.emptyList(),
            null,
            subtitles,
            -9223372036854775807L
        )
    } else {
        null
    }
    return o_2(mediaId, o_2.d_2(clippingBuilder), localConfiguration, o_2.f_2(liveBuilder), metadata, requestMetadata)
}

fun MediaItem?.toMetadata(): q_2 {
    val builder = q_2.a_2()
    // The title fills two builder fields, and so does the subtitle; a null receiver leaves every
    // field null.
    builder.a = this?.title
    builder.e = this?.title
    builder.b = this?.subtitle
    builder.f = this?.subtitle
    // Uri.parse throws on a null string, and the catch turns that into null artwork.
    builder.m = try {
        Uri.parse(this?.artworkUrl)
    } catch (e: Exception) {
        null
    }
    builder.g = this?.description
    builder.H = Bundle().apply {
        putString("KEY_TRACK_ID", this@toMetadata?.id)
        putString("KEY_TRACK_URL", this@toMetadata?.url)
    }
    return q_2(builder)
}

/**
 * Works like toMetadata, but g takes the album name instead of a description.
 */
fun TrackInfo.toMetadataFromTrack(): q_2 {
    val builder = q_2.a_2()
    builder.a = name
    builder.e = name
    builder.b = subtitle
    builder.f = subtitle
    builder.g = albumName
    builder.m = try {
        Uri.parse(artworkUrl)
    } catch (e: Exception) {
        null
    }
    builder.H = Bundle().apply {
        putString("KEY_TRACK_ID", trackId)
        putString("KEY_TRACK_URL", url)
    }
    return q_2(builder)
}
