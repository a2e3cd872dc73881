package com.lorbetra.welvolor.allcollections

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** All collections as Navigator.goToAllCollections opens it: the backend's collections. */
@RunWith(RobolectricTestRunner::class)
class AllCollectionsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheBackendsCollections() {
        TestProgram.signIn(subscribed = true)
        val all = TestProgram.launch(AllCollectionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AllCollectionsActivity::class.java))
        TestProgram.await("the collections") { TestProgram.texts(all).containsAll(listOf("Strong Basics", "Gentle Days")) }
        TestProgram.show(all)
    }
}
