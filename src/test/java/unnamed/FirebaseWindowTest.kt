/*
 * These Robolectric tests run the same dispatch classes against crash reporting, push messaging,
 * event upload scheduling, window areas and fragment or activity callbacks. Each case is checked
 * through state it leaves on the object it was given. Two finished Tasks are prepared once:
 * succeeded carries the result 1 and failed carries the failure exception. Continuation and
 * callback kinds can therefore be fed either outcome without waiting.
 */
package unnamed

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.*
import android.view.View
import androidx.activity.*
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.fragment.app.*
import androidx.fragment.app.strictmode.*
import androidx.lifecycle.*
import androidx.window.area.*
import androidx.window.embedding.*
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*
import com.google.android.datatransport.runtime.scheduling.persistence.*
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.*
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.*
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import io.flutter.embedding.engine.FlutterShellArgs
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.*
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseWindowTest {
    @get:Rule val folder = TemporaryFolder()
    val failure = Exception("task failed")
    /**
     * A TaskCompletionSource's task is complete as soon as setResult returns, so succeeded is
     * already done whenever a test uses it.
     */
    val succeeded = TaskCompletionSource<Any?>().apply { setResult(1) }.task
    val failed = TaskCompletionSource<Any?>().apply { setException(failure) }.task

    @Test fun crashReporting() {
        val core = CrashlyticsCore()
        // Kinds 6, 7 and 8 forward a key map, an exception and a log line to the matching
        // collection on core.
        BinaryCaseRunnable(6, core, mapOf("key" to "value")).run()
        assertEquals(mapOf("key" to "value"), core.keys)
        BinaryCaseRunnable(7, core, failure).run()
        assertEquals(listOf(failure), core.errors)
        BinaryCaseRunnable(8, core, "line").run()
        assertEquals(listOf("line"), core.logs)
        val metadata = UserMetadata()
        BinaryCaseRunnable(28, metadata, mutableListOf("entry")).run()
        MultiCaseRunnable(metadata, 25).run()
        assertEquals(listOf("entry"), metadata.saved)
        // Used as a failure listener, SwitchDispatcher 0 must pass the exception on to
        // FirebaseCrashlytics.failures.
        SwitchDispatcher(0).onFailure(failure)
        assertEquals(failure, FirebaseCrashlytics.failures.last())

        // CapturedCallbacks.then: the finished task wins the race and cancels the others
        val race = TaskCompletionSource<Any?>()
        val others = CancellationTokenSource()
        CapturedCallbacks(race, AtomicBoolean(), others).then(succeeded)
        assertEquals(1, race.task.result)
        assertTrue(others.isCancellationRequested)

        // CrashlyticsWorkerContinuation 0-3 after a failed task
        val next = TaskCompletionSource<Any?>().task
        fun continuation(mode: Int) = CrashlyticsWorkerContinuation({ next }, mode)
        // Mode 0 rethrows the failed task's exception and mode 1 wraps it in a task, while modes 2
        // and 3 pass over the failure and return the supplied next task.
        assertEquals(failure, runCatching { continuation(0).then(failed) }.exceptionOrNull())
        assertEquals(failure, (continuation(1).then(failed) as Task<*>).exception)
        assertEquals(next, continuation(2).then(failed))
        assertEquals(next, continuation(3).then(failed))

        // MultiComparator 0 (newest file first), 1 (file name), 5 (attribute key)
        val older = folder.newFile("a").apply { setLastModified(1_000) }
        val newer = folder.newFile("b").apply { setLastModified(9_000) }
        assertEquals(listOf(newer, older), listOf(older, newer).sortedWith(MultiComparator(0)))
        assertEquals(listOf(older, newer), listOf(newer, older).sortedWith(MultiComparator(1)))
        val keyA = CrashlyticsReport.CustomAttribute("a", "")
        val keyB = CrashlyticsReport.CustomAttribute("b", "")
        assertEquals(listOf(keyA, keyB), listOf(keyB, keyA).sortedWith(MultiComparator(5)))
        // Kind 5 encodes the report as JSON bytes, with the custom attributes written as a
        // key-to-value object.
        val encodedReport = SwitchDispatcher(5).apply(CrashlyticsReport(listOf(keyB))) as ByteArray
        assertEquals("""{"customAttributes":{"b":""}}""", String(encodedReport))
    }

    @Test fun pushMessaging() {
        val plugin = FlutterFirebaseMessagingPlugin()
        val message = RemoteMessage(null)
        // Kinds 0 and 1 store a message and a token on the plugin; kind 2 sends into the producer
        // scope, where first() reads the value back.
        LiveDataObserver(plugin, 0).onChanged(message)
        assertEquals(listOf(message), plugin.messages)
        LiveDataObserver(plugin, 1).onChanged("token")
        assertEquals("token", plugin.token)
        assertEquals("sent", runBlocking { channelFlow<Any?> { LiveDataObserver(this, 2).onChanged("sent") }.first() })

        val service = EnhancedIntentService()
        val intent = Intent()
        // Kind 3 marks the intent finished once the task completes; kind 0 sends the task's result
        // 1 through the MethodChannel result.
        MultiCallback(3, service, intent).onComplete(succeeded)
        assertEquals(listOf(intent), service.finished)
        val answers = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(value: Any?) { answers.add(value) }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun notImplemented() {}
        }
        MultiCallback(0, plugin, result).onComplete(succeeded)
        assertEquals(listOf<Any?>(1), answers)

        val id = TaskCompletionSource<Any?>()
        // Kind 15 completes the source with the given string; kind 16 hands the intent to the
        // background service and counts the latch down to 0.
        BinaryCaseRunnable(15, "installation id", id).run()
        assertEquals("installation id", id.task.result)
        val handled = CountDownLatch(1)
        BinaryCaseRunnable(16, intent, handled).run()
        assertEquals(0L, handled.count)
        assertEquals(intent, FlutterFirebaseMessagingBackgroundService.handled.last())
        val image = folder.newFile("image.png")
        val pixels = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        // A real 3x2 PNG on disk lets kind 19 decode it from a file URL; PNG is lossless, so the
        // quality value 0 is ignored.
        image.outputStream().use { pixels.compress(Bitmap.CompressFormat.PNG, 0, it) }
        val bitmap = TaskCompletionSource<Any?>()
        BinaryCaseRunnable(19, ImageDownload(image.toURI().toURL()), bitmap).run()
        assertEquals(3, (bitmap.task.result as Bitmap).width)

        // DeferredRunnable 1 starts the background isolate
        val executor = FlutterFirebaseMessagingBackgroundExecutor()
        val loader = FlutterLoader()
        val shellArgs = FlutterShellArgs()
        // The Int 42 must come back as the Long 42L from callbackHandle, which is why the expected
        // list uses 42L.
        DeferredRunnable(executor, loader, shellArgs, 42).run()
        assertEquals(listOf(loader, shellArgs, 42L), listOf(executor.loader, executor.shellArgs, executor.callbackHandle))

        // SwitchDispatcher 7 maps a failed task to RESULT_CANCELED, while kind 0 passes the
        // succeeded task's result through.
        assertEquals(Activity.RESULT_CANCELED, SwitchDispatcher(7).then(failed))
        assertEquals(1, SwitchDispatcher(0).then(succeeded))
        val event = MessagingClientEventExtension(mapOf("e" to 1))
        assertEquals("""{"e":1}""", String(SwitchDispatcher(19).apply(event) as ByteArray))
        val installations = FirebaseInstallations()
        MultiCaseRunnable(installations, 14).run()
        assertEquals(36, installations.fid.length)
    }

    @Test fun eventUploadScheduling() {
        val store = EventStore()
        val guard = SynchronizationGuard()
        val contextA = TransportContext("a")
        val contextB = TransportContext("b")
        val event = EventInternal(null)
        val scheduler = WorkScheduler()
        // Passing CapturedCallbacks to guard.b must leave the event stored under contextA and
        // exactly one job scheduled for it.
        guard.b(CapturedCallbacks(DefaultScheduler(scheduler, store), contextA, event))
        assertEquals(mapOf(contextA to listOf(event)), store.events)
        assertEquals(mapOf(contextA to 1), scheduler.scheduled)

        // DeferredWorkTask 0, via StartWaitTask.execute, reschedules each context with events
        store.H(contextB, event)
        val rescheduler = WorkScheduler()
        DeferredWorkTask(WorkInitializer(store, rescheduler, guard), 0).run()
        // Both contexts hold events, so each must end up scheduled exactly once.
        assertEquals(mapOf(contextA to 1, contextB to 1), rescheduler.scheduled)

        // MultiCallback.execute 9 removes uploaded events; other kinds count dropped ones
        val metrics = ClientHealthMetricsStore()
        // Kind 9 removes the uploaded events from every context and leaves both lists empty; kind
        // 0 records the 3 dropped events for source as the Long 3L under INVALID_PAYLOD.
        guard.b(MultiCallback(9, Uploader(store, metrics), listOf(event)))
        assertEquals(mapOf(contextA to listOf<EventInternal>(), contextB to listOf()), store.events)
        guard.b(MultiCallback(0, Uploader(store, metrics), hashMapOf("source" to 3)))
        assertEquals(mapOf(LogEventDropped.Reason.INVALID_PAYLOD to mapOf("source" to 3L)), metrics.dropped)

        val service = Robolectric.buildService(JobInfoSchedulerService::class.java).create().get()
        val parameters = JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null)
        BinaryCaseRunnable(20, service, parameters).run()
        // Kind 20 must finish the job without asking for a reschedule, as the shadow records.
        assertTrue(shadowOf(service).isJobFinished)
        assertFalse(shadowOf(service).isRescheduleNeeded)
    }

    @Test fun windowAreasAndLayout() {
        val controller = WindowAreaControllerImpl()
        val status = ExtensionWindowAreaStatus()
        // The listener sends the status on its own, and MultiCallback kind 1 then sends that same
        // status followed by 2, which shows the first call left the status on the controller.
        val sent = runBlocking {
            channelFlow {
                WindowAreaStatusListener(controller, this).accept(status)
                MultiCallback(1, controller, this).accept(2)
            }.toList()
        }
        assertEquals(listOf(listOf(status), listOf(status, 2)), sent)

        // Kinds that pass splits and layouts on to their callback
        val received = mutableListOf<Any?>()
        val splits = arrayListOf(SplitInfo())
        val layout = WindowLayoutInfo(listOf())
        MultiCallback(2, EmbeddingInterfaceCompat.EmbeddingCallbackInterface { received.add(it) }, null).accept(splits)
        BinaryCaseRunnable(14, ExtensionEmbeddingBackend.SplitListenerWrapper { received.add(it) }, splits).run()
        BinaryCaseRunnable(27, SidecarWindowBackend.WindowLayoutChangeCallbackWrapper { received.add(it) }, layout).run()
        // Kind 13 gives its consumer a layout with no display features, so the empty list is
        // recorded.
        MultiCaseRunnable(Consumer<WindowLayoutInfo> { received.add(it.displayFeatures) }, 13).run()
        assertEquals(listOf(splits, splits, layout, listOf<Any>()), received)

        val errors = mutableListOf<String?>()
        // Kinds 27 and 28 each report the same invalid-token error to their session callback.
        MultiCaseRunnable(WindowAreaPresentationSessionCallback { errors.add(it.message) }, 27).run()
        MultiCaseRunnable(WindowAreaSessionCallback { errors.add(it.message) }, 28).run()
        assertEquals(listOf("Invalid WindowAreaInfo token", "Invalid WindowAreaInfo token"), errors)

        val endings = mutableListOf<Throwable?>()
        val consumer = WindowAreaControllerImpl.RearDisplaySessionConsumer { endings.add(it) }
        val session = RearDisplaySessionImpl()
        // As a BinaryCaseRunnable, kind 29 stores the session on the consumer; as a
        // MultiCaseRunnable it clears the session and reports the end with a null error.
        BinaryCaseRunnable(29, consumer, session).run()
        assertEquals(session, consumer.session)
        MultiCaseRunnable(consumer, 29).run()
        assertNull(consumer.session)
        assertEquals(listOf(null), endings)
    }

    /**
     * Counts calls instead of rebuilding the menu, so the test can see that MultiCaseRunnable 5
     * asks for exactly one rebuild.
     */
    class MenuCountingActivity : ComponentActivity() {
        var menuInvalidations = 0
        override fun invalidateOptionsMenu() { menuInvalidations++ }
    }

    @Test fun fragmentAndActivityCallbacks() {
        val activity = Robolectric.buildActivity(MenuCountingActivity::class.java).setup().get()
        val view = View(activity)
        val otherView = View(activity)
        // Kind 9 applies the operation's final state, GONE, to its view.
        BinaryCaseRunnable(9, DefaultSpecialEffectsController(), SpecialEffectsController.Operation(view, View.GONE)).run()
        assertEquals(View.GONE, view.visibility)
        // Kind 8 sets every view in the list to INVISIBLE, which replaces the GONE set just
        // before.
        MultiCaseRunnable(arrayListOf(view, otherView), 8).run()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), listOf(view.visibility, otherView.visibility))

        // BinaryCaseRunnable 13, 17, 26 and MultiCaseRunnable 18 call back in turn; 23 does not
        val calls = mutableListOf<Any>()
        val violation = Violation()
        val fontCallback = object : ResourcesCompat.FontCallback() {
            override fun b(typeface: Typeface) { calls.add(typeface) }
        }
        BinaryCaseRunnable(13, DispatchQueue(), Runnable { calls.add("queued task") }).run()
        BinaryCaseRunnable(17, FragmentStrictMode.Policy { calls.add(it) }, violation).run()
        BinaryCaseRunnable(26, fontCallback, Typeface.DEFAULT).run()
        MultiCaseRunnable(fontCallback, 23).run()
        MultiCaseRunnable(FullyDrawnReporter { calls.add("fully drawn") }, 18).run()
        assertEquals(listOf("queued task", violation, Typeface.DEFAULT, "fully drawn"), calls)
        // Given a string and a violation, MultiCaseRunnable must throw that same violation.
        assertSame(violation, runCatching { MultiCaseRunnable("policy", violation).run() }.exceptionOrNull())
        MultiCaseRunnable(FragmentManager(), 16).run() // only visits the back-stack listeners

        MultiCaseRunnable(activity, 5).run()
        assertEquals(1, activity.menuInvalidations)
        val dialog = ComponentDialog(activity).apply { show() }
        // Kind 6 must dismiss a dialog that is showing.
        MultiCaseRunnable(dialog, 6).run()
        assertFalse(dialog.isShowing)
        val processOwner = ProcessLifecycleOwner()
        MultiCaseRunnable(processOwner, 22).run()
        assertTrue(processOwner.stopped)
        // MultiSupplier 6 returns null after reporting the activity as fully drawn.
        assertNull(MultiSupplier(activity, 6)())
        assertTrue(shadowOf(activity).reportFullyDrawn)
    }
}
