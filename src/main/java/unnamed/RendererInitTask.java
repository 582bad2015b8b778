/*
 * Packs a processor, a dynamic range and a completer into a Runnable, so renderer setup can be
 * queued onto another thread and its outcome reported through the completer.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Sets up the processor's renderer for the dynamic range on the GL thread, then completes the
 * completer, or fails it with the error.
 */
public final class RendererInitTask implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final DynamicRange dynamicRange;
    public final CallbackToFutureAdapter.Completer completer;

    public RendererInitTask(DefaultSurfaceProcessor processor, DynamicRange dynamicRange,
            CallbackToFutureAdapter.Completer completer) {
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.completer = completer;
    }

    @Override // Runnable
    public void run() {
        try {
            processor.a.init(dynamicRange);
            // Reached only when init returned normally; a throwing init skips this call.
            completer.b(null);
        } catch (RuntimeException e) {
            // Only a RuntimeException lands here; an Error thrown by init still propagates out of
            // run.
            completer.c(e);
        }
    }
}
