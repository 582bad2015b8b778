/*
 * These Robolectric tests drive small dispatch classes such as BinaryCaseRunnable,
 * MultiCaseRunnable, MultiCallback, ResultForwarder and the message handlers. Each is built with a
 * kind number, and the test checks the side effect that kind leaves. Shared recorders gather the
 * outcomes: recorded holds channel results, proxy calls and callback events in arrival order,
 * apiAnswers holds what the reflective proxy returned, and replies holds what the handlers passed
 * back. Work runs on the test thread except where runOnGlThread hands it to a processor's GL
 * thread and blocks for it. newFuture exposes a future together with its completer, so a test can
 * settle it from outside.
 */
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
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.mlkit.vision.barcode.common.Barcode
import dev.steenbakker.mobile_scanner.*
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.*
import io.flutter.plugins.pathprovider.Messages.PathProviderApi
import io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi
import io.flutter.plugins.urllauncher.Messages.UrlLauncherApi
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicReference
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraScannerTest {
    /**
     * JUnit builds a fresh test instance for each test method, so this list starts empty in every
     * test.
     */
    val recorded = mutableListOf<Any?>()
    /**
     * A success appends the value itself and an error appends a [code, message, details] list, so
     * one list shows both kinds of result in the order they came.
     */
    val recordingResult = object : MethodChannel.Result {
        override fun success(result: Any?) { recorded += result }
        override fun error(code: String?, message: String?, details: Any?) {
            recorded.add(listOf(code, message, details))
        }
        override fun notImplemented() {}
    }

    // Records each call's name and answers true, the name or null, as the return type allows.
    val apiAnswers = mutableListOf<Any?>()
    val apis = arrayOf(PathProviderApi::class.java, SharedPreferencesApi::class.java, UrlLauncherApi::class.java)
    /**
     * One proxy object implements all three API interfaces, so each handler family can be given
     * the same object cast to its own interface.
     */
    val recordingApi = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, apis) { _, method, _ ->
        recorded += method.name
        val answer = when (method.returnType) {
            // The comparison is against the primitive boolean class, so only primitive boolean
            // returns get true; a boxed Boolean return falls through to null.
            Boolean::class.javaPrimitiveType -> true
            String::class.java, Any::class.java -> method.name
            else -> null
        }
        apiAnswers += answer
        answer
    }
    val replies = mutableListOf<Any?>()
    /**
     * The reply appends whatever a handler passes back, so replies can later be compared item by
     * item with apiAnswers.
     */
    val reply = BasicMessageChannel.Reply { replies += it }

    @Test fun backGesture() {
        // setup() drives the activity through its start-up, so isFinishing afterwards reflects
        // only what kind 0 did to it.
        val activity = Robolectric.buildActivity(FlutterActivity::class.java).setup().get()
        BackInvokedCallbackAdapter(activity, 0).onBackInvoked()
        assertTrue(activity.isFinishing)
        BackInvokedCallbackAdapter({ recorded += "back" }, 1).onBackInvoked()
        assertEquals(listOf("back"), recorded)
    }

    @Test fun startReplyOnMainThread() {
        val started = MobileScannerStartParameters()
        started.a = 6.0 // width
        started.b = 4.0 // height
        started.c = true // torchable
        started.d = 7 // texture id
        started.e = 2 // number of cameras
        // Neither poster calls the result directly; both post to the main looper, so nothing is
        // recorded until the paused looper is idled.
        MainThreadResultPoster(recordingResult, 0).invoke(started)
        MainThreadResultPoster(recordingResult, 1).invoke(CameraError())
        assertTrue(recorded.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        val size = mapOf("width" to 6.0, "height" to 4.0)
        // The texture id set as 7 must come back as the Long 7L, while numberOfCameras stays the
        // Int 2, because the maps compare only with those exact boxed types.
        val startReply = mapOf("textureId" to 7L, "size" to size, "torchable" to true, "numberOfCameras" to 2)
        val errorReply = listOf("MobileScanner", "Error occurred when setting up camera!", null)
        assertEquals(listOf(startReply, errorReply), recorded)
    }

    @Test fun scannerResults() {
        val record: (Any?) -> Any? = { recorded += it }
        val barcode = Barcode()
        barcode.rawValue = "r"
        barcode.format = 1
        // Each kind shapes its input before passing it to record: kind 0 turns barcodes into maps,
        // kind 2 turns the zoom state's 1.5f into the Double 1.5, and kind 3 also returns its
        // input.
        ResultForwarder(0, record).invoke(listOf(barcode))
        ResultForwarder(1, record).invoke(4)
        ResultForwarder(2, record).invoke(ZoomState(1.5f))
        assertEquals("x", ResultForwarder(3, record).invoke("x"))
        // displayValue is expected to be null because only rawValue and format were set on the
        // barcode.
        val barcodeMap = mapOf("rawValue" to "r", "displayValue" to null, "format" to 1)
        assertEquals(listOf(listOf(barcodeMap), 4, 1.5, "x"), recorded)

        val barcodeHandler = BarcodeHandler()
        barcodeHandler.sink = EventChannel.EventSink { recorded += it }
        BinaryCaseRunnable(0, barcodeHandler, mapOf("n" to 1)).run()
        assertEquals(mapOf("n" to 1), recorded.last())
        val scannerHandler = MobileScannerHandler()
        // Kind 22 must hand the list to the handler as it is, which scannerHandler.received shows.
        BinaryCaseRunnable(22, scannerHandler, listOf("a")).run()
        assertEquals(listOf("a"), scannerHandler.received)
        val scanner = MobileScanner()
        scanner.a = true // busy
        scanner.texture = SurfaceTexture(0)
        // Kind 19 must leave the scanner's busy flag false.
        MultiCaseRunnable(scanner, 19).run()
        assertFalse(scanner.a)

        // MultiCaseRunnable 21 asks the preview for a surface, MultiCallback provides it
        var request: SurfaceRequest? = null
        val preview = Preview()
        preview.resolution = Size(6, 4)
        // The provider keeps the request so the test can read its surface later, then lets
        // MultiCallback kind 0 answer the request from the scanner.
        preview.surfaceProvider = Preview.SurfaceProvider {
            request = it
            MultiCallback(0, scanner, null).onSurfaceRequested(it)
        }
        MultiCaseRunnable(preview, 21).run()
        // This passes only if the surface given to the request wraps the very SurfaceTexture the
        // scanner holds.
        assertSame(scanner.texture, shadowOf(request!!.surface).surfaceTexture)
    }

    @Test fun messageHandlersReachTheirOperation() {
        // Kinds 0 to 6 each reach a different PathProviderApi method, in the order of pathCalls;
        // the message [3] is passed to all of them, including calls that read no argument.
        for (kind in 0..6) {
            PathProviderMessageHandler(recordingApi as PathProviderApi, kind).onMessage(listOf(3), reply)
        }
        val pathCalls = listOf(
            "getExternalStoragePath", "getApplicationSupportPath", "getExternalStoragePaths", "getTemporaryPath",
            "getApplicationCachePath", "getExternalCachePaths", "getApplicationDocumentsPath",
        )
        assertEquals(pathCalls, recorded)

        recorded.clear()
        // The list is indexed by kind and gives each call an argument of the type it expects: kind
        // 4 (setBool) gets true, kind 6 (setString) gets "v", kind 8 (setStringList) gets a list,
        // and the rest get 2.
        val valueOfKind = listOf(2, 2, 2, 2, true, 2, "v", 2, listOf("v"))
        for (kind in 0..8) {
            val message = listOf("k", valueOfKind[kind])
            SharedPreferencesMessageHandler(recordingApi as SharedPreferencesApi, kind).onMessage(message, reply)
        }
        val preferenceCalls =
            listOf("clear", "setDouble", "getAll", "setInt", "setBool", "get", "setString", "remove", "setStringList")
        assertEquals(preferenceCalls, recorded)

        recorded.clear()
        val headers = mapOf<String, String>()
        for (kind in 0..4) {
            // Kind 1 (launchUrl) gets only a URL and headers; every other kind gets an extra
            // boolean between the two.
            val message = if (kind == 1) listOf("file:/a", headers) else listOf("file:/a", true, headers)
            UrlLauncherMessageHandler(recordingApi as UrlLauncherApi, kind).onMessage(message, reply)
        }
        val urlCalls = listOf("openUrlInApp", "launchUrl", "canLaunchUrl", "closeWebView", "supportsCustomTabs")
        assertEquals(urlCalls, recorded)
        // Every handler in the three loops replied, and each reply equals the proxy's answer at
        // the same position, for example true for a boolean return and the method name for a
        // String return.
        assertEquals(apiAnswers, replies)
    }

    @Test fun previewSurface() {
        val request = SurfaceRequest(Size(6, 4))
        // Kind 25 with SwitchDispatcher 0 must give the request a valid surface, which
        // request.release() then invalidates.
        BinaryCaseRunnable(25, SwitchDispatcher(0), request).run()
        assertTrue(request.surface.isValid)
        request.release()
        assertFalse(request.surface.isValid)

        // Overriding release records the call instead of freeing anything, so the test can see
        // kind 4 release the texture along with the surface.
        val texture = object : SurfaceTexture(0) {
            override fun release() { recorded += "texture released" }
        }
        val surface = Surface(texture)
        BinaryCaseRunnable(4, surface, texture).run()
        assertFalse(surface.isValid)
        assertEquals(listOf("texture released"), recorded)
    }

    @Test fun surfaceProcessor() {
        // SwitchDispatcher.apply 6, CapturedCallbacks.attachCompleter
        val dynamicRange = DynamicRange()
        // SwitchDispatcher kind 6 must return a DefaultSurfaceProcessor set up with the very
        // DynamicRange passed in.
        val processor = SwitchDispatcher(6).apply(dynamicRange) as DefaultSurfaceProcessor
        assertSame(dynamicRange, processor.a.dynamicRange)

        // BinaryCaseRunnable 10, SurfaceOutputCallback 1
        val outputSurface = Surface(SurfaceTexture(0))
        val output = SurfaceOutput(outputSurface)
        // Capturing Thread.currentThread() inside the GL task gives the test a handle on the
        // processor's GL thread, which it joins later to see it end.
        val glThread = runOnGlThread(processor) {
            BinaryCaseRunnable(10, processor, output).run()
            Thread.currentThread()
        }
        assertTrue(processor.h[output] === outputSurface && processor.a.b[outputSurface] === OpenGlRenderer.t)
        output.requestClose()
        runOnGlThread(processor) {} // waits until the close is handled
        assertTrue(output.closed && processor.h.isEmpty() && processor.a.b.isEmpty())

        // BinaryCaseRunnable 11, MultiCaseRunnable 11
        val input = SurfaceRequest(Size(6, 4))
        runOnGlThread(processor) { BinaryCaseRunnable(11, processor, input).run() }
        assertTrue(input.surface.isValid && processor.i == 1)
        // Kind 11 on its own must not stop the GL thread while an input surface is still out; the
        // thread ends and processor.i returns to 0 only after input.release().
        MultiCaseRunnable(processor, 11).run()
        assertTrue(glThread.isAlive)
        input.release()
        // The join is bounded at five seconds, so a thread that never stops fails the next
        // assertion instead of hanging the test.
        glThread.join(5000)
        assertFalse(glThread.isAlive || input.surface.isValid || processor.i != 0)

        // BinaryCaseRunnable 12, MultiCaseRunnable 9, 10, 24
        val (surfaceList, listCompleter) = newFuture()
        val (pending) = newFuture()
        // Kind 12 must cancel the pending future and fail the list future with a TimeoutException
        // as its cause.
        BinaryCaseRunnable(12, pending, listCompleter).run()
        assertTrue(pending.isCancelled)
        assertTrue(assertThrows(ExecutionException::class.java) { surfaceList.get() }.cause is TimeoutException)
        val (snapshot, snapshotCompleter) = newFuture()
        MultiCaseRunnable(snapshotCompleter, 9).run()
        val snapshotError = assertThrows(ExecutionException::class.java) { snapshot.get() }
        assertEquals("Failed to snapshot: OpenGLRenderer not ready.", snapshotError.cause?.message)
        val closedOutput = SurfaceOutput(null)
        // The output has no surface, yet kind 10 must still close it.
        MultiCaseRunnable(closedOutput, 10).run()
        assertTrue(closedOutput.closed)
        val edge = SurfaceEdge()
        val node = SurfaceProcessorNode()
        // Kind 24 must reach the edge through node.c and leave it closed with edge.n set.
        node.c = hashMapOf<Any, SurfaceEdge>(1 to edge)
        MultiCaseRunnable(node, 24).run()
        assertTrue(edge.closed && edge.n)
    }

    @Test fun cameraXStartAndCapture() {
        // MultiCallback.attachCompleter 0 and other, DeferredRunnable 0
        val queued = ArrayList<Runnable>()
        // The executor only queues tasks, so each step runs when the test calls
        // queued.removeAt(0).run(), oldest first.
        val cameraX = CameraX { queued += it }
        val context = RuntimeEnvironment.getApplication()
        // started can finish only once the queued task runs; that task must store the context in
        // cameraX.i.
        val started = CallbackToFutureAdapter.a(MultiCallback(0, cameraX, context))
        queued.removeAt(0).run()
        assertTrue(started.isDone && cameraX.i === context)
        val (restarted, restartCompleter) = newFuture()
        // DeferredRunnable kind 5 is given cameraX.d back and queues one more task, which must
        // finish restarted.
        DeferredRunnable(cameraX, cameraX.d, 5, restartCompleter).run()
        queued.removeAt(0).run()
        assertTrue(restarted.isDone)
        val request = SurfaceRequest(null)
        val parked = AtomicReference<Any?>()
        val completer = Completer<Any?>()
        // Kind 1 parks the completer in the AtomicReference and returns a tag built from the
        // request's hashCode: a hashCode of 42 would give SurfaceRequest-surface-recreation(42).
        val tag = MultiCallback(1, request, parked).attachCompleter(completer)
        assertEquals("SurfaceRequest-surface-recreation(${request.hashCode()})", tag)
        assertSame(completer, parked.get())

        // BinaryCaseRunnable 1, StartWaitTask as Resolver, MultiCaseRunnable 12
        val control = Camera2CameraControlImpl()
        control.r() // an earlier update
        val (updated, updateCompleter) = newFuture()
        BinaryCaseRunnable(1, control, updateCompleter).run()
        // After the earlier update, applying update 1 leaves the future pending and update 2
        // finishes it, so the wait ends only when the applied id reaches the id after the earlier
        // one.
        control.onSessionUpdated(1)
        assertFalse(updated.isDone)
        control.onSessionUpdated(2)
        assertTrue(updated.isDone)
        val waiter = WaitForRepeatingRequestStart()
        // StartWaitTask acts as the resolver here, and the value passed to waiter.d.b comes back
        // from repeatingStarted.get().
        val repeatingStarted = CallbackToFutureAdapter.a(StartWaitTask(waiter))
        waiter.d.b("go")
        assertEquals("go", repeatingStarted.get())
        val (cancelled) = newFuture()
        MultiCaseRunnable(cancelled, 12).run()
        assertTrue(cancelled.isCancelled)

        // BinaryCaseRunnable 2, 3; MultiCaseRunnable 1-4
        val result = CameraCaptureResult()
        val failure = CameraCaptureFailure()
        // Each override records what it receives, so the expected list shows which method each
        // kind reached: BinaryCaseRunnable 2 reaches b, 3 reaches c, and MultiCaseRunnable 1
        // reaches a.
        val callback = object : CameraCaptureCallback() {
            override fun a() { recorded += "cancelled" }
            override fun b(result: CameraCaptureResult) { recorded += result }
            override fun c(failure: CameraCaptureFailure) { recorded += failure }
        }
        BinaryCaseRunnable(2, callback, result).run()
        BinaryCaseRunnable(3, callback, failure).run()
        MultiCaseRunnable(callback, 1).run()
        // Kinds 2, 3 and 4 each run the listener they wrap exactly once.
        MultiCaseRunnable(SessionConfig.ErrorListener { recorded += "error" }, 2).run()
        MultiCaseRunnable(OnOpenAvailableListener { recorded += "open" }, 3).run()
        MultiCaseRunnable(OnConfigureAvailableListener { recorded += "configure" }, 4).run()
        assertEquals(listOf(result, failure, "cancelled", "error", "open", "configure"), recorded)

        // BinaryCaseRunnable 21, 18; MultiCallback image-available 6 and other; DeferredWorkTask 1
        recorded.clear()
        val listener = ImageReaderProxy.OnImageAvailableListener { recorded += it }
        val metadataReader = MetadataImageReader()
        val noMetadataReader = NoMetadataImageReader()
        // Three separate readers let the test tell which one each step closed.
        val (reader, otherReader, closingReader) = List(3) { SafeCloseImageReaderProxy() }
        BinaryCaseRunnable(21, metadataReader, listener).run()
        // Kinds 6 and 7 pass their own reader to the listener rather than their argument: both get
        // metadataReader, yet noMetadataReader and reader are what get recorded.
        MultiCallback(6, noMetadataReader, listener).c(metadataReader)
        MultiCallback(7, reader, listener).c(metadataReader)
        assertEquals(listOf(metadataReader, noMetadataReader, reader), recorded)
        BinaryCaseRunnable(18, reader, otherReader).run()
        // Kind 18 must close both readers it holds, and DeferredWorkTask 1 its one reader.
        DeferredWorkTask(closingReader, 1).run()
        assertTrue(reader.closed && otherReader.closed && closingReader.closed)
    }

    @Test fun scannerErrorsPerTypeAndEmptyScanAsNull() {
        for (error in listOf(AlreadyStarted(), CameraError(), NoCamera(), Exception())) {
            // Each error type gets its own message under the MobileScanner code, and a plain
            // Exception falls to the generic last one.
            BinaryCaseRunnable(24, error, recordingResult).run()
        }
        val messages = listOf(
            "Called start() while already started",
            "Error occurred when setting up camera!",
            "No camera found or failed to open camera!",
            "Unknown error occurred.",
        )
        assertEquals(messages.map { listOf("MobileScanner", it, null) }, recorded)
        recorded.clear()
        // An empty barcode list must reach record as null, not as an empty list.
        ResultForwarder(0) { recorded += it }.invoke(emptyList<Barcode>())
        assertEquals(listOf(null), recorded)
    }

    @Test fun surfaceRegisteredOnceAndDoneFutureLeftAlone() {
        val processor = SwitchDispatcher(6).apply(DynamicRange()) as DefaultSurfaceProcessor
        val surface = Surface(SurfaceTexture(0))
        // Filling in this surface first shows that kind 10 keeps an entry that already exists
        // instead of replacing it.
        processor.a.b[surface] = "existing entry"
        runOnGlThread(processor) { BinaryCaseRunnable(10, processor, SurfaceOutput(surface)).run() }
        assertEquals("existing entry", processor.a.b[surface])
        MultiCaseRunnable(processor, 11).run() // releases the processor and its GL thread

        val (surfaceList, listCompleter) = newFuture()
        val (done, doneCompleter) = newFuture()
        // done is finished before kind 12 runs, so kind 12 must neither cancel it nor settle the
        // list future.
        doneCompleter.b(1)
        BinaryCaseRunnable(12, done, listCompleter).run()
        assertFalse(done.isCancelled || surfaceList.isDone)
    }

    @Test fun unknownKindGoesToDefaultHandler() {
        // Kind -1 matches no case and falls to each handler's last branch, so the calls recorded
        // are the final entries of pathCalls, preferenceCalls and urlCalls; a null message is
        // enough where that call reads nothing from it.
        PathProviderMessageHandler(recordingApi as PathProviderApi, -1).onMessage(null, reply)
        val preferenceMessage = listOf("k", listOf("v"))
        SharedPreferencesMessageHandler(recordingApi as SharedPreferencesApi, -1).onMessage(preferenceMessage, reply)
        UrlLauncherMessageHandler(recordingApi as UrlLauncherApi, -1).onMessage(null, reply)
        assertEquals(listOf("getApplicationDocumentsPath", "setStringList", "supportsCustomTabs"), recorded)
    }

    /** Runs action on the processor's GL thread; returns its result or rethrows its error. */
    fun <T> runOnGlThread(processor: DefaultSurfaceProcessor, action: () -> T): T {
        // Wrapping in Result carries an exception thrown on the GL thread back to the test thread,
        // where getOrThrow rethrows it.
        val outcome = CompletableFuture<Result<T>>()
        processor.b({ outcome.complete(runCatching(action)) }, {})
        // Waits at most five seconds; if the GL thread never runs the task, get throws
        // TimeoutException.
        return outcome.get(5, TimeUnit.SECONDS).getOrThrow()
    }

    fun newFuture(): Pair<com.google.common.util.concurrent.ListenableFuture<Any?>, Completer<Any?>> {
        // The lambda must set completer before CallbackToFutureAdapter.a returns, otherwise the !!
        // below throws a NullPointerException.
        var completer: Completer<Any?>? = null
        val future = CallbackToFutureAdapter.a<Any?> {
            completer = it
            "test future"
        }
        return future to completer!!
    }
}
