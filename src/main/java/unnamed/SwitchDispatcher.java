/*
 * Implements many single-method callback interfaces in one class, with an int kind chosen at
 * construction selecting the branch taken by the methods that switch on it. apply,
 * constructPrimitive, extract and then switch on kind, while onSurfaceRequested, onFailure,
 * processRegistrar and run behave the same for every kind. A kind value only fits the interface it
 * was created for: kind 6 used as a VersionExtractor, for example, falls to the default branch and
 * calls FirebaseCommonRegistrar.a. Any unlisted kind takes a switch's default branch instead of
 * failing.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.getkeepsafe.relinker.ReLinker;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.flutter.util.ViewUtils;

import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SwitchDispatcher implements PrimitiveConstructor.PrimitiveConstructionFunction, Function, Preview.SurfaceProvider, ComponentRegistrarProcessor, Transformer, Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener, ReLinker.Logger, com.google.common.base.Function, TransportScheduleCallback, ViewUtils.ViewVisitor, RingBuffer.OnRemoveCallback {

    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    // Preview.SurfaceProvider
    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture texture = new SurfaceTexture(0);
        // Setting the default buffer size from request.b's width and height makes producers that
        // do not choose their own size write frames at those dimensions.
        texture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        // Detaching lets the texture later be attached, with attachToGLContext, to a GL context on
        // whichever thread consumes it.
        texture.detachFromGLContext();
        Surface surface = new Surface(texture);
        request.a(surface, CameraXExecutors.a(), new SurfaceOutputCallback(0, surface, texture));
    }

    // Function#apply
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1:
                // Kind 1 ignores its input and always answers TRUE.
                Void v = (Void) o;
                return Boolean.TRUE;
            case 2:
                // Kind 2 is true when at least one element equals Boolean.TRUE; an empty list
                // gives false.
                return ((List) o).contains(Boolean.TRUE);
            case 5:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
            case 6:
                return new DefaultSurfaceProcessor((DynamicRange) o);
            case 16:
                List list = (List) o;
                return null;
            case 17:
                String value = (String) o;
                // Kind 17 returns the string unchanged only when MediaType.g.n accepts it and it
                // is non-empty; otherwise it wraps it in double quotes, so an empty string becomes
                // two quote characters.
                if (!MediaType.g.n(value) || value.isEmpty()) {
                    StringBuilder sb = new StringBuilder(value.length() + 16);
                    sb.append('\"');
                    for (int i = 0; i < value.length(); i++) {
                        char c = value.charAt(i);
                        // Carriage return, backslash and double quote each get a preceding
                        // backslash, and every other character, line feed included, is copied as
                        // is; when quoting applies, the three characters a"b become the six
                        // characters "a\"b".
                        if (c == '\r' || c == '\\' || c == '\"') {
                            sb.append('\\');
                        }
                        sb.append(c);
                    }
                    sb.append('\"');
                    return sb.toString();
                }
                return value;
            case 18:
                return ImmutableMultiset.copyOf((Collection) o);
            case 19:
                return ((MessagingClientEventExtension) o).toByteArray();
            default:
                // Every other kind, including 0, 3, 4 and 7 to 15, treats the input as a Map and
                // returns an iterator over its keys.
                return ((Map) o).keySet().iterator();
        }
    }

    // PrimitiveConstructionFunction
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (kind) {
            case 0:
                // Kind 0 accepts only an AesCmacKey; any other key type throws ClassCastException
                // at this cast.
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                ChunkedAesCmacImpl aesCmacImpl = new ChunkedAesCmacImpl();
                // The implementation is created before the ChunkedAesCmacImpl.a check but returned
                // only if that check passes; otherwise a GeneralSecurityException is thrown
                // instead.
                if (!ChunkedAesCmacImpl.a.a()) {
                    throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
                }
                return aesCmacImpl;
            default:
                HmacKey hmacKey = (HmacKey) key;
                ChunkedHmacImpl hmacImpl = new ChunkedHmacImpl();
                // Every kind other than 0 takes this HMAC path, needs an HmacKey, and throws
                // instead of returning when the ChunkedHmacImpl.a check fails.
                if (!ChunkedHmacImpl.a.a()) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return hmacImpl;
        }
    }

    // TransportScheduleCallback
    @Override
    public void onSchedule(Exception exc) {
    }

    // VersionExtractor
    @Override
    public String extract(Object obj) {
        // The cast comes before the switch, so every kind needs a Context; kinds 9, 10 and 11 pick
        // FirebaseCommonRegistrar.c, b and d, and any other kind picks a.
        Context context = (Context) obj;
        switch (kind) {
            case 9:
                return FirebaseCommonRegistrar.c(context);
            case 10:
                return FirebaseCommonRegistrar.b(context);
            case 11:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    // OnFailureListener
    @Override
    public void onFailure(Exception exc) {
        // Every failure goes to FirebaseCrashlytics.a, whatever the kind.
        FirebaseCrashlytics.a(exc);
    }

    // ComponentRegistrarProcessor
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns whatever list the registrar's getComponents gives, without filtering it.
        return componentRegistrar.getComponents();
    }

    // ViewVisitor
    @Override
    public boolean run(View view) {
        // The boolean from ViewUtils.a is returned unchanged as the visitor's answer for this
        // view.
        return ViewUtils.a(view);
    }

    // Continuation
    @Override
    public Object then(Task task) {
        // Kind 7 passes the task to FcmBroadcastProcessor.d; every other kind uses
        // FcmBroadcastProcessor.c.
        switch (kind) {
            case 7:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
