// Calls members that the fragment library declares internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.OpenGlRenderer
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.window.area.RearDisplaySessionImpl
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.messaging.ImageDownload

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import dev.steenbakker.mobile_scanner.AlreadyStarted
import dev.steenbakker.mobile_scanner.BarcodeHandler
import dev.steenbakker.mobile_scanner.CameraError
import dev.steenbakker.mobile_scanner.MobileScannerHandler
import dev.steenbakker.mobile_scanner.NoCamera
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

/**
 * Runs one of thirty actions chosen by kind, reading first and second as the exact types that case
 * expects; a value of another type makes run() throw ClassCastException instead of acting, so kind
 * and both arguments must be chosen together.
 */
class BinaryCaseRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        // Kinds 0 to 28 have their own branches; every other value, negative ones included,
        // reaches the final else branch.
        when (kind) {
            0 -> {
                BarcodeHandler.a(first as BarcodeHandler, second as Map<String?, Any?>)
            }
            1 -> {
                val impl = first as Camera2CameraControlImpl
                // r() is read once, when the runnable runs, and that value is captured by the
                // CameraControlCompleter that produces the future handed to Futures.i together
                // with the completer from second.
                val r = impl.r()
                Futures.i(true, CallbackToFutureAdapter.a(CameraControlCompleter(impl, r)),
                        second as CallbackToFutureAdapter.Completer<Void?>, CameraXExecutors.a())
            }
            2 -> {
                val result = second as CameraCaptureResult
                (first as CameraCaptureCallback).b(result)
            }
            3 -> {
                val failure = second as CameraCaptureFailure
                (first as CameraCaptureCallback).c(failure)
            }
            // The Surface is released before the SurfaceTexture, the same pairing that case 11
            // creates with Surface(texture).
            4 -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }
            // Sends the list held in second as one success event on the receiver's sink b.
            5 -> {
                (first as ConnectivityBroadcastReceiver).b.success(second as ArrayList<String>)
            }
            6 -> {
                // Cases 6, 7 and 8 pass the CrashlyticsCore as an explicit first argument to
                // static helpers, with a map, a Throwable or a String respectively.
                CrashlyticsCore.h(first as CrashlyticsCore, second as Map<String?, String?>)
            }
            7 -> {
                CrashlyticsCore.c(first as CrashlyticsCore, second as Throwable)
            }
            8 -> {
                CrashlyticsCore.d(first as CrashlyticsCore, second as String)
            }
            9 -> {
                val controller: SpecialEffectsController = first as DefaultSpecialEffectsController
                val operation = second as SpecialEffectsController.Operation
                controller.applyContainerChangesToOperation(operation)
            }
            10 -> {
                val processor = first as DefaultSurfaceProcessor
                val executor = processor.c
                val output = second as SurfaceOutput
                // The output is turned into a Surface that uses the processor's executor c, with a
                // SurfaceOutputCallback of kind 1 tied back to this processor and output.
                val surface = output.G(executor, SurfaceOutputCallback(1, processor, output))
                val renderer = processor.a
                // The renderer calls d(true) and c() run before its surface map b is touched; case
                // 11 makes the same two calls before reading the texture id.
                renderer.d(true)
                renderer.c()
                val surfaces = renderer.b
                // Adds the surface only when absent, so one already registered keeps its current
                // value instead of being reset to OpenGlRenderer.t.
                if (!surfaces.containsKey(surface)) {
                    surfaces.put(surface, OpenGlRenderer.t)
                }
                processor.h.put(output, surface)
            }
            11 -> {
                val processor = first as DefaultSurfaceProcessor
                // Incremented first, before the renderer calls, so the count rises even if a later
                // step throws.
                processor.i++
                val renderer = processor.a
                renderer.d(true)
                renderer.c()
                val textureId = renderer.i
                // The SurfaceTexture is built on the renderer's texture id i, so frames written to
                // the new Surface land in that texture.
                val texture = SurfaceTexture(textureId)
                val request = second as SurfaceRequest
                val size = request.b
                // The default buffer size is set from the request size b before the Surface is
                // created; a 1920x1080 request gives 1920x1080 buffers.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight())
                val surface = Surface(texture)
                // The surface goes to the request with executor c, and the result listener is
                // given both the texture and the surface.
                request.a(surface, processor.c, SurfaceRequestResultListener(processor, texture, surface))
                // The processor itself becomes the frame listener, with frame callbacks delivered
                // on the Handler processor.d.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            12 -> {
                val future = first as ListenableFuture<*>
                // Does nothing when the future has already finished; otherwise the completer fails
                // with a TimeoutException and the future is then cancelled with interruption
                // allowed.
                if (!future.isDone) {
                    // The 5000 is only part of the message text; this case measures no time
                    // itself.
                    val e = TimeoutException("Cannot complete surfaceList within 5000")
                    (second as CallbackToFutureAdapter.Completer<*>).c(e)
                    future.cancel(true)
                }
            }
            13 -> {
                val queue = first as DispatchQueue
                val runnable = second as Runnable
                queue.b(runnable)
            }
            14 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(first as ExtensionEmbeddingBackend.SplitListenerWrapper,
                        second as ArrayList<SplitInfo>)
            }
            15 -> {
                // The arguments are swapped relative to the constructor: second is the completion
                // source and first is the String.
                FlutterFirebaseCorePlugin.m(second as TaskCompletionSource<String?>, first as String)
            }
            16 -> {
                val latch = second as CountDownLatch
                FlutterFirebaseMessagingBackgroundService.a(first as Intent, latch)
            }
            17 -> {
                val policy = first as FragmentStrictMode.Policy
                val violation = second as Violation
                policy.listener.onViolation(violation)
            }
            18 -> {
                (first as SafeCloseImageReaderProxy).a()
                // first must be non-null, while second may be null, in which case only the first
                // proxy gets a().
                val proxy = second as SafeCloseImageReaderProxy?
                if (proxy != null) {
                    proxy.a()
                }
            }
            19 -> {
                ImageDownload.a(first as ImageDownload, second as TaskCompletionSource<String?>)
            }
            // Passes false for rescheduling, so the job is reported finished without asking
            // JobScheduler to run it again.
            20 -> {
                (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            }
            21 -> {
                val reader = first as MetadataImageReader
                (second as ImageReaderProxy.OnImageAvailableListener).c(reader)
            }
            22 -> {
                MobileScannerHandler.b(first as MobileScannerHandler, second as MutableList<String?>)
            }
            23 -> {
                // Builds the reply {textureId: d, size: {width: a, height: b}, torchable: c,
                // numberOfCameras: e}; every slot is filled before requireNoNulls, which would
                // throw IllegalArgumentException for a missing one.
                val pairs = arrayOfNulls<Pair<String, Any?>>(4)
                val sizePairs = arrayOfNulls<Pair<String, Any?>>(2)
                val parameters = second as MobileScannerStartParameters
                pairs[0] = "textureId" to parameters.d
                sizePairs[0] = "width" to parameters.a
                sizePairs[1] = "height" to parameters.b
                // With a start of width 1280 and height 720, size becomes a map of width 1280 and
                // height 720, nested inside the outer map.
                pairs[1] = "size" to mapOf(*sizePairs.requireNoNulls())
                pairs[2] = "torchable" to parameters.c
                pairs[3] = "numberOfCameras" to parameters.e
                val map = mapOf(*pairs.requireNoNulls())
                (first as MethodChannel.Result).success(map)
            }
            24 -> {
                val e = first as Exception
                val result = second as MethodChannel.Result
                // The checks run in order and stop at the first match; every error uses code
                // MobileScanner and null details, and any other exception type gets the
                // unknown-error message.
                if (e is AlreadyStarted) {
                    result.error("MobileScanner", "Called start() while already started", null)
                } else if (e is CameraError) {
                    result.error("MobileScanner", "Error occurred when setting up camera!", null)
                } else if (e is NoCamera) {
                    result.error("MobileScanner", "No camera found or failed to open camera!", null)
                } else {
                    result.error("MobileScanner", "Unknown error occurred.", null)
                }
            }
            25 -> {
                (first as Preview.SurfaceProvider).onSurfaceRequested(second as SurfaceRequest)
            }
            26 -> {
                (first as ResourcesCompat.FontCallback).b(second as Typeface)
            }
            27 -> {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                        first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                        second as WindowLayoutInfo)
            }
            28 -> {
                UserMetadata.b(first as UserMetadata, second as MutableList<String?>)
            }
            else -> {
                // Covers kind 29 and any other value not matched above.
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                        first as WindowAreaControllerImpl.RearDisplaySessionConsumer,
                        second as RearDisplaySessionImpl)
            }
        }
    }
}
