/*
 * Builds a one-item media catalog from a single music selection fetched in the background.
 * Construction sets state to 2, fills a SongTrack with fixed album, artist and genre defaults,
 * then asks the repository for the selection in a GlobalScope coroutine. On success it copies the
 * selection into the track, gets the duration and a 144×144 artwork bitmap from the stream when
 * online or from a cached file under filesDir when offline, publishes the result as catalog and
 * sets state to 3. An exception during that work, or a Failure carrying an error, sets state to 0
 * instead.
 */
package com.lorbetra.welvolor.musicplayer.library

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.support.v4.media.MediaMetadataCompat
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.music.MusicSelectionUseCase
import com.lorbetra.welvolor.music.models.MusicSelection
import com.lorbetra.welvolor.musicplayer.R
import com.squareup.picasso.Picasso
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToLong
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MusicSourceImpl(context: Context, repository: MusicSelectionUseCase):AbstractMusicSource() {
    /**
     * Starts empty and is replaced, never mutated, by the coroutine; iteration before that
     * finishes yields nothing.
     */
    private var catalog: List<MediaMetadataCompat> = listOf()

    var offlinePlay = false
    /**
     * Iterates the list held at call time, so a later catalog swap does not affect an iterator
     * already handed out.
     */
    override operator fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

    init{
        // Set before the coroutine starts, so callers see 2 until the fetch ends with 3 or 0.
        state = 2
        val track = SongTrack()
        track.id = "1"
        track.album = "concentration"
        track.artist = "Studio Ensemble"
        track.genre = "concentration"

        GlobalScope.launch {
            val musicSelection = repository.getMusicSelection()
            if (musicSelection is Success<*>){
                val result = musicSelection as Success<MusicSelection>
                track.title = result.data.title
                track.id = result.data.id.toString()
                track.source = result.data.source
                track.image = result.data.image
                track.site = result.data.image
                track.sourceId = result.data.sourceId ?: 0L
                track.playbackSource = result.data.playbackSource?:""
                // Minutes to seconds, e.g. durationMin 5 gives 300; online play overwrites this
                // with the measured stream length.
                track.duration = TimeUnit.MINUTES.toSeconds(result.data.durationMin.toLong()) // default for offline play
                offlinePlay = result.data.offlinePlay

                try {
                    var image:Bitmap? = null
                    var cachedImage : File? = null
                    // Picasso's blocking get() must not run on the main thread; the coroutine
                    // keeps these loads off it.
                    if (!offlinePlay) {
                        val metaData = MediaMetadataRetriever()
                        try {
                        metaData.setDataSource(result.data.source, HashMap<String, String>())
                        var d = metaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                        Timber.d(d)
                        // The retriever reports milliseconds: "183456" becomes 183.456 and rounds
                        // to 183 seconds; a missing value falls back to "0", giving 0.
                        track.duration = d.toLong().div(1000.0).roundToLong()
                        } finally {
                            metaData.release()
                        }
                        // using picasso for the square image
                       image = Picasso.get().load(result.data.imageSquare).resize(144, 144).error(R.drawable.logo_and_label).get()
                    }else{
                        // Offline artwork is only read from a cached file that exists; otherwise
                        // image stays null and the metadata has no bitmap.
                        cachedImage = result.data.cachedImage?.let { File(context.filesDir, it) }
                        if (cachedImage != null && cachedImage.exists()) {
                            image = Picasso.get().load(cachedImage).resize(144, 144).error(R.drawable.logo_and_label).get()
                        }
                    }

                    // Assigned only after artwork loading succeeds, so a failure above leaves the
                    // previous catalog in place.
                    catalog = listOf(
                        MediaMetadataCompat.Builder().from(track)
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, image).putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, result.data.image)
                            .build()
                    )
                    state = 3

                }catch (ex:Exception){
                    Timber.e(ex)
                    state = 0
                }
            }

            // A Failure whose error is null changes nothing and leaves state at 2.
            if (musicSelection is Failure){
                val ex = musicSelection
                if (ex.error != null){
                    val g = ex.error
                    Timber.d("Can't fetch music info")
                    state = 0
                }
            }
        }
    }
}
