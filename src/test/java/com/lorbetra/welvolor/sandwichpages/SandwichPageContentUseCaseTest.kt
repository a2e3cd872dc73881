/*
 * Tests SandwichPageContentUseCase.getSandwichPageFilters against a fake repository whose filter
 * result is fixed at construction and whose content call always fails. The filters helper builds a
 * response with one entry per id, and load runs the use case synchronously through runBlocking, on
 * the exercise page unless another page is passed.
 */
package com.lorbetra.welvolor.sandwichpages

import com.google.gson.Gson
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SandwichPageContentUseCaseTest {

    private class FakeRepository(private val filters: Result<FiltersResponseApiModel>) : SandwichPagesRepository {
        override suspend fun getSandwichPageContent(sandwichPage: SandwichPage, filter: String?): Result<SandwichPageResponseApiModel> =
            Failure(Throwable("unused"))

        override suspend fun getSandwichPageFilters(sandwichPage: SandwichPage): Result<FiltersResponseApiModel> = filters
    }

    /**
     * For ids 1 and 4 the JSON is {"filters":[{"title":"F1","id":"1"},{"title":"F4","id":"4"}]},
     * with each id written as a string; no ids give an empty array.
     */
    private fun filters(vararg ids: Int) = Gson().fromJson(
        """{"filters":[${ids.joinToString(",") { """{"title":"F$it","id":"$it"}""" }}]}""",
        FiltersResponseApiModel::class.java
    )

    private fun load(result: Result<FiltersResponseApiModel>, page: SandwichPage = SandwichPage.ExercisePage) =
        runBlocking { SandwichPageContentUseCase(FakeRepository(result)).getSandwichPageFilters(page) }

    @Test
    fun marksThePagesPreselectedFilterOrElseTheFirst() {
        // the exercise page preselects filter 4
        val withPreselected = (load(Success(filters(1, 4, 7))) as Success).data
        assertEquals(listOf(false, true, false), withPreselected.map { it.preSelected })

        // Neither 2 nor 3 is the page's preselected filter, so the first entry is the one marked.
        val withoutPreselected = (load(Success(filters(2, 3))) as Success).data
        assertEquals(listOf(true, false), withoutPreselected.map { it.preSelected })
    }

    @Test
    fun noFiltersOrAFailedFetchGiveAFailure() {
        // An empty filter list is reported as a Failure, the same as a failed fetch.
        assertTrue(load(Success(filters())) is Failure)
        assertTrue(load(Failure(Throwable("offline"))) is Failure)
    }
}
