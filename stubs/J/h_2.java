// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat (b: its implementation) merged with ContentInfoCompat.Builder (dead code in CallbackDispatcher).
package J;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.e_2;

public final class h_2 implements e_2 {
    /**
     * b is never set by this class and stays null until a caller assigns it, unlike
     * InputContentInfoCompat, whose constructors always set its implementation.
     */
    public Object b;
    private final ContentInfoCompat.Builder builder;

    public h_2(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void j(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
