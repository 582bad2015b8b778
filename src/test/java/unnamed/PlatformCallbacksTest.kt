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
    private val ctx = RuntimeEnvironment.getApplication()
    private fun d(k: Int) = SwitchDispatcher(k)
    private fun q(s: String) = d(17).apply(s)

    @After fun resetFips() { FipsMode.onlyFips = false; FipsMode.boringCryptoAvailable = false }

    @Test fun connectivityEvents() {
        val ev = ArrayList<Any>()
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        val r = ConnectivityBroadcastReceiver().apply { a = Connectivity().apply { a = cm }; b = EventChannel.EventSink(ev::add) }
        BinaryCaseRunnable(5, r, arrayListOf("mobile")).run()
        val task = MultiCaseRunnable(r, 7)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, NetworkCapabilities.Builder().addTransportType(TRANSPORT_WIFI).addCapability(NET_CAPABILITY_INTERNET).build())
        task.run()
        assertEquals(listOf(listOf("mobile"), listOf("wifi")), ev)
    }

    @Test fun shareAuthority() =
        assertEquals("${ctx.packageName}.flutter.share_provider", MultiSupplier(Share().apply { context = ctx }, 8).invoke())

    @Test fun macPrimitives() =
        assertTrue(d(0).constructPrimitive(AesCmacKey()) is ChunkedAesCmacImpl && d(1).constructPrimitive(HmacKey()) is ChunkedHmacImpl)

    @Test fun valueFunctions() {
        assertEquals(listOf(true, true, false, null, "\"a\\\"b\""),
            listOf(d(1).apply(null), d(2).apply(listOf(false, true)), d(2).apply(listOf<Any>()), d(16).apply(listOf(1)), q("a\"b")))
        assertEquals(ImmutableMultiset.of("x", "x", "y"), d(18).apply(listOf("x", "y", "x")))
        assertEquals(listOf("k", "m"), (d(0).apply(linkedMapOf("k" to 1, "m" to 2)) as Iterator<*>).asSequence().toList())
        ctx.packageManager.setInstallerPackageName(ctx.packageName, "x.store")
        val i = ctx.applicationInfo
        assertEquals(listOf(Build.BRAND, "${i.minSdkVersion}", "x.store", "${i.targetSdkVersion}"),
            listOf(9, 10, 11, 0).map { d(it).extract(ctx) })
        val l = listOf("c")
        assertSame(l, d(0).processRegistrar(ComponentRegistrar { l }))
        val v = View(ctx).apply { isFocusableInTouchMode = true }
        Robolectric.setupActivity(Activity::class.java).setContentView(v)
        assertFalse(d(0).run(v))
        v.requestFocus()
        assertTrue(d(0).run(v))
    }

    @Test fun systemBarsAndInsets() {
        val li = LinearInterpolator()
        val a = SystemBarsCompat.createAnimation(ime(), li, 200)
        assertEquals(listOf(ime(), li, 200L), listOf(a.typeMask, a.interpolator, a.durationMillis))
        val b = WindowInsets.Builder()
        val ins = Insets.of(1, 2, 3, 4)
        SystemBarsCompat.setBuilderInsets(b, statusBars(), ins)
        assertEquals(ins, b.build().getInsets(statusBars()))
        val c = Robolectric.setupActivity(Activity::class.java).window.insetsController!!
        assertEquals(listOf(8, 24, 16, 0), listOf(SystemBarsCompat::enableLightStatusBars, SystemBarsCompat::enableLightNavigationBars,
            SystemBarsCompat::disableLightStatusBars, SystemBarsCompat::disableLightNavigationBars).map { it(c); c.systemBarsAppearance })
        SystemBarsCompat.consumeAnimation(a)
        assertThrows(ClassCastException::class.java) { SystemBarsCompat.consumeAnimation("x") }
    }

    @Test fun customAudiences() {
        val b = FetchAndJoinCustomAudienceRequest.Builder(Uri.parse("file:///ca"))
        val t = Instant.ofEpochSecond(9)
        assertSame(b, CustomAudienceActivation.withActivationTime(b, t))
        assertEquals(t, b.build().activationTime)
        val n = CustomAudienceBuilders::newJoinCustomAudienceBuilder
        assertNotSame(n(), n())
    }

    @Test fun imageHeaders() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) }.toByteArray()
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png)), HeaderDecodedListener(77L))
        assertEquals(Size(3, 2), FlutterJNI.headerSizes.remove(77L))
    }

    @Test fun otherRunnables() {
        var prio = 0
        MultiCaseRunnable(Runnable { prio = Process.getThreadPriority(Process.myTid()) }, 0).run()
        var calls = ""
        val res = object : MethodChannel.Result {
            override fun success(r: Any?) {}; override fun error(c: String?, m: String?, x: Any?) {}
            override fun notImplemented() { calls += "n" }
        }
        val pvc = PlatformViewsController()
        listOf(MultiCaseRunnable(res, 15), MultiCaseRunnable(pvc, 20), MultiCaseRunnable({ calls += "f" }, 26)).forEach { it.run() }
        assertEquals(listOf(-16, "nf", 1), listOf(prio, calls, pvc.runs))
    }

    @Test fun tokenQuotingRule() {
        assertSame("gzip", q("gzip"))
        assertEquals(listOf("\"\"", "\"a b\"", "\"\\\"\"", "\"\\\\\"", "\"\\\r\""), listOf("", "a b", "\"", "\\", "\r").map(::q))
    }

    @Test fun fipsRefusals() {
        FipsMode.onlyFips = true; FipsMode.boringCryptoAvailable = true
        assertEquals("Can not use AES-CMAC in FIPS-mode.",
            assertThrows(GeneralSecurityException::class.java) { d(0).constructPrimitive(AesCmacKey()) }.message)
        assertTrue(d(1).constructPrimitive(HmacKey()) is ChunkedHmacImpl)
        FipsMode.boringCryptoAvailable = false
        assertEquals("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.",
            assertThrows(GeneralSecurityException::class.java) { d(1).constructPrimitive(HmacKey()) }.message)
    }
}
