// Stand-in for androidx.room.CoroutinesRoom.execute and androidx.room.RoomDatabaseKt.withTransaction.
package androidx.appcompat.widget;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class D_2 {
    private D_2() {
    }

    /** A write: runs the callable in a transaction on Room's transaction dispatcher. */
    public static <R> Object A(RoomDatabase db, Callable<R> callable, Continuation<? super R> cont) {
        return CoroutinesRoom.execute(db, true, callable, cont);
    }

    /** A read: runs the callable on Room's query dispatcher. */
    public static <R> Object z(RoomDatabase db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> cont) {
        return CoroutinesRoom.execute(db, false, signal, callable, cont);
    }

    public static <R> Object g0(RoomDatabase db, Function1<? super Continuation<? super R>, ?> block, Continuation<? super R> cont) {
        return RoomDatabaseKt.withTransaction(db, block, cont);
    }
}
