/*
 * Checks the toUISection mapping on a response that Gson parses from one inline JSON with three
 * sections. The first is a single-widget horizontal section with one free workout. The second is a
 * collection-widget vertical section holding a challenge and a song collection. The third is a
 * banner section with no data. The boolean passed to toUISection decides, together with each
 * item's free field, whether the item is shown as free. A null result marks a section the mapping
 * does not turn into a UI section.
 */
package com.lorbetra.welvolor.sandwichpages

import com.google.gson.Gson
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.sandwichpages.models.ChallengeUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.toUISection
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SandwichPageMappersTest {

    private val response = Gson().fromJson(
        """{"sections":[
          {"title":"Workouts","widget_type":"single","widget_element":"card","widget_layout":"horizontal","data":[
            {"id":1,"type":"Workout","title":"Flow","free":true,"duration":"20",
             "media":[{"thumbnail":"t.png"},{"portrait":"p.png"}],"tag_list":["Sleep Music"]}]},
          {"title":"Collections","widget_type":"collection","widget_element":"card","widget_layout":"vertical","data":[
            {"id":2,"type":"collection","title":"30 days","count":30,"tag_list":["challenge"],"completed":false,"current_day":3},
            {"id":3,"type":"song","title":"Calm","tag_list":["Song Collection"]}]},
          {"title":"Other","widget_type":"banner","widget_element":"card","widget_layout":"vertical","data":[]}
        ]}""",
        SandwichPageResponseApiModel::class.java
    )

    @Test
    fun singleResourceSectionsMapItemsAndLayout() {
        val section = response.sections[0].toUISection(true) as SandwichPageSections.SingleResource
        // horizontal layouts get orientation 0, which SandwichPageAdapter shows with the horizontal delegates
        assertEquals(0, section.orientation)
        val item = section.payload.single()
        assertEquals(ContentType.Workout, item.resourceType)
        // The media list holds a thumbnail and a portrait entry, and the portrait one becomes the
        // item's image.
        assertEquals("p.png", item.image)
        // The tag Sleep Music is turned into the SleepMusic content type's key.
        assertEquals(ContentType.SleepMusic.key, item.tagMusic)
        assertTrue(item.isFree)
        // an item is free only for a free user
        assertEquals(false, (response.sections[0].toUISection(false) as SandwichPageSections.SingleResource).payload.single().isFree)
    }

    @Test
    fun collectionSectionsTellChallengesAndCollectionTypesApart() {
        val section = response.sections[1].toUISection(true) as SandwichPageSections.Collections
        // The vertical layout gives orientation 1, against 0 for the horizontal section above.
        assertEquals(1, section.orientation)
        // The item tagged challenge maps to a ChallengeUIModel, taking current_day 3 as its day
        // and count 30 as its item count.
        val challenge = section.payload[0] as ChallengeUIModel
        assertEquals(ContentType.Challenge, challenge.collectionType)
        assertEquals(3, challenge.day)
        assertEquals(30, challenge.itemsSize)
        // The song item tagged Song Collection gets the SongCollectionOldString type rather than a
        // challenge.
        assertEquals(ContentType.SongCollectionOldString, section.payload[1].collectionType)
        // The banner section, with its empty data, maps to null rather than to an empty section.
        assertNull(response.sections[2].toUISection(true))
    }
}
