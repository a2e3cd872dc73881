/*
 * Runs a debug menu. On attach it reads the stored source selection, fills the view with the user
 * id or a guest id, and fetches experiments off the main thread, keeping only keys starting with
 * "a_" in the shared tests list. The view edits that list through setTestVariant and the source
 * through setCurrentSelection. save writes these choices into ReservoirManager, detaches and logs
 * out in the background, while export sends a logcat dump through the view. Every view call is
 * skipped while detached.
 */
package com.lorbetra.welvolor.debugmenu.ui

import com.lorbetra.welvolor.LogoutUseCase
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.debugmenu.model.ABTestVariant
import com.lorbetra.welvolor.user.apiclient.UserManager
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugMenuActivityPresenter @Inject constructor(
    private val userManager: UserManager,
    private val logoutUsecase: LogoutUseCase,
    private val reservoirManager: ReservoirManager,
    private val loadUserExperimentsUseCase: LoadUserExperimentsUseCase,
) {
    private var view: DebugMenuScreen.View? = null
    /**
     * Source index. The value 2 means a custom URL, which shows the URL field and makes save store
     * the view's base URL; other values store an empty string.
     */
    private var currentSelection: Int = 0
    val tests = mutableListOf<ABTestVariant>()
    private var job = Job()
    /**
     * Launches here run on the main dispatcher, so view callbacks from coroutines happen on the
     * main thread.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    private fun mapToObject(test: Map<String, String>?): List<ABTestVariant> {
        // Clears and refills the shared tests list, so the returned list is that same list. A null
        // map leaves it empty.
        tests.clear()
        test?.forEach { entry ->
            if (entry.key.startsWith("a_"))
                tests.add(ABTestVariant(entry.key, entry.value))
        }
        return tests
    }

    private fun setupABTests() {
        scope.launch {
            val test = withContext(Dispatchers.Default) { loadUserExperimentsUseCase.fetchAndStoreExperiments() }
            val tests = mapToObject(test)
            view?.loadABTests(tests)
        }
    }

    fun save() {
        reservoirManager.variation = currentSelection
        reservoirManager.baseURL =
            if (currentSelection == 2) view?.getBaseUrl() else ""
        // The override flag is true only if the view is attached and checked. Variants are written
        // only in that case, so an unchecked box keeps the previously stored debugABTests.
        if (view?.isABOverrideChecked() == true) {
            reservoirManager.overrideABTests = view?.isABOverrideChecked()!!
            saveVariants()
        } else {
            reservoirManager.overrideABTests = false
        }
        if (view?.isProForcedChecked() == true) {
            reservoirManager.isProForced = view?.isProForcedChecked()!!
        } else {
            reservoirManager.isProForced = false
        }
        view?.goToSplashScreen()
        // Logout is launched after detach on the Default dispatcher, so it cannot call back into
        // the view.
        detach()
        scope.launch(Dispatchers.Default) {
            logoutUsecase.logout()
        }
    }

    private fun saveVariants() {
        reservoirManager.debugABTests = testsToMap()
    }

    private fun setupView() {
        setCurrentSelection(currentSelection)
        view?.selectSource(currentSelection)
        view?.setBuildNr()
        try {
            view?.setUserIdInternal(userManager.getUser()?.id.toString())
            // The external id is the internal id plus 1234567, so id 10 shows 1234577. A null user
            // shows "null".
            view?.setUserIdExternal(userManager.getUser()?.id?.plus(1234567).toString())
            view?.toggleGuest(false)
        } catch (_: IllegalStateException) {
            scope.launch {
                when (val result = userManager.getUserId()) {
                    is Success -> {
                        val id = result.data
                        view?.setGuestId(id.toString())
                        view?.toggleGuest(true)
                    }

                    else -> {
                        //No Op
                    }
                }
            }
        }
    }

    private fun testsToMap(): MutableMap<String, String> {
        // If two entries share a test name, the later variant wins.
        return tests.associateByTo(destination = mutableMapOf(),
            keySelector = { it.test },
            valueTransform = { it.variant })
    }

    fun attach(view: DebugMenuScreen.View) {
        this.view = view
        currentSelection = reservoirManager.variation
        setupView()
        setupABTests()
    }

    fun detach() {
        view = null
    }

    fun export() {
        val result = mutableListOf<String>()
        val proc: Process
        var reader: BufferedReader? = null
        try {
            proc = Runtime.getRuntime().exec("logcat -d")
            reader = BufferedReader(InputStreamReader(proc.inputStream), 4 * 1024)

            reader.use { br ->
                var line: String = br.readLine()
                while (true) {
                    result.add(line)
                    try {
                        // Reading past the end of the log fails and ends the loop
                        line = br.readLine()
                    } catch (exception: Exception) {
                        // The file is written and sent only from this inner catch, once the log
                        // has been read to its end.
                        view?.writeFile("logcat.txt", result)
                        view?.sendFile("logcat.txt")
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    fun setCurrentSelection(currentSelection: Int) {
        this.currentSelection = currentSelection
        // A selection of 2 reveals the custom URL field and any other value hides it, matching the
        // URL choice made in save.
        if (currentSelection == 2) {
            view?.customUrlHidden(false)
        } else {
            view?.customUrlHidden(true)
        }
    }

    fun setTestVariant(title: String, choice: String) {
        tests.forEach {
            // Only the first test whose name matches is changed, and the view reloads. An unknown
            // title changes nothing.
            if (it.test == title) {
                it.variant = choice
                view?.loadABTests(tests)
                return
            }
        }
    }
}
