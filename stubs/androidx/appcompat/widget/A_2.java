// Stand-in for androidx.appcompat.widget.AppCompatEditText (dead code in CallbackDispatcher).
package androidx.appcompat.widget;

import android.content.Context;

public class A_2 extends AppCompatEditText {
    public A_2(Context context) {
        super(context);
    }
}
