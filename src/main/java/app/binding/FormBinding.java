package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

public final class FormBinding {

	public final MaterialButton cancelButton;
	public final MaterialButton confirmButton;
	public final LinearLayout container;
	public final EditText noteInput;
	public final Spinner typeSpinner;
	public final Spinner levelSpinner;
	public final SwitchCompat enableSwitch;
	public final EditText subtitleInput;
	public final EditText titleInput;
	public final Toolbar toolbar;
	public final TextView titleView;
	public final TextView subtitleView;

	/**
	 * The parameter order differs from the field order. The buttons, the text inputs and the
	 * spinners share types, so swapping two arguments still compiles but binds the wrong view.
	 */
	public FormBinding(CoordinatorLayout root, MaterialButton confirmButton, MaterialButton cancelButton, EditText titleInput, EditText subtitleInput, EditText noteInput, LinearLayout container, Spinner typeSpinner, Spinner levelSpinner, SwitchCompat enableSwitch, Toolbar toolbar, TextView titleView, TextView subtitleView) {
		super();
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		this.titleInput = titleInput;
		this.subtitleInput = subtitleInput;
		this.noteInput = noteInput;
		this.container = container;
		this.typeSpinner = typeSpinner;
		this.levelSpinner = levelSpinner;
		this.enableSwitch = enableSwitch;
		this.toolbar = toolbar;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

}
