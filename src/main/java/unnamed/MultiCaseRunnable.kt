package unnamed

import android.net.ConnectivityManager
import android.os.Process
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.WindowLayoutInfo

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.installations.FirebaseInstallations

import dev.fluttercommunity.plus.connectivity.Connectivity
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import dev.steenbakker.mobile_scanner.MobileScanner

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController

import java.util.AbstractMap

import kotlin.jvm.functions.Function0

/**
 * Each kind runs one fixed action on target, which must match the cast in that branch. Kinds above
 * 28 take the last branch.
 */
class MultiCaseRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The priority is raised before the wrapped task starts, so the whole task runs at
                // it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
                (target as Runnable).run()
                return
            }
            1 -> {
                (target as CameraCaptureCallback).a()
                return
            }
            2 -> {
                (target as SessionConfig.ErrorListener).a()
                return
            }
            3 -> {
                (target as CameraStateRegistry.OnOpenAvailableListener).a()
                return
            }
            4 -> {
                (target as CameraStateRegistry.OnConfigureAvailableListener).a()
                return
            }
            5 -> {
                (target as ComponentActivity).invalidateMenu()
                return
            }
            6 -> {
                ComponentDialog.a(target as ComponentDialog)
                return
            }
            7 -> {
                val receiver = target as ConnectivityBroadcastReceiver
                val sink: EventChannel.EventSink = receiver.b
                val manager: ConnectivityManager = receiver.a.a
                // The active network is read when the task runs, not when it was posted. The event
                // therefore reports the state at delivery time.
                sink.success(Connectivity.a(manager.getNetworkCapabilities(manager.getActiveNetwork())))
                return
            }
            8 -> {
                val list = target as ArrayList<View>
                // Hides every view in the list but keeps its layout space.
                FragmentTransition.setViewVisibility(list, View.INVISIBLE)
                return
            }
            9 -> {
                // The completer is failed with an exception rather than left pending, so anyone
                // waiting on its future gets an error.
                val e = Exception("Failed to snapshot: OpenGLRenderer not ready.")
                (target as CallbackToFutureAdapter.Completer<*>).c(e)
                return
            }
            10 -> {
                (target as SurfaceOutput).close()
                return
            }
            11 -> {
                val processor = target as DefaultSurfaceProcessor
                processor.j = true
                processor.a()
                return
            }
            12 -> {
                (target as ListenableFuture<*>).cancel(true)
                return
            }
            13 -> {
                val consumer = target as Consumer<WindowLayoutInfo>
                // An info built from an empty list reports no display features.
                consumer.accept(WindowLayoutInfo(emptyList()))
                return
            }
            14 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
                return
            }
            15 -> {
                (target as MethodChannel.Result).notImplemented()
                return
            }
            16 -> {
                for (listener in (target as FragmentManager).o as ArrayList<FragmentManager.OnBackStackChangedListener>) {
                    listener.javaClass
                }
                return
            }
            17 -> {
                val violation = target as Violation
                // The violation is rethrown on the thread that runs this task, so it escapes
                // run().
                throw violation
            }
            18 -> {
                FullyDrawnReporter.a(target as FullyDrawnReporter)
                return
            }
            19 -> {
                (target as MobileScanner).a = false
                return
            }
            20 -> {
                PlatformViewsController.c(target as PlatformViewsController)
                return
            }
            21 -> {
                (target as Preview).o()
                return
            }
            22 -> {
                ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
                return
            }
            23 -> {
                (target as ResourcesCompat.FontCallback).javaClass
                return
            }
            24 -> {
                val map: AbstractMap<*, *>? = (target as SurfaceProcessorNode).c
                // A null map means there are no edges, and nothing is done.
                if (map != null) {
                    for (edge in map.values as MutableCollection<out SurfaceEdge>) {
                        edge.javaClass
                        // For each edge, Threads.a() runs before c(), and n is set last.
                        Threads.a()
                        edge.c()
                        edge.n = true
                    }
                }
                return
            }
            25 -> {
                UserMetadata.a(target as UserMetadata)
                return
            }
            26 -> {
                (target as Function0<Unit>).invoke()
                return
            }
            27 -> {
                val callback = target as WindowAreaPresentationSessionCallback
                // An invalid token ends the session at once, with the error passed to the
                // callback.
                callback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
                return
            }
            28 -> {
                val callback = target as WindowAreaSessionCallback
                callback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
                return
            }
            else -> {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b(target as WindowAreaControllerImpl.RearDisplaySessionConsumer)
                return
            }
        }
    }

    /**
     * The config argument is not stored. Only the listener is kept, under kind 2.
     */
    constructor(listener: SessionConfig.ErrorListener, config: SessionConfig) : this(listener, 2)

    /**
     * The name is not stored. The violation is kept under kind 17, so run() throws it.
     */
    constructor(name: String, violation: Violation) : this(violation, 17)
}
