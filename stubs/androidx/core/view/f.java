// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompatImpl before API 31 (dead code in CallbackDispatcher): b = clip, c = source.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class f implements e_2 {
    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void j(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // Having no setFlags, this stub always builds content with flags 0.
        return new ContentInfoCompat.Builder(b, c).setLinkUri(linkUri).setExtras(extras).build();
    }
}
