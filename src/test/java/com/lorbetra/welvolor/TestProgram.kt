package com.lorbetra.welvolor

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.common.util.concurrent.Futures
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lorbetra.welvolor.usercore.database.UserDatabase
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import com.lorbetra.welvolor.ui.utils.CompatSnackbar
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * What the tests share: the backend stand-in (one per test JVM, which the app reaches through the
 * `welvolor.baseUrl` / `welvolor.baseUrlQL` settings), an account made on it and stored as the
 * signed-in user, and launching screens and following them to the next one.
 */
object TestProgram {

    /** Call from a test class's `@BeforeClass`: the app reads the settings when `App` builds its component. */
    val server: BackendServer by lazy {
        // A device's runtime always has a default handler (it ends the app); the SDKs that chain to it
        // (Snowplow's crash tracking) need one: here it fails the test with the app's own exception.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        BackendServer().start(0).also {
            System.setProperty("welvolor.baseUrl", it.baseUrl())
            System.setProperty("welvolor.baseUrlQL", it.graphQlUrl())
        }
    }

    private val accounts = AtomicInteger()
    private val http = OkHttpClient()
    private val json = MediaType.parse("application/json")

    class Account(val id: Long, val email: String, val password: String, val token: String)

    /** POSTs [body] to the backend's REST [path]; the answer's JSON (or an empty object). */
    fun post(path: String, body: JSONObject, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path).post(RequestBody.create(json, body.toString()))
        token?.let { request.header("Authorization", "Token $it") }
        http.newCall(request.build()).execute().use { response ->
            val text = response.body()?.string().orEmpty()
            check(response.isSuccessful) { "POST $path: ${response.code()} $text" }
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        }
    }

    /** GETs the backend's REST [path] as [token]'s user; the answer's text (to check what an action stored). */
    fun get(path: String, token: String): String {
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Token $token").build()
        http.newCall(request).execute().use { response ->
            val text = response.body()?.string().orEmpty()
            check(response.isSuccessful) { "GET $path: ${response.code()} $text" }
            return text
        }
    }

    /**
     * A new account on the backend (an email sign-up), stored in the app's user database as a
     * signed-in user, as login stores it. With [subscribed], a Play subscription is registered for it
     * on the backend, as the app registers one after a purchase.
     */
    fun signIn(subscribed: Boolean = false): Account {
        val n = accounts.incrementAndGet()
        val email = "user$n.${System.nanoTime()}@example.com"
        val user = JSONObject().put("email", email).put("password", "secret$n").put("first_name", "Test")
            .put("language", "en")
        val answer = post("api/v1/users/", JSONObject().put("user", user))
        val account = Account(answer.getJSONObject("user").getLong("id"), email, "secret$n", answer.getString("token"))
        if (subscribed) {
            post("mobile_api/v3/users/${account.id}/subscriptions",
                JSONObject().put("product_id", "annual_subscription").put("token", "purchase-$n"), account.token)
        }
        thread { // Room refuses the main thread
            UserDatabase.getUserDatabase(RuntimeEnvironment.getApplication()).apply {
                userDbDAO().insert(UserDbCoreModel(account.id, "", account.token, "en", false))
            }.close() // this instance's own connection (the app keeps its own)
        }.join()
        return account
    }

    /** A binding of the running app's component (the provider field [name] of DaggerAppComponent's component), as the program builds it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(name: String): T {
        val component = App.getAppComponent()
        val field = component.javaClass.getDeclaredField(name).apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<*>).get() as T
    }

    /**
     * WorkManager as the app sets it up on first use (its [androidx.work.Configuration] from [App]), for this test's
     * app: WorkManager keeps its instance in a static field, which would otherwise outlive the app of an earlier test.
     * The host leaves the application's process name empty, where a device names it after the package; WorkManager
     * runs work only in that process.
     */
    fun workManager(): WorkManager {
        val app = RuntimeEnvironment.getApplication() as App
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        val configuration = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        return WorkManager.getInstance(app)
    }

    /**
     * [signIn], then the launcher until the splash routes on (home, or for an unpaid user the sales
     * page over it): the splash has loaded the user, as at every start, for the screens that read it.
     */
    fun signInAndStart(subscribed: Boolean = false): Account = signIn(subscribed).also {
        val splash = launchLauncher() as FragmentActivity
        await("the splash to route on") {
            shadowOf(splash).nextStartedActivity != null || splash.supportFragmentManager.fragments.any { it is DialogFragment }
        }
    }

    /**
     * Puts the app's monthly (9.99 USD), quarterly (29.99) and yearly (59.99, with its 15 % renewal
     * offer at 50.99) plans in the billing stand-in's store, once per test JVM: the store sells
     * nothing unless a test says so.
     */
    fun storeSellsPlans() = plans

    private val plans by lazy {
        fun offer(micros: Long, period: String, tag: String = "") = """{"offerIdToken":"$tag$period","offerTags":["$tag"],
            "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"$period"}]}"""
        fun plan(id: String, vararg offers: String) = BillingClient.addTestProduct(ProductDetails(
            """{"productId":"com.lorbetra.welvolor.iap.subscription.$id","type":"subs","name":"$id","title":"$id",
            "description":"$id","subscriptionOfferDetails":[${offers.joinToString(",")}]}"""))
        plan("monthly", offer(9_990_000, "P1M"))
        plan("quarterly", offer(29_990_000, "P3M"))
        plan("yearly", offer(59_990_000, "P1Y"), offer(50_990_000, "P1Y", "annual-offer-15-off"))
    }

    /**
     * Forgets the snackbars that earlier tests left current: Material's manager is one per process, and
     * one whose timeout was posted on an earlier test's main thread holds every later snackbar back.
     */
    fun freshSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // and CompatSnackbar's three-second hold on a message shown a moment ago
        (CompatSnackbar::class.java.getDeclaredField("toastyTimeout").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The [field] of every item of a [kind] in the backend stand-in's data file (its picks of the day turn daily). */
    fun content(kind: String, field: String = "title"): List<String> =
        org.json.JSONArray(JSONObject(javaClass.getResource("/backend/content.json")!!.readText()).getJSONArray(kind).toString())
            .let { items -> (0 until items.length()).map { items.getJSONObject(it).optString(field) } }

    /** Runs the main looper for a moment (the screens work on background threads too). */
    fun idle(millis: Long = 0) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (millis > 0) Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private var providersOf: Context? = null

    /** The manifest's content providers, created as a device creates them before the first screen (Robolectric leaves them out). */
    private fun installProviders() {
        val context = RuntimeEnvironment.getApplication()
        if (providersOf === context) return
        providersOf = context
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        installProviders()
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get().also { idle() }
    }

    /** The manifest's launcher, started as the host starts it. */
    fun launchLauncher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: throw AssertionError("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
    }

    /** Runs the main looper until [activity] starts another screen; that screen's intent. */
    fun nextScreen(activity: Activity, timeoutMillis: Long = 20_000): Intent {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${activity.javaClass.simpleName} started no screen")
    }

    /** Runs the main looper until [condition] holds. */
    fun await(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Creates a worker of [type] through the app's worker factory (as App configures WorkManager) and
     * runs it once, as WorkManager would; its result.
     */
    fun runWorker(type: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        val context = RuntimeEnvironment.getApplication()
        val factory = (context as Configuration.Provider).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        val result = factory.createWorkerWithDefaultFallback(context, type.name, params)!!.startWork()
        await("${type.simpleName} to finish") { result.isDone }
        return result.get()
    }

    /** The visible texts of [view]'s tree, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list row (the child of a RecyclerView) of [view]'s tree that shows [text]. */
    fun row(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }?.let { found -> generateSequence(found) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }

    /** The texts of the screen and of the dialogs it shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView) +
        ((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap { texts(it) })

    /**
     * Waits for [text] on [activity]'s screen or its dialogs and clicks it as a user would (where it is on screen, if anywhere): the view that
     * handles clicks around it, or the list row that holds it, a second later (the screens' debounced
     * buttons ignore a tap within their interval of the device's start).
     */
    fun click(activity: Activity, text: String) {
        await("'$text' on screen") { text in texts(activity) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val roots = listOf(activity.window.decorView) + ((activity as? FragmentActivity)?.supportFragmentManager?.fragments
            .orEmpty().filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
        fun find(view: View, onScreen: Boolean): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text?.toString() == text && (!onScreen || view.getGlobalVisibleRect(Rect())) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), onScreen) }
            else -> null
        }
        // a pager's next page is laid out beside the screen; a long page goes on below it
        var view = roots.firstNotNullOfOrNull { find(it, true) } ?: roots.firstNotNullOf { find(it, false) }
        while (!view.hasOnClickListeners() && view !is CompoundButton) {
            val parent = view.parent as View
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                return idle()
            }
            view = parent
        }
        view.performClick()
        idle()
    }

    /** Prints what [activity] shows, as `[Screen] text | text ...`. */
    fun show(activity: Activity) = println("[${activity.javaClass.simpleName}] " + texts(activity).joinToString(" | "))
}
