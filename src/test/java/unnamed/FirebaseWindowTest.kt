package unnamed

import android.content.Intent
import android.graphics.*
import android.view.View
import androidx.activity.*
import androidx.fragment.app.*
import androidx.fragment.app.strictmode.*
import androidx.window.area.*
import androidx.window.embedding.*
import androidx.window.layout.WindowLayoutInfo
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*
import com.google.android.datatransport.runtime.scheduling.persistence.*
import com.google.android.gms.tasks.*
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.messaging.*
import io.flutter.plugins.firebase.messaging.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class FirebaseWindowTest {
    @get:Rule val tmp = org.junit.rules.TemporaryFolder()
    val e = Exception("x"); val got = mutableListOf<Any?>(); val t = TaskCompletionSource<Any?>().task
    val ok = TaskCompletionSource<Any?>().apply { setResult(1) }.task; val bad = TaskCompletionSource<Any?>().apply { setException(e) }.task
    fun b(k: Int, x: Any?, y: Any?) = BinaryCaseRunnable(k, x, y).run()
    fun m(x: Any?, k: Int) = MultiCaseRunnable(x, k).run()

    @Test fun crashReporting() {
        val c = com.google.firebase.crashlytics.internal.common.CrashlyticsCore(); val d = com.google.firebase.crashlytics.internal.metadata.UserMetadata(); val n = CancellationTokenSource()
        val s = TaskCompletionSource<Any?>(); val fa = tmp.newFile("a"); val fb = tmp.newFile("b"); val ka = CrashlyticsReport.CustomAttribute("a", ""); val kb = CrashlyticsReport.CustomAttribute("b", "")
        fun cw(k: Int, x: Task<*>) = runCatching { CrashlyticsWorkerContinuation({ t }, k).then(x) }.run { getOrNull() ?: exceptionOrNull() }
        b(6, c, mapOf("k" to "v")); b(7, c, e); b(8, c, "l"); b(28, d, mutableListOf("a")); m(d, 25); SwitchDispatcher(0).onFailure(e); fa.setLastModified(1000); fb.setLastModified(9000)
        CapturedCallbacks(s, java.util.concurrent.atomic.AtomicBoolean(), n).run { then(ok); then(bad) }
        assertEquals(listOf(mapOf("k" to "v"), listOf(e), listOf("l"), listOf("a"), e, 1, true, t, e, t, e, t, t, fb, fa, fa, fb, ka, kb, """{"customAttributes":{"b":""}}"""),
            listOf(c.keys, c.errors, c.logs, d.saved, com.google.firebase.crashlytics.FirebaseCrashlytics.failures.last(), s.task.result, n.isCancellationRequested, cw(0, ok), cw(0, bad), cw(1, ok),
                (cw(1, bad) as Task<*>).exception, cw(2, bad), cw(3, bad)) + listOf(fa, fb).sortedWith(MultiComparator(0)) + listOf(fb, fa).sortedWith(MultiComparator(1)) +
                listOf(kb, ka).sortedWith(MultiComparator(5)) + String(SwitchDispatcher(5).apply(CrashlyticsReport(listOf(kb))) as ByteArray))
    }

    @Test fun pushMessaging() {
        val p = FlutterFirebaseMessagingPlugin(); val r = RemoteMessage(null); val v = EnhancedIntentService(); val i = Intent(); val s = TaskCompletionSource<Any?>(); val g = tmp.newFile("g.png")
        val l = java.util.concurrent.CountDownLatch(1); val x = FlutterFirebaseMessagingBackgroundExecutor(); val f = com.google.firebase.installations.FirebaseInstallations()
        val lo = io.flutter.embedding.engine.loader.FlutterLoader(); val sa = io.flutter.embedding.engine.FlutterShellArgs()
        val img = TaskCompletionSource<Any?>(); val no = TaskCompletionSource<Any?>(); val result = object : io.flutter.plugin.common.MethodChannel.Result {
            override fun success(o: Any?) { got.add(o) }; override fun error(c: String?, m: String?, d: Any?) {}; override fun notImplemented() {} }
        g.outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) }
        LiveDataObserver(p, 0).onChanged(r); LiveDataObserver(p, 1).onChanged("tok"); MultiCallback(3, v, i).onComplete(ok); MultiCallback(0, p, result).onComplete(ok)
        b(15, "id", s); b(16, i, l); b(19, ImageDownload(g.toURI().toURL()), img); b(19, ImageDownload(tmp.root.toURI().resolve("no").toURL()), no); DeferredRunnable(x, lo, sa, 42).run(); m(f, 14)
        assertEquals(listOf(r, "tok", i, 1, "id", 0L, i, lo, sa, 42L, 36, "v", 0, 1, 3, true, """{"e":1}"""), listOf(p.messages[0], p.token, v.finished[0], got[0], s.task.result, l.count,
            FlutterFirebaseMessagingBackgroundService.handled.last(), x.loader, x.shellArgs, x.callbackHandle, f.fid.length, runBlocking { channelFlow<Any?> { LiveDataObserver(this, 2).onChanged("v") }.first() },
            SwitchDispatcher(7).then(bad), SwitchDispatcher(0).then(ok), (img.task.result as Bitmap).width, no.task.exception is java.io.FileNotFoundException,
            String(SwitchDispatcher(19).apply(com.google.firebase.messaging.reporting.MessagingClientEventExtension(mapOf("e" to 1))) as ByteArray)))
    }

    @Test fun eventUpload() {
        val w = WorkScheduler(); val w2 = WorkScheduler(); val st = EventStore(); val g = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard(); val h = ClientHealthMetricsStore()
        val a = TransportContext("a"); val c = TransportContext("b"); val ev = EventInternal(null); val j = Robolectric.buildService(JobInfoSchedulerService::class.java).create().get()
        g.b(CapturedCallbacks(com.google.android.datatransport.runtime.scheduling.DefaultScheduler(w, st), a, ev)); got.add("${st.events}"); st.H(c, ev)
        DeferredWorkTask(WorkInitializer(st, w2, g), 0).run(); g.b(MultiCallback(9, Uploader(st, h), listOf(ev))); g.b(MultiCallback(0, Uploader(st, h), hashMapOf("s" to 3)))
        b(20, j, android.app.job.JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null))
        assertEquals(listOf("{$a=[$ev]}", mapOf(a to 1), mapOf(a to 1, c to 1), "{$a=[], $c=[]}", "{INVALID_PAYLOD={s=3}}", true, false),
            got + listOf(w.scheduled, w2.scheduled, "${st.events}", "${h.dropped}", shadowOf(j).isJobFinished, shadowOf(j).isRescheduleNeeded))
    }

    @Test fun windowAreas() {
        val c = WindowAreaControllerImpl(); val st = androidx.window.extensions.area.ExtensionWindowAreaStatus(); val sp = arrayListOf(SplitInfo()); val inf = WindowLayoutInfo(listOf())
        val ss = RearDisplaySessionImpl(); val rc = WindowAreaControllerImpl.RearDisplaySessionConsumer { got.add(it) }; val no = "Invalid WindowAreaInfo token"
        got.add(runBlocking { channelFlow { WindowAreaStatusListener(c, this).accept(st); MultiCallback(1, c, this).accept(2) }.toList() })
        MultiCallback(2, EmbeddingInterfaceCompat.EmbeddingCallbackInterface { got.add(it) }, null).accept(sp); b(14, ExtensionEmbeddingBackend.SplitListenerWrapper { got.add(it) }, sp)
        b(27, androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper { got.add(it) }, inf); m(androidx.core.util.Consumer<WindowLayoutInfo> { got.add(it.displayFeatures) }, 13)
        m(WindowAreaPresentationSessionCallback { got.add(it.message) }, 27); m(WindowAreaSessionCallback { got.add(it.message) }, 28); b(29, rc, ss); got.add(rc.session); m(rc, 29)
        assertEquals(listOf(listOf(listOf(st), listOf(st, 2)), sp, sp, inf, listOf<Any>(), no, no, ss, null, null), got + rc.session)
    }

    class Act : ComponentActivity() { var menus = 0; override fun invalidateOptionsMenu() { menus++ } }

    @Test fun fragmentsAndActivities() {
        val a = Robolectric.buildActivity(Act::class.java).setup().get(); val d = ComponentDialog(a).apply { show() }; val v = View(a); val w = View(a); val vio = Violation()
        val p = androidx.lifecycle.ProcessLifecycleOwner(); val tf = Typeface.DEFAULT; val f = object : androidx.core.content.res.ResourcesCompat.FontCallback() { override fun b(t: Typeface) { got.add(t) } }
        b(9, DefaultSpecialEffectsController(), SpecialEffectsController.Operation(v, 8)); got.add(v.visibility); m(arrayListOf(v, w), 8); b(13, androidx.lifecycle.DispatchQueue(), Runnable { got.add("q") })
        b(17, FragmentStrictMode.Policy { got.add(it) }, vio); b(26, f, tf); m(f, 23); m(FullyDrawnReporter { got.add("d") }, 18); m(FragmentManager(), 16); m(a, 5); m(d, 6); m(p, 22)
        assertEquals(listOf(8, "q", vio, tf, "d", null, 4, 4, 1, false, true, true, vio), got + listOf(MultiSupplier(a, 6)(), v.visibility, w.visibility, a.menus, d.isShowing, p.stopped,
            shadowOf(a).reportFullyDrawn, runCatching { MultiCaseRunnable("p", vio).run() }.exceptionOrNull()))
    }
}
