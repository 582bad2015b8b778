/*
 * Runs the app's platform callback helpers under Robolectric against real framework objects.
 * SwitchDispatcher, MultiCaseRunnable, BinaryCaseRunnable and MultiSupplier are each built with a
 * kind number that picks one behaviour. Each test calls a few kinds and checks the result or side
 * effect. The tests share the Robolectric application and the static FipsMode flag, which
 * leaveFipsMode clears after every test.
 */
package unnamed

import android.adservices.customaudience.*
import android.app.Activity
import android.graphics.*
import android.net.*
import android.net.NetworkCapabilities.*
import android.os.*
import android.util.*
import android.view.*
import android.view.WindowInsets.Type.*
import android.view.animation.LinearInterpolator
import com.google.common.collect.ImmutableMultiset
import com.google.crypto.tink.*
import com.google.crypto.tink.mac.*
import com.google.crypto.tink.mac.internal.*
import com.google.firebase.components.ComponentRegistrar
import dev.fluttercommunity.plus.connectivity.*
import dev.fluttercommunity.plus.share.Share
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.common.*
import io.flutter.plugin.platform.*
import java.io.*
import java.nio.*
import java.security.GeneralSecurityException
import java.time.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformCallbacksTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun dispatcher(kind: Int) = SwitchDispatcher(kind)

    private fun quote(text: String) = dispatcher(17).apply(text)

    /**
     * Fails the test unless constructPrimitive throws GeneralSecurityException, and returns that
     * exception's message for comparison.
     */
    private fun refusalMessage(kind: Int, key: Key) =
        assertThrows(GeneralSecurityException::class.java) { dispatcher(kind).constructPrimitive(key) }.message

    /**
     * FipsMode.onlyFips is static, so without this reset fipsRefusals would leave it set and make
     * macPrimitives throw if it ran afterwards.
     */
    @After fun leaveFipsMode() { FipsMode.onlyFips = false }

    @Test fun connectivityEvents() {
        val events = ArrayList<Any>()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val receiver = ConnectivityBroadcastReceiver().apply {
            a = Connectivity().apply { a = manager }
            b = EventChannel.EventSink(events::add)
        }
        // Kind 5 hands the given list to the sink as one event, so events ends up holding exactly
        // the list ["mobile"].
        BinaryCaseRunnable(5, receiver, arrayListOf("mobile")).run()
        assertEquals(listOf(listOf("mobile")), events)
        // kind 7 reads the network when it runs
        val postedTask = MultiCaseRunnable(receiver, 7)
        // Wi-Fi is installed on the active network only after postedTask is built, so the "wifi"
        // event shows the network is read at run time, not at construction.
        val wifi = NetworkCapabilities.Builder().addTransportType(TRANSPORT_WIFI)
            .addCapability(NET_CAPABILITY_INTERNET).build()
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        postedTask.run()
        assertEquals(listOf("wifi"), events.last())
    }

    @Test fun shareProviderAuthority() {
        val share = Share().apply { context = app }
        // Kind 8 builds the authority from the share's context: the package name followed by
        // ".flutter.share_provider".
        assertEquals("${app.packageName}.flutter.share_provider", MultiSupplier(share, 8).invoke())
    }

    @Test fun macPrimitives() {
        assertTrue(dispatcher(0).constructPrimitive(AesCmacKey()) is ChunkedAesCmacImpl)
        assertTrue(dispatcher(1).constructPrimitive(HmacKey()) is ChunkedHmacImpl)
    }

    @Test fun valueFunctions() {
        // apply 1, 2, 16, 18 and any other kind
        assertEquals(true, dispatcher(1).apply(null))
        assertEquals(true, dispatcher(2).apply(listOf(false, true)))
        assertEquals(false, dispatcher(2).apply(listOf(false)))
        assertNull(dispatcher(16).apply(listOf(1)))
        // A multiset compares by element counts, not order, so "x" must occur twice and "y" once.
        assertEquals(ImmutableMultiset.of("x", "x", "y"), dispatcher(18).apply(listOf("x", "y", "x")))
        // Kind 0, standing for any unlisted kind, returns an iterator over the map's keys;
        // linkedMapOf keeps insertion order, which fixes k before m.
        val keys = dispatcher(0).apply(linkedMapOf("k" to 1, "m" to 2)) as Iterator<*>
        assertEquals(listOf("k", "m"), keys.asSequence().toList())
        // extract 9, 10, 11 and any other kind
        app.packageManager.setInstallerPackageName(app.packageName, "x.store")
        val appInfo = app.applicationInfo
        // Kind 11 reads the installer name set just above. Kinds 9 and 10 give the brand and the
        // minimum SDK, and kind 0 falls through to the target SDK. Both SDK levels come back as
        // strings.
        assertEquals(listOf(Build.BRAND, "${appInfo.minSdkVersion}", "x.store", "${appInfo.targetSdkVersion}"),
            listOf(9, 10, 11, 0).map { dispatcher(it).extract(app) })
        val components = listOf("component")
        assertSame(components, dispatcher(0).processRegistrar(ComponentRegistrar { components }))
        // the view visitor
        val view = View(app).apply { isFocusableInTouchMode = true }
        Robolectric.setupActivity(Activity::class.java).setContentView(view)
        // run gives false while the view lacks focus and true once requestFocus has given it
        // focus.
        assertFalse(dispatcher(0).run(view))
        view.requestFocus()
        assertTrue(dispatcher(0).run(view))
    }

    @Test fun systemBarsAndInsets() {
        val interpolator = LinearInterpolator()
        val animation = SystemBarsCompat.createAnimation(ime(), interpolator, 200)
        assertEquals(ime(), animation.typeMask)
        assertSame(interpolator, animation.interpolator)
        assertEquals(200L, animation.durationMillis)
        val insetsBuilder = WindowInsets.Builder()
        val insets = Insets.of(1, 2, 3, 4)
        SystemBarsCompat.setBuilderInsets(insetsBuilder, statusBars(), insets)
        assertEquals(insets, insetsBuilder.build().getInsets(statusBars()))
        // light bars: 8 = status bars, 16 = navigation bars
        val controller = Robolectric.setupActivity(Activity::class.java).window.insetsController!!
        val toggles = listOf(SystemBarsCompat::enableLightStatusBars, SystemBarsCompat::enableLightNavigationBars,
            SystemBarsCompat::disableLightStatusBars, SystemBarsCompat::disableLightNavigationBars)
        // The toggles act on one controller in turn, so the readings are cumulative: 8 with status
        // on, 8 + 16 = 24 with navigation added, 16 after status off, 0 after navigation off.
        val appearances = toggles.map { toggle ->
            toggle(controller)
            controller.systemBarsAppearance
        }
        assertEquals(listOf(8, 24, 16, 0), appearances)
        // consumeAnimation takes any object and casts it, so the animation passes while a String
        // fails with ClassCastException.
        SystemBarsCompat.consumeAnimation(animation)
        assertThrows(ClassCastException::class.java) { SystemBarsCompat.consumeAnimation("x") }
    }

    @Test fun customAudiences() {
        val builder = FetchAndJoinCustomAudienceRequest.Builder(Uri.parse("file:///ca"))
        val activationTime = Instant.ofEpochSecond(9)
        assertSame(builder, CustomAudienceActivation.withActivationTime(builder, activationTime))
        assertEquals(activationTime, builder.build().activationTime)
        val newJoinBuilder = CustomAudienceBuilders::newJoinCustomAudienceBuilder
        assertNotSame(newJoinBuilder(), newJoinBuilder())
    }

    @Test fun imageHeaders() {
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, png)
        val source = ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray()))
        // The listener, tagged 77, stores the decoded header size in the static
        // FlutterJNI.headerSizes under that tag. remove both reads the entry and clears it for
        // other tests.
        ImageDecoder.decodeBitmap(source, HeaderDecodedListener(77L))
        assertEquals(Size(3, 2), FlutterJNI.headerSizes.remove(77L))
    }

    @Test fun otherRunnables() {
        var priority = 0
        // The wrapped runnable sees a priority of -16, which shows that kind 0 sets the thread's
        // priority before running it.
        MultiCaseRunnable(Runnable { priority = Process.getThreadPriority(Process.myTid()) }, 0).run()
        assertEquals(-16, priority)
        val calls = ArrayList<String>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun notImplemented() { calls += "notImplemented" }
        }
        MultiCaseRunnable(result, 15).run()
        MultiCaseRunnable({ calls += "function" }, 26).run()
        assertEquals(listOf("notImplemented", "function"), calls)
        val platformViews = PlatformViewsController()
        MultiCaseRunnable(platformViews, 20).run()
        assertEquals(1, platformViews.runs)
    }

    @Test fun tokenQuotingRule() {
        // Text needing no quoting comes back as the same instance, as assertSame checks. Otherwise
        // "" and "a b" are just wrapped in double quotes, while a quote, a backslash and a
        // carriage return are wrapped and each prefixed with a backslash.
        assertSame("gzip", quote("gzip"))
        // other text is quoted and escaped
        assertEquals(listOf("\"\"", "\"a b\"", "\"\\\"\"", "\"\\\\\"", "\"\\\r\""),
            listOf("", "a b", "\"", "\\", "\r").map(::quote))
    }

    @Test fun fipsRefusals() {
        FipsMode.onlyFips = true
        assertEquals("Can not use AES-CMAC in FIPS-mode.", refusalMessage(0, AesCmacKey()))
        assertEquals("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.",
            refusalMessage(1, HmacKey()))
    }
}
