// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompatImpl (dead code in CallbackDispatcher): j = setLinkUri.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface e_2 {
    void j(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
