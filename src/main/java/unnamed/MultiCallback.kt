/*
 * Single callback object that plugs into camera, window, tasks and upload interfaces, with kind
 * choosing each method's behaviour and primary and secondary holding the objects each branch
 * casts. Each branch assumes the constructor arguments have the types its casts expect, so a
 * mismatch throws ClassCastException only when that callback fires.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.SystemClock

import androidx.camera.core.CameraX
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.NoMetadataImageReader
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.extensions.core.util.function.Consumer

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService

import dev.steenbakker.mobile_scanner.MobileScanner

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.ProducerScope

/**
 * kind picks the branch inside the methods that switch on it; onSurfaceRequested() ignores kind.
 */
class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>,
    Config.OptionMatcher,
    Consumer<Any?>,
    OnCompleteListener<Any?>,
    Preview.SurfaceProvider,
    ImageReaderProxy.OnImageAvailableListener,
    SynchronizationGuard.CriticalSection<Any?> {

    override fun onSurfaceRequested(request: SurfaceRequest) {
        MobileScanner.a(primary as MobileScanner?, secondary as Executor?, request)
    }

    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                val _value = value as List<*>?
                EmbeddingCompat.a(
                    primary as EmbeddingInterfaceCompat.EmbeddingCallbackInterface?,
                    secondary as EmbeddingCompat?,
                    _value
                )
            }
            else -> {
                // Any kind other than 2 expects an Int status; a null or non-Int value throws
                // before anything is updated.
                val status = value as Int
                val windowAreaController = primary as WindowAreaControllerImpl
                windowAreaController.e(status)
                @Suppress("UNCHECKED_CAST")
                val producerScope = secondary as ProducerScope<List<Any?>>
                // trySend does not suspend; if the channel is full or closed the list is dropped
                // and the failed result ignored, and toList() hands the receiver a copy that later
                // changes to the source values do not touch.
                producerScope.channel.trySend(
                    WindowAreaControllerImpl.a(windowAreaController).values.toList()
                )
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val cameraX = primary as CameraX
                val executor = cameraX.d
                // The time is read before the task is queued, so it marks when this resolver ran
                // rather than when the task starts.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(
                    androidx.camera.core.c(cameraX, secondary as Context?, executor, completer, elapsedRealtime)
                )
                // The returned string serves as the future's debug label, since
                // CallbackToFutureAdapter uses the resolver's return value for that.
                return "CameraX initInternal"
            }
            else -> {
                val surfaceRequest = primary as SurfaceRequest
                @Suppress("UNCHECKED_CAST")
                val surfaceCompleter = secondary as AtomicReference<Any?>
                // The completer is only stored here, for code holding the same AtomicReference to
                // complete later; this resolver completes nothing itself.
                surfaceCompleter.set(completer)
                // Including hashCode() keeps labels from different surface requests apart.
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
            }
        }
    }

    /**
     * The incoming imageReader is not used: the secondary listener is called with the reader held
     * in primary instead.
     */
    override fun c(imageReader: ImageReaderProxy) {
        when (kind) {
            6 -> {
                val reader = primary as NoMetadataImageReader
                (secondary as ImageReaderProxy.OnImageAvailableListener).c(reader)
            }
            else -> {
                val reader = primary as SafeCloseImageReaderProxy
                (secondary as ImageReaderProxy.OnImageAvailableListener).c(reader)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            9 -> {
                (primary as Uploader).c.p(secondary as Iterable<Nothing>?)
            }
            else -> {
                val uploader = primary as Uploader
                // Each entry pairs a String key with an Int count; each count is widened to Long
                // and recorded as INVALID_PAYLOD under its key, and an empty map records nothing.
                for ((key, count) in secondary as HashMap<*, *>) {
                    uploader.i.e((count as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String?)
                }
            }
        }
        // Both branches run only for their side effects, so this critical section always yields
        // null.
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            3 -> {
                EnhancedIntentService.b(primary as EnhancedIntentService?, secondary as Intent?, task)
            }
            else -> {
                FlutterFirebaseMessagingPlugin.q(
                    primary as FlutterFirebaseMessagingPlugin?,
                    secondary as MethodChannel.Result?,
                    task
                )
            }
        }
    }

}
