/*
 * A Kotlin suspend lambda writes a string to a document uri as UTF-8 bytes through the activity's
 * content resolver. create builds a fresh instance carrying the same activity, uri and content,
 * and invoke runs that instance's body at once. The body has no suspension points, so the write
 * and close finish before invoke returns. Any failure, checked I/O errors included, leaves as the
 * original exception.
 */
package app.ui;

import android.net.Uri;

import com.tormetia.app.ImportExportActivity;

import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class WriteBytesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImportExportActivity activity;
    public final Uri uri;
    public final String content;

    public WriteBytesCoroutine(ImportExportActivity activity, Uri uri, String content, Continuation completion) {
        // Arity 2 matches Function2: a scope plus a continuation.
        super(2, completion);
        this.activity = activity;
        this.uri = uri;
        this.content = content;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets its own instance, so no coroutine state is shared between runs.
        return new WriteBytesCoroutine(this.activity, this.uri, this.content, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WriteBytesCoroutine coroutine = (WriteBytesCoroutine) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // The body runs straight through here, and invoke always returns Unit.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            // If the coroutine was resumed with a failure, it is rethrown before any file is
            // opened.
            ResultKt.throwOnFailure(result);
            OutputStream os = this.activity.getContentResolver().openOutputStream(this.uri);
            // openOutputStream can return null; that becomes an IllegalArgumentException with a
            // fixed message.
            if (os == null) {
                throw new IllegalArgumentException("\u65e0\u6cd5\u521b\u5efa\u6587\u4ef6");
            }
            String text = this.content;
            try {
                Charset utf8 = Charsets.UTF_8;
                // The content is encoded as UTF-8 regardless of the platform default charset.
                byte[] bytes = text.getBytes(utf8);
                Q0.g_2.d("getBytes(...)", bytes);
                os.write(bytes);
            } catch (Throwable e) {
                // On a write failure the stream is still closed; closeFinally adds any close error
                // to the original as a suppressed exception, and the write error is rethrown.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(os, e);
                }
            }
            // On success the stream is closed here, so a close failure propagates as an error of
            // its own.
            os.close();
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
