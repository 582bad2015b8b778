package unnamed

import android.graphics.SurfaceTexture
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.*
import androidx.camera.core.imagecapture.NoMetadataImageReader
import androidx.camera.core.impl.*
import androidx.camera.core.impl.CameraStateRegistry.*
import androidx.camera.core.processing.*
import androidx.concurrent.futures.CallbackToFutureAdapter.*
import com.google.mlkit.vision.barcode.common.Barcode
import dev.steenbakker.mobile_scanner.*
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.*
import io.flutter.plugins.pathprovider.Messages.PathProviderApi as PathApi
import io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi as PrefsApi
import io.flutter.plugins.urllauncher.Messages.UrlLauncherApi as UrlApi
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import unnamed.BinaryCaseRunnable as BCR
import unnamed.MultiCaseRunnable as MCR

@RunWith(RobolectricTestRunner::class)
class CameraScannerTest {
  val log = mutableListOf<Any?>()
  val result = object : MethodChannel.Result {
    override fun success(r: Any?) { log += r }
    override fun error(c: String?, m: String?, d: Any?) { log.add(listOf(c, m, d)) }
    override fun notImplemented() {}
  }
  val returned = mutableListOf<Any?>() // what the api returned; each reply must take the oldest
  val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
    arrayOf(PathApi::class.java, PrefsApi::class.java, UrlApi::class.java)) { _, m, _ ->
    log += m.name
    (if (m.returnType == Boolean::class.java) true else m.name.takeIf(m.returnType::isInstance)).also { returned += it }
  }
  val reply = BasicMessageChannel.Reply { assertEquals(returned.removeAt(0), it) }

  fun <T> gl(p: DefaultSurfaceProcessor, f: () -> T) = // runs f on the GL thread
    CompletableFuture<Result<T>>().also { r -> p.b({ r.complete(runCatching(f)) }, {}) }.get(5, TimeUnit.SECONDS).getOrThrow()

  fun fut() = arrayOfNulls<Completer<Any?>>(1).let { a<Any?> { c -> it[0] = c; "" } to it[0]!! }

  @Test fun backGesture() {
    val a = Robolectric.buildActivity(FlutterActivity::class.java).setup().get()
    BackInvokedCallbackAdapter(a, 0).onBackInvoked()
    BackInvokedCallbackAdapter({ log += 1 }, 1).onBackInvoked()
    assertTrue(a.isFinishing && log == listOf(1))
  }

  @Test fun startReplyOnMainThread() {
    MainThreadResultPoster(result, 0)(MobileScannerStartParameters().apply { a = 6.0; b = 4.0; c = true; d = 7; e = 2 })
    MainThreadResultPoster(result, 1)(CameraError())
    assertTrue(log.isEmpty())
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(mapOf("textureId" to 7L, "size" to mapOf("width" to 6.0, "height" to 4.0), "torchable" to true,
      "numberOfCameras" to 2), listOf("MobileScanner", "Error occurred when setting up camera!", null)), log)
  }

  @Test fun scannerResults() {
    val rec: (Any?) -> Any? = { log += it }
    ResultForwarder(0, rec)(listOf(Barcode().apply { rawValue = "r"; format = 1 }))
    ResultForwarder(1, rec)(4)
    ResultForwarder(2, rec)(ZoomState(1.5f))
    assertEquals("x", ResultForwarder(3, rec)("x"))
    val h = MobileScannerHandler()
    val s = MobileScanner().apply { a = true; texture = SurfaceTexture(0) }
    var req: SurfaceRequest? = null
    val pv = Preview().apply { surfaceProvider = Preview.SurfaceProvider { req = it; MultiCallback(0, s, null).onSurfaceRequested(it) } }
    pv.resolution = Size(6, 4)
    listOf(BCR(0, BarcodeHandler().apply { sink = EventChannel.EventSink { log += it } }, mapOf("n" to 1)),
      BCR(22, h, listOf("a")), MCR(s, 19), MCR(pv, 21)).forEach { it.run() }
    assertEquals(listOf(listOf(mapOf("rawValue" to "r", "displayValue" to null, "format" to 1)), 4, 1.5, "x", mapOf("n" to 1)), log)
    assertTrue(h.received == listOf("a") && !s.a && shadowOf(req!!.surface).surfaceTexture === s.texture)
  }

  @Test fun messageHandlersReachTheirOperation() {
    (0..6).forEach { PathProviderMessageHandler(api as PathApi, it).onMessage(listOf(3), reply) }
    val v = listOf(2, 2, 2, 2, true, 2, "v", 2, listOf("v"))
    (0..8).forEach { SharedPreferencesMessageHandler(api as PrefsApi, it).onMessage(listOf("k", v[it]), reply) }
    val u = listOf("file:/a", true, mapOf<String, String>())
    (0..4).forEach { UrlLauncherMessageHandler(api as UrlApi, it).onMessage(if (it == 1) u - true else u, reply) }
    assertEquals(("getExternalStoragePath getApplicationSupportPath getExternalStoragePaths getTemporaryPath " +
      "getApplicationCachePath getExternalCachePaths getApplicationDocumentsPath clear setDouble getAll setInt setBool " +
      "get setString remove setStringList openUrlInApp launchUrl canLaunchUrl closeWebView supportsCustomTabs").split(" "), log)
    assertTrue(returned.isEmpty())
  }

  @Test fun previewSurfaceAndProcessor() {
    val req = SurfaceRequest(Size(6, 4))
    BCR(25, SwitchDispatcher(0), req).run()
    assertTrue(req.surface.isValid)
    req.release()
    val t = object : SurfaceTexture(0) { override fun release() { log += this } }
    val s = Surface(t)
    BCR(4, s, t).run()
    assertTrue(!req.surface.isValid && !s.isValid && log == listOf(t))
    val range = DynamicRange()
    val p = SwitchDispatcher(6).apply(range) as DefaultSurfaceProcessor
    val out = SurfaceOutput(s)
    val thread = gl(p) { BCR(10, p, out).run(); Thread.currentThread() }
    assertTrue(p.a.dynamicRange === range && p.h[out] === s && p.a.b[s] === OpenGlRenderer.t)
    out.requestClose()
    gl(p) { BCR(11, p, req).run() }
    assertTrue(out.closed && p.h.isEmpty() && p.a.b.isEmpty() && p.i == 1 && req.surface.isValid)
    MCR(p, 11).run()
    assertTrue(thread.isAlive)
    req.release(); thread.join(5000)
    assertFalse(thread.isAlive || req.surface.isValid || p.i != 0)
    val (f, c) = fut()
    val (f9, c9) = fut()
    val (pending) = fut()
    val e = SurfaceEdge()
    val o = SurfaceOutput(null)
    listOf(BCR(12, pending, c), MCR(c9, 9), MCR(o, 10),
      MCR(SurfaceProcessorNode().apply { this.c = hashMapOf<Any, SurfaceEdge>(1 to e) }, 24)).forEach { it.run() }
    assertTrue(pending.isCancelled && runCatching { f.get() }.exceptionOrNull()?.cause is TimeoutException)
    assertEquals("Failed to snapshot: OpenGLRenderer not ready.", runCatching { f9.get() }.exceptionOrNull()?.cause?.message)
    assertTrue(o.closed && e.closed && e.n)
  }

  @Test fun cameraXStartAndCapture() {
    val q = ArrayList<Runnable>()
    val cx = CameraX { q += it }
    val ctx = RuntimeEnvironment.getApplication()
    val start = a(MultiCallback(0, cx, ctx))
    q.removeAt(0).run()
    val (f, c) = fut()
    DeferredRunnable(cx, cx.d, 5, c).run()
    q.removeAt(0).run()
    assertTrue(start.isDone && f.isDone && cx.i === ctx)
    val ref = java.util.concurrent.atomic.AtomicReference<Any?>()
    val sr = SurfaceRequest(null)
    val c1 = Completer<Any?>()
    assertEquals("SurfaceRequest-surface-recreation(${sr.hashCode()})", MultiCallback(1, sr, ref).attachCompleter(c1))
    assertSame(c1, ref.get())
    val impl = Camera2CameraControlImpl()
    impl.r()
    val (fc, cc) = fut()
    BCR(1, impl, cc).run()
    impl.onSessionUpdated(1)
    assertFalse(fc.isDone)
    impl.onSessionUpdated(2)
    val w = WaitForRepeatingRequestStart()
    val fw = a(StartWaitTask(w))
    w.d.b("go")
    val (f12) = fut()
    MCR(f12, 12).run()
    assertTrue(fc.isDone && fw.get() == "go" && f12.isCancelled)
    val cb = object : CameraCaptureCallback() {
      override fun a() { log += 1 }; override fun b(r: CameraCaptureResult) { log += r }; override fun c(e: CameraCaptureFailure) { log += e }
    }
    val res = CameraCaptureResult()
    val fail = CameraCaptureFailure()
    val l = ImageReaderProxy.OnImageAvailableListener { log += it }
    val meta = MetadataImageReader()
    val noMeta = NoMetadataImageReader()
    val (r1, r2, r3) = List(3) { SafeCloseImageReaderProxy() }
    listOf(BCR(2, cb, res), BCR(3, cb, fail), MCR(cb, 1), MCR(SessionConfig.ErrorListener { log += 2 }, 2),
      MCR(OnOpenAvailableListener { log += 3 }, 3), MCR(OnConfigureAvailableListener { log += 4 }, 4),
      BCR(21, meta, l), BCR(18, r2, r3), DeferredWorkTask(r1, 1)).forEach { it.run() }
    MultiCallback(6, noMeta, l).c(meta)
    MultiCallback(7, r1, l).c(meta)
    assertEquals(listOf(res, fail, 1, 2, 3, 4, meta, noMeta, r1), log)
    assertTrue(r1.closed && r2.closed && r3.closed)
  }

  @Test fun scannerErrorsPerTypeAndEmptyScanAsNull() {
    listOf(AlreadyStarted(), CameraError(), NoCamera(), Exception()).forEach { BCR(24, it, result).run() }
    ResultForwarder(0) { log += it }(listOf<Barcode>())
    assertEquals(listOf("Called start() while already started", "Error occurred when setting up camera!",
      "No camera found or failed to open camera!", "Unknown error occurred.").map { listOf("MobileScanner", it, null) } + null, log)
  }

  @Test fun surfaceRegisteredOnceAndDoneFutureLeftAlone() {
    val p = SwitchDispatcher(6).apply(DynamicRange()) as DefaultSurfaceProcessor
    val s = Surface(SurfaceTexture(0))
    p.a.b[s] = "old"
    gl(p) { BCR(10, p, SurfaceOutput(s)).run() }
    assertEquals("old", p.a.b[s])
    MCR(p, 11).run()
    val (f, c) = fut()
    val (done, dc) = fut()
    dc.b(1)
    BCR(12, done, c).run()
    assertFalse(done.isCancelled || f.isDone)
  }

  @Test fun unknownKindsGoToDefaultHandler() {
    for (k in listOf(-1, 99)) {
      PathProviderMessageHandler(api as PathApi, k).onMessage(null, reply)
      SharedPreferencesMessageHandler(api as PrefsApi, k).onMessage(listOf("k", listOf("v")), reply)
      UrlLauncherMessageHandler(api as UrlApi, k).onMessage(null, reply)
    }
    assertEquals("getApplicationDocumentsPath setStringList supportsCustomTabs".split(" ").let { it + it }, log)
  }
}
