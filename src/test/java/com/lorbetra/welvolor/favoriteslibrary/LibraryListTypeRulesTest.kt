/*
 * Checks how three lookups turn an item's type into the backend list a favourite goes to. The
 * action-type lookup takes a raw string, the resource-type lookup takes a ContentType, and the
 * collection lookup takes a collection's key.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.models.ContentType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which of the backend's lists a favourite goes to, from the item's type as each screen knows it. */
class LibraryListTypeRulesTest {

    @Test
    fun audioSharesTheSongListsAndUnknownTypesGoNowhere() {
        assertEquals(LibraryListType.Workouts, getLibraryTypeFromActionType("EXERCISE"))
        // Sleep is an audio type, so its key lands in the same Song list as music.
        assertEquals(LibraryListType.Song, getLibraryTypeFromActionType(ContentType.Sleep.key))
        assertEquals(LibraryListType.Nutrition, getLibraryTypeFromResourceType(ContentType.Recipe))
        assertEquals(LibraryListType.Song, getLibraryTypeFromResourceType(ContentType.Music))
        assertEquals(LibraryListType.SongCollection, getLibraryTypeFromResourceType(ContentType.MeditationCollectionOldString))
        // Upper-casing the key still gives SongCollection, so this lookup does not depend on the
        // case of this key.
        assertEquals(LibraryListType.SongCollection, getLibraryTypeFromCollectionResource(ContentType.MeditationCollection.key.uppercase()))
        assertEquals(LibraryListType.WorkoutCollection, getLibraryTypeFromCollectionResource(ContentType.WorkoutCollectionOldString.key))
        assertEquals(LibraryListType.Unknown, getLibraryTypeFromCollectionResource("challenge"))
        assertEquals(LibraryListType.Unknown, getLibraryTypeFromResourceType(ContentType.Challenge))
    }
}
