package com.tormetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

/** Shared by the tests: waiting for coroutines, a fresh database per test, the way through the screens, screenshots. */
public final class TestUtil {

    private TestUtil() {}

    /** Runs main-looper tasks until cond holds; Dispatchers.IO work runs on real threads meanwhile. */
    public static void waitUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            Thread.sleep(10);
        }
    }

    /** The database singleton outlives a test's application: each test starts from a new one. */
    public static void resetDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) db.close();
        field.set(null, null);
    }

    /** The DAO of the app's database. */
    public static QuestionDao dao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).questionDao();
    }

    /** Starts the activity that from asked for, with the intent it sent; later checks see only what it starts. */
    public static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        shadowOf(from).clearNextStartedActivities();
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return followController(from, type).get();
    }

    /** MainActivity, then the My tab. */
    public static MyActivity openMy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<BottomNavigationView>findViewById(R.id.bottom_nav).setSelectedItemId(R.id.nav_my);
        return follow(main, MyActivity.class);
    }

    /** MainActivity -> My tab -> card: the screen the card opens. */
    public static <T extends Activity> T openFromMy(int card, Class<T> type) {
        MyActivity my = openMy();
        my.findViewById(card).performClick();
        return follow(my, type);
    }

    /** Waits for a dialog newer than before (dialogs built after an IO load show a little later). */
    public static AlertDialog newDialog(Dialog before) throws InterruptedException {
        waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static AlertDialog newDialog() throws InterruptedException {
        return newDialog(null);
    }

    /** Presses OK; the dialog hands the click on through the main looper. */
    public static void pressOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the dialog's first text field and presses OK. */
    public static void enter(AlertDialog dialog, String text) {
        firstEditText(dialog.getWindow().getDecorView()).setText(text);
        pressOk(dialog);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view at position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row views of a list once it shows count rows. */
    public static List<View> rows(RecyclerView list, int count) throws InterruptedException {
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> Objects.equals(text, ShadowToast.getTextOfLatestToast()));
    }

    public static void saveScreenshot(View root, File file) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
