/*
 * Drives a music player screen. attach stores the view, subscribes to download-state updates for
 * the given id, loads song details from the network or from the downloaded copy, and sets the loop
 * button from storage. Loaded details are kept in songDetails and passed to musicSelectionUseCase
 * and the view. The later download, remove and share actions read that field, so they do nothing
 * until a load has succeeded. Work runs in coroutines on Dispatchers.IO under one Job, view calls
 * switch to Dispatchers.Main, and button handlers send analytics maps keyed by songId.
 */
package com.lorbetra.welvolor.music

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.music.models.MusicSelection
import com.lorbetra.welvolor.music.models.MusicType
import com.lorbetra.welvolor.music.models.SongDetails
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import com.lorbetra.welvolor.offlineplayback.usecase.song.DownloadSongUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.song.GetDownloadedSongUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.song.RemoveDownloadedSongUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.workout.ObserveDownloadStateUseCase
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import com.lorbetra.welvolor.R
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class MusicPresenter @Inject constructor(private val sendEvent: SendEvent,
                      private val songDetailsUseCase: SongDetailsUseCase,
                      private val musicSelectionUseCase: MusicSelectionUseCase,
                      private val downloadSongUseCase: DownloadSongUseCase,
                      private val resourceProvider: ResourceProvider,
                      private val storage: KeyValueStorage,
                      private val libraryBus: LibraryBus,
                      private val observeDownloadStateUseCase: ObserveDownloadStateUseCase,
                      private val getDownloadedSongUseCase: GetDownloadedSongUseCase,
                      private val removeDownloadedSongUseCase: RemoveDownloadedSongUseCase,
                      private val networkDetailProvider: NetworkDetailsProvider
) : CoroutineScope {


  /**
   * Set only after a successful network or offline load and null until then, so downloadMusic,
   * removeMusic and shareClicked do nothing before that.
   */
  private var songDetails: SongDetails? = null
  private var view: MusicScreen.View? = null

  /**
   * Parent of every coroutine launched by this presenter; detach cancels it, which also cancels
   * any load still running.
   */
  private val job: CompletableJob = Job()
  override val coroutineContext: CoroutineContext = job + Dispatchers.IO

  /**
   * Id string given to attach, used as the content id in analytics events and converted with
   * toLong for the library bus; it stays empty when attach gets a null id.
   */
  private var songId: String = ""

  /**
   * Written by the download-state subscription and read by downloadMusicClicked to choose a
   * dialog; it is NOT_DOWNLOADED until the first callback arrives.
   */
  private var musicDownloadState = DownloadState.NOT_DOWNLOADED

  private suspend fun loadFromNetwork(isLiked: String, musicIdArg: Long?,
                              screenNameArg: String?, loadMusicOffline: Boolean) {
    // isLiked carries the song id here and is parsed with toInt before the request is made.
    when (val apiResponse = songDetailsUseCase.getSongDetails(isLiked.toInt())) {
      is Success -> {
          val datum = apiResponse.data
          with(datum) {
            songDetails = apiResponse.data
            // The selection merges the fetched fields with the caller's source id, screen name and
            // offline flag; the persisted image name is built from title, id and duration.
            musicSelectionUseCase.setMusicSelection(
                    MusicSelection(
                            this.id,
                            this.name,
                            this.author,
                            this.title,
                            this.description,
                            MusicType.Song,
                            this.mp3,
                            this.picture,
                            this.squaredPicture,
                            ImagePersistUtils.generateName(this.title, this.id, this.duration),
                            this.duration,
                            musicIdArg,
                            screenNameArg,
                            loadMusicOffline
                    )
            )
          }

          // This coroutine runs on IO, so the view update is switched to the main thread.
          withContext(Dispatchers.Main) {
            view?.updateUi(apiResponse.data)
          }

      }
      is Failure -> {
        // A Failure whose error is null shows no toast and logs nothing; only a non-null error
        // triggers both.
        apiResponse.error?.let {
          withContext(Dispatchers.Main) {
            view?.showErrorToast(
              resourceProvider.getString(R.string.error_no_connection)
            )
          }
          Timber.e(it)
        }
      }
    }
  }

  /**
   * Clearing the view makes later view?. calls from callbacks or finishing coroutines no-ops.
   */
  fun detach() {
    job.cancel()
    view = null
  }

  fun onBackButtonEvent() {
    sendEvent.sendSnowplowEvent(
      linkedMapOf(
        "screenName" to "musicPlayer",
        "screenContentType" to "music",
        "screenContentId" to songId,
        "elementName" to "closeButton",
        "elementType" to "button",
        "eventType" to "click",
        "clickType" to "navigation_click"
      )

    )
  }

  private fun checkIsLoopingEnabled() {
    val isLoopingEnabled =
      storage.getBoolean("ENABLE_LOOPING", false)
    view?.setLoopButtonActive(isLoopingEnabled)
  }

  /**
   * offlinePlay false goes to loadFromNetwork; true reads the stored copy, looked up by musicId
   * converted with toLong.
   */
  private fun loadMusic(musicId: String, sourceId: Long?, source: String?, offlinePlay: Boolean) {
    launch {
    if (!offlinePlay) {
      loadFromNetwork(musicId, sourceId, source, offlinePlay)
      return@launch
    }
    val songDetails = getDownloadedSongUseCase.getSongDetails(musicId.toLong())

      // When no stored copy exists for the id, the no-connection toast is shown and songDetails
      // keeps its previous value.
      if (songDetails == null) {
        withContext(Dispatchers.Main) {
          view?.showErrorToast(resourceProvider.getString(R.string.error_no_connection))
        }
        return@launch
      }
      val details = songDetails.toDomainModel()
      // The qualified name is needed because the local songDetails shadows the field.
      this@MusicPresenter.songDetails = details
      // The offline selection is built from the stored entity, using the generateName overload
      // that takes the whole entity.
      musicSelectionUseCase.setMusicSelection(
              MusicSelection(
                      songDetails.id,
                      songDetails.name,
                      songDetails.author,
                      songDetails.title,
                      songDetails.description,
                      MusicType.Song,
                      songDetails.mp3,
                      songDetails.picture,
                      songDetails.squaredPicture,
                      ImagePersistUtils.generateName(songDetails),
                      songDetails.duration,
                      sourceId,
                      source,
                      offlinePlay
                )
      )
      withContext(Dispatchers.Main) {
        view?.updateUi(
            details
      )
    }
  }
  }

  private fun sendDownloadEventClick() {
    val map = mapOf(
            "eventType" to "click",
            "clickType" to "download",
            "screenName" to "musicPlayer",
            "screenContentType" to "music",
            "screenContentId" to songId,
            "elementName" to "download_button",
            "elementType" to "button"
    )
    sendEvent.sendSnowplowEvent(map)
  }

  private fun sendLoopEvent(isChecked: Boolean) {

    // true means looping was just switched on, giving "loop_button"; false gives
    // "stop_loop_button".
    val elementName = if (isChecked) {
      "loop_button"
    } else {
      "stop_loop_button"
    }

    val map = linkedMapOf(
            "screenName" to "musicPlayer",
            "screenContentType" to "music",
            "screenContentId" to songId,
            "elementName" to elementName,
            "elementType" to "button",
            "contentType" to "music",
            "contentId" to songId,
            "eventType" to "click",
            "clickType" to "click"
    )

    sendEvent.sendSnowplowEvent(map)
  }

  private fun sendToFavouriteEvent(isChecked: Boolean, survey: String) {
    // The id from the caller, not songId, goes into both content-id keys of this event.
    val clickType = if (isChecked) {
      "saveToLibrary"
    } else {
      "removeFromLibrary"
    }

    val map = linkedMapOf(
            "eventType" to "click",
            "clickType" to clickType,
            "screenName" to "musicPlayer",
            "screenContentId" to survey,
            "screenContentType" to "music",
            "contentType" to "music",
            "contentId" to survey
    )

    sendEvent.sendSnowplowEvent(map)
  }

  /**
   * Only ids that parse as Long subscribe; otherwise musicDownloadState stays NOT_DOWNLOADED. The
   * callback is not switched to Main here, so the thread it runs on is whatever the use case calls
   * it from.
   */
  private fun observeDownloadState(survey: String) {
    survey.toLongOrNull()?.let {
      observeDownloadStateUseCase.subscribe(it) { state ->
        musicDownloadState = state
        view?.putDownloadButtonInState(state)
      }
    }
  }


  fun attach(view: MusicScreen.View, surveyIsLiked: String?, musicIdArg: Long?, screenNameArg: String?, loadMusicOffline: Boolean) {
    this.view = view
    // With a null id nothing is observed or loaded and songId stays empty; only the loop button is
    // set.
    if (surveyIsLiked != null) {
      val survey = surveyIsLiked
      observeDownloadState(survey)
      this.songId = survey
      loadMusic(survey, musicIdArg, screenNameArg, loadMusicOffline)
    }

    checkIsLoopingEnabled()
  }

  fun downloadMusic() {
    launch {
      songDetails?.let {songDetails ->
        downloadSongUseCase.download(songDetails.toDbModel())
      }
    }
  }

  fun downloadMusicClicked() {

    // The connectivity check applies to both the download and remove paths; when offline, no
    // analytics event is sent and no dialog opens.
    if (!networkDetailProvider.isConnected()) {
      view?.showErrorToast(resourceProvider.getString(R.string.error_no_connection))
      return
    }

    sendDownloadEventClick()

    // For example, DOWNLOADED opens the remove dialog, while every state other than NOT_DOWNLOADED
    // and DOWNLOADED ignores the click after the event was sent.
    when (musicDownloadState) {
      DownloadState.NOT_DOWNLOADED -> view?.showDownloadDialog()
      DownloadState.DOWNLOADED -> view?.showRemoveDialog()
      else -> return
    }
  }

  fun loopingModeChanged(isChecked: Boolean) {
    sendLoopEvent(isChecked)
    // The stored flag is what checkIsLoopingEnabled reads on the next attach.
    storage.putBoolean("ENABLE_LOOPING", isChecked)
  }

  fun onFavoriteChanged(isChecked: Boolean, musicIdForEvents: String) {
    sendToFavouriteEvent(isChecked, musicIdForEvents)
    launch {
      // songId is converted with toLong inside the coroutine, so it must hold the numeric id given
      // to attach.
      libraryBus.send(LibraryListType.Song, songId.toLong(), isChecked)
    }
  }

  fun removeMusic() {
    launch {
      songDetails?.let {songDetails ->
        removeDownloadedSongUseCase.remove(songDetails.toDbModel())
      }
    }
  }

  /**
   * Returns null without touching the view when no details are loaded; the duration string is
   * uppercased with the default locale before sharing.
   */
  fun shareClicked() = songDetails?.let {songDetails ->
    view?.share(
            songDetails.id,
            songDetails.title,
            resourceProvider.getString(R.string.duration_min, songDetails.duration).toUpperCase(Locale.getDefault()),
            songDetails.picture,
            resourceProvider.getString(R.string.a_explore_share_message_CheckOut, songDetails.title),
            "https://app.adjust.com/TRACKER_TOKEN"
    )
  }
}
