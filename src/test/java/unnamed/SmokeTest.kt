package unnamed

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import androidx.camera.core.DynamicRange
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun surface() {
        val request = SurfaceRequest(Size(640, 480))
        SwitchDispatcher(0).onSurfaceRequested(request)
        assertTrue(request.surface.isValid)
        request.release()
        assertTrue(!request.surface.isValid)
        val p = SwitchDispatcher(6).apply(DynamicRange()) as DefaultSurfaceProcessor
        assertTrue(p.a.i > 0)
    }
}
