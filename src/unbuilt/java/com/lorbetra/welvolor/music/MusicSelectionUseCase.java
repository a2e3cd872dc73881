/*
 * Wraps the repository's music selection: a read turns a missing selection into a Failure result,
 * and a write passes a checked selection straight to the repository.
 */
package com.lorbetra.welvolor.music;

import com.lorbetra.welvolor.core.net.Failure;
import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.core.net.Success;
import com.lorbetra.welvolor.music.models.MusicSelection;

import checks.Intrinsics;

import javax.inject.Inject;

public final class MusicSelectionUseCase {

    private final MusicRepository repository;

    @Inject
    public MusicSelectionUseCase(MusicRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Result<MusicSelection> getMusicSelection() {
        MusicSelection musicSelection = repository.getMusicSelection();
        // A null from the repository becomes a Failure carrying a Throwable with the message "No
        // music Selection"; any other value is wrapped in a Success unchanged.
        return musicSelection != null ? new Success(musicSelection) : new Failure(new Throwable("No music Selection"));
    }

    public final void setMusicSelection(MusicSelection musicSelection) {
        Intrinsics.checkNotNullParameter(musicSelection, "musicSelection");
        repository.setMusicSelection(musicSelection);
    }
}
