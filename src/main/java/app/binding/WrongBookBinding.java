package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the wrong book screen. WrongBookActivity fills the fields one by one after inflating.
 */
public final class WrongBookBinding {

	public Toolbar toolbar;
	public RecyclerView list;
	public TextView emptyState;
	public MaterialButton btnStartPractice;

}
