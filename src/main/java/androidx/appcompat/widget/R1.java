package androidx.appcompat.widget;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of ImportExportActivity (layout 2131427361), under the name the activity and its
 * result handler use. The activity fills the fields after looking the views up.
 */
public final class R1 {
    /** 2131231301: name of the file being imported. */
    public TextView a;
    /** 2131230831: export the template. */
    public MaterialButton b;
    /** 2131230833: export a backup. */
    public MaterialButton c;
    /** 2131230847: import a file. */
    public MaterialButton d;
    public ProgressBar e;
    public Toolbar f_2;
    /** 2131231314: status line. */
    public TextView g;

    /** The number is the role of the merged binding class; the activity passes 0. */
    public R1(int role) {
    }
}
