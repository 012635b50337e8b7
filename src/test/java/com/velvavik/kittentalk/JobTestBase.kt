package com.velvavik.kittentalk

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import app.network.ApiServiceProvider
import app.network.ApiServiceProvider.apiService
import com.tencent.mmkv.MMKV
import com.velvavik.kittentalk.backend.FakeBackend
import com.velvavik.kittentalk.data.request.LoginReq
import com.velvavik.kittentalk.data.request.PhoneSmsReq
import com.velvavik.kittentalk.data.request.SmsReq
import com.velvavik.kittentalk.data.request.createLoginExtra
import com.velvavik.kittentalk.manager.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The backend replacement, one per sandbox. The app's service reads `kittentalk.base.url` once: it is
 * pointed here, read, and the setting put back for other tests' sandboxes.
 */
object TestBackend {
    val server = FakeBackend().also {
        val before = System.getProperty("kittentalk.base.url")
        System.setProperty("kittentalk.base.url", it.start())
        ApiServiceProvider.baseUrl
        if (before == null) System.clearProperty("kittentalk.base.url") else System.setProperty("kittentalk.base.url", before)
    }
}

/** Idles the main looper while the app's background threads finish: until the backend has had no new request for half a second. */
fun settle(backend: FakeBackend = TestBackend.server) {
    var quiet = 0
    var seen = backend.requests.size
    while (quiet < 5) {
        // A little looper time too, for the frames and short delays the screens post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(100)
        if (backend.requests.size == seen) quiet++ else { quiet = 0; seen = backend.requests.size }
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Creates the manifest's content providers, as Android does when the app's process starts and Robolectric does not (utilcode's sets the library up there). */
fun startProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The texts shown in every window of the app: activities, popups over them, toasts. */
fun textsOnScreen(): List<String> = WindowManagerGlobal.getInstance().viewRootNames
    .mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) }.flatMap { texts(it) }

fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Base of the job tests: screens are launched as the app starts them, against [TestBackend]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class JobTestBase {
    val app get() = RuntimeEnvironment.getApplication()
    val backend get() = TestBackend.server
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun noSession() {
        startProviders()
        backend.newestVersion = "1.0.0"
        backend.oldestSupportedVersion = "1.0.0"
        SessionManager.clearToken()
        SessionManager.clearUserInfo()
    }

    @After
    fun closeScreens() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        settle()
    }

    fun grantNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    fun agreed() = MMKV.defaultMMKV().encode("CACHE_AGREE_PROTOCOL", true)

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val screen = Robolectric.buildActivity(cls, intent)
        screens += screen
        screen.setup()
        settle()
        return screen.get()
    }

    /** Recreates [screen] as a turn of the device or a restored process would, and gives the new instance. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(screen: T): T = (screens.single { it.get() === screen }.recreate().get() as T).also { settle() }

    /** The last start of a [cls] screen the app asked for since the previous look, or null. */
    fun started(cls: Class<*>): Intent? = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        .lastOrNull { it.component?.className == cls.name }

    /** Launches the [cls] screen that the app started. */
    fun <T : Activity> follow(cls: Class<T>): T {
        val intent = started(cls)
        assertNotNull("${cls.simpleName} not started", intent)
        return launch(cls, intent!!)
    }

    /** The paths of the requests the backend replacement has had. */
    fun paths() = backend.requests.map { it.requestUrl!!.encodedPath }

    /** Lets [ms] of the main looper's clock pass, then settles. */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /** Presses Back on [screen] and lets half a second pass, for a popup's animation to end. */
    fun back(screen: Activity) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) screen.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        pass(500)
    }

    /** Types [code] into the open code popup under [decor], submits it with [submit], and closes the result popup: its title and text. */
    fun submitCode(decor: View, code: String, submit: Int): Pair<String, String> {
        decor.findViewById<EditText>(R.id.etCode)!!.setText(code)
        click(decor.findViewById<View>(submit))
        val result = decor.findViewById<TextView>(R.id.tvResult)!!.text.toString() to decor.findViewById<TextView>(R.id.tvResultDesc)!!.text.toString()
        click(decor.findViewById<View>(R.id.tvSure))
        return result
    }

    fun click(view: View?) {
        // ClickDebouncer takes one click per 300 ms on a view.
        Thread.sleep(310)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(310))
        view!!.performClick()
        settle()
    }

    /** Clicks the shown view that [text] labels (the nearest clickable holder of that text under [root]). */
    fun tap(root: View, text: String) {
        val found = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        click(generateSequence(found) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Logs [phone] in through the app's own API and session store, as the login screens do. */
    fun signIn(phone: String): FakeBackend.User = runBlocking {
        apiService.sendSms(SmsReq(phone_number = phone))
        val rsp = apiService.login(LoginReq("phone_sms", phone_sms = PhoneSmsReq(phone, backend.smsCode(phone)!!), extra_params = createLoginExtra(app)))
        SessionManager.saveToken(rsp.data.token_info)
        SessionManager.saveUserInfo(rsp.data.user_info)
        backend.user(phone)!!
    }
}
