/*
 * Acts as one shared callback object for three roles: inserting content committed by an input
 * method, producing an OkHttp event listener, and handling bottom-navigation selection. Each role
 * casts the single object field to what it needs. The navigation role also uses type to pick
 * between the two activities, which switch to each other.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.tormetia.app.MainActivity;
import com.tormetia.app.MyActivity;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Implements several callback interfaces. The type field matters only for navigation
 * callbacks; the others cast object directly.
 */
public final class CallbackDispatcher implements NavigationBarView.OnItemSelectedListener,
        EventListener.Factory {
    /**
     * 0 means object is a MainActivity; any other value means a MyActivity.
     */
    public final int type;
    /**
     * Its class must fit the role in use, or that method's cast throws ClassCastException.
     */
    public final Object object;

    public CallbackDispatcher(int i, Object obj) {
        this.type = i;
        this.object = obj;
    }

    // Passes content committed by an input method on to the edit text as a paste.
    public boolean commitContent(J.h_2 content, int i, Bundle bundle) {
        androidx.appcompat.widget.AppCompatEditText editText = (androidx.appcompat.widget.AppCompatEditText) this.object;
        int sdk = Build.VERSION.SDK_INT;
        // The extras entry is added only when the SDK is 25 or higher and the lowest bit of i is
        // set; otherwise the content goes straight to the paste below.
        if (sdk >= 25 && (i & 1) != 0) {
            try {
                ((J.g_2) content.b).d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If that step throws, the failure is logged and false is returned, so nothing is
                // inserted.
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((J.g_2) content.b).b();
            // The caller's bundle is copied, not changed, and a null one becomes an empty bundle
            // before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        J.g_2 info = (J.g_2) content.b;
        ClipData clipData = new ClipData(info.a(), new ClipData.Item(info.c()));
        androidx.core.view.e_2 builder;
        if (sdk >= 31) {
            builder = new J.h_2(clipData, 2);
        } else {
            androidx.core.view.f compatBuilder = new androidx.core.view.f();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.j(info.e());
        builder.setExtras(bundle);
        // performReceiveContent returns the part the view did not consume, so true means
        // everything was taken.
        return androidx.core.view.ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Every call gets the same listener instance.
        return (EventListener) this.object;
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.object;
                int i = MainActivity.DEFAULT_VALUE;
                Q0.g_2.e("item", menuItem);
                // Only this item id leaves the screen; any other item is still reported as handled
                // by returning true.
                if (menuItem.getItemId() == 2131231087) {
                    Intent intent = new Intent(mainActivity, (Class<?>) MyActivity.class);
                    intent.setFlags(131072);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                }
                return true;
            }
            default: {
                MyActivity myActivity = (MyActivity) this.object;
                int i2 = MyActivity.DEFAULT_VALUE;
                Q0.g_2.e("item", menuItem);
                if (menuItem.getItemId() == 2131231086) {
                    Intent intent2 = new Intent(myActivity, (Class<?>) MainActivity.class);
                    intent2.setFlags(131072);
                    myActivity.startActivity(intent2);
                    myActivity.finish();
                }
                return true;
            }
        }
    }
}
