/*
 * Runs one of thirty single-target actions chosen by kind, casting target to the type that action
 * expects, so a mismatched pair throws ClassCastException when run. Most actions call one method
 * on the target; cases 9, 27 and 28 report errors to a completer or session callback, and case 17
 * throws its target. The two secondary constructors fix kind at 2 and 17 and keep only their first
 * argument.
 */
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

class MultiCaseRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Kinds 0 to 28 have their own branches; any other value reaches the final else.
        when (kind) {
            0 -> {
                // The priority is raised before the wrapped task starts, so the whole task runs at
                // it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
                (target as Runnable).run()
            }
            1 -> {
                (target as CameraCaptureCallback).a()
            }
            2 -> {
                (target as SessionConfig.ErrorListener).a()
            }
            3 -> {
                (target as CameraStateRegistry.OnOpenAvailableListener).a()
            }
            4 -> {
                (target as CameraStateRegistry.OnConfigureAvailableListener).a()
            }
            5 -> {
                (target as ComponentActivity).invalidateMenu()
            }
            6 -> {
                ComponentDialog.a(target as ComponentDialog)
            }
            7 -> {
                val receiver = target as ConnectivityBroadcastReceiver
                val sink: EventChannel.EventSink = receiver.b
                // The manager is reached through the receiver's field a; the active network's
                // capabilities are converted by Connectivity.a and sent as one success event on
                // sink b.
                val manager: ConnectivityManager = receiver.a.a
                sink.success(Connectivity.a(manager.getNetworkCapabilities(manager.getActiveNetwork())))
            }
            8 -> {
                val list = target as ArrayList<View>
                // Hides every view in the list but keeps its layout space.
                FragmentTransition.setViewVisibility(list, View.INVISIBLE)
            }
            9 -> {
                // The completer is failed with this exception; nothing is thrown from run().
                val e = Exception("Failed to snapshot: OpenGLRenderer not ready.")
                (target as CallbackToFutureAdapter.Completer<*>).c(e)
            }
            10 -> {
                (target as SurfaceOutput).close()
            }
            11 -> {
                val processor = target as DefaultSurfaceProcessor
                // j is set before a() runs, so a() already sees it true.
                processor.j = true
                processor.a()
            }
            12 -> {
                (target as ListenableFuture<*>).cancel(true)
            }
            13 -> {
                val consumer = target as Consumer<WindowLayoutInfo>
                // An empty list of display features is delivered as the current layout.
                consumer.accept(WindowLayoutInfo(emptyList()))
            }
            14 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }
            15 -> {
                (target as MethodChannel.Result).notImplemented()
            }
            16 -> {
                for (listener in (target as FragmentManager).o as ArrayList<FragmentManager.OnBackStackChangedListener>) {
                    listener.javaClass
                }
            }
            17 -> {
                val violation = target as Violation
                // Violation is a RuntimeException, so run() ends by throwing it to whatever thread
                // or executor called it.
                throw violation
            }
            18 -> {
                FullyDrawnReporter.a(target as FullyDrawnReporter)
            }
            19 -> {
                (target as MobileScanner).a = false
            }
            20 -> {
                PlatformViewsController.c(target as PlatformViewsController)
            }
            21 -> {
                (target as Preview).o()
            }
            22 -> {
                ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            }
            23 -> {
                (target as ResourcesCompat.FontCallback).javaClass
            }
            24 -> {
                val map: AbstractMap<*, *>? = (target as SurfaceProcessorNode).c
                // A null map skips the loop; otherwise each edge gets Threads.a() and c() in that
                // order, then has n set to true.
                if (map != null) {
                    for (edge in map.values as MutableCollection<out SurfaceEdge>) {
                        edge.javaClass
                        Threads.a()
                        edge.c()
                        edge.n = true
                    }
                }
            }
            25 -> {
                UserMetadata.a(target as UserMetadata)
            }
            26 -> {
                (target as Function0<Unit>).invoke()
            }
            27 -> {
                val callback = target as WindowAreaPresentationSessionCallback
                // Cases 27 and 28 end their session callbacks with the same
                // IllegalArgumentException about an invalid WindowAreaInfo token.
                callback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }
            28 -> {
                val callback = target as WindowAreaSessionCallback
                callback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }
            else -> {
                // Reached for kind 29 and for any unmatched value.
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b(target as WindowAreaControllerImpl.RearDisplaySessionConsumer)
            }
        }
    }

    /**
     * config is not stored; run() with kind 2 only calls listener.a().
     */
    constructor(listener: SessionConfig.ErrorListener, config: SessionConfig) : this(listener, 2)

    /**
     * The name is not stored; run() with kind 17 throws the violation.
     */
    constructor(name: String, violation: Violation) : this(violation, 17)
}
