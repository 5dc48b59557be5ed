/*
 * Reads all the content behind a Uri as UTF-8 text, using the ImportExportActivity's content
 * resolver, and returns it as one String. The body has no suspension point, so the whole read runs
 * on whatever dispatcher the caller launches it on. Any failure, checked or not, leaves unchanged
 * through sneakyThrow.
 */
package app.ui;

import android.net.Uri;

import com.tormetia.app.ImportExportActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadTextTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImportExportActivity activity;
    public final Uri uri;

    public ReadTextTask(ImportExportActivity importExportActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = importExportActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadTextTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadTextTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            InputStream openInputStream = this.activity.getContentResolver().openInputStream(this.uri);
            // openInputStream can return null. That case becomes an IllegalArgumentException with
            // a fixed message, not a later NullPointerException.
            if (openInputStream == null) {
                throw new IllegalArgumentException("无法读取文件");
            }
            Charset charset = Charsets.UTF_8;
            // The reader wraps the stream, so closing the reader also closes the stream from the
            // content resolver.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openInputStream, charset), 8192);
            String text;
            try {
                StringWriter stringWriter = new StringWriter();
                // Copies in chunks of up to 8192 chars until read returns -1. For example, a
                // 20000-char file takes reads of 8192, 8192 and 3616 chars, then one -1.
                char[] cArr = new char[8192];
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read < 0) {
                        break;
                    }
                    stringWriter.write(cArr, 0, read);
                }
                text = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            } catch (Throwable th) {
                // The nested try only routes the original error into closeFinally, so the reader
                // is closed on failure too.
                try {
                    throw th;
                } catch (Throwable th2) {
                    // On failure the reader goes to closeFinally with the original error, and that
                    // error is then rethrown.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th2;
                }
            }
            // On success the reader is closed here. An error from close goes out through the outer
            // catch.
            bufferedReader.close();
            return text;
        } catch (Throwable thrown) {
            // Callers receive the original Throwable, such as an IOException, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast has no effect at run time, so the original object is thrown and the
        // return type is only there to satisfy the compiler.
        throw (T) thrown;
    }
}
