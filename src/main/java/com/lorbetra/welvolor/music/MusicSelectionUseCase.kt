/*
 * Wraps the repository's stored music selection for callers: reading turns a missing selection
 * into a Failure result instead of returning null, and writing passes the selection straight to
 * the repository.
 */
package com.lorbetra.welvolor.music

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.music.models.MusicSelection
import javax.inject.Inject

class MusicSelectionUseCase @Inject constructor(
    private val repository: MusicRepository
) {
    fun getMusicSelection(): Result<MusicSelection> {
        // A null from the repository becomes the Failure below.
        return repository.getMusicSelection()?.let {
            Success(it)
        } ?: Failure(Throwable("No music Selection"))
    }

    fun setMusicSelection(musicSelection: MusicSelection) {
        repository.setMusicSelection(musicSelection)
    }
}
