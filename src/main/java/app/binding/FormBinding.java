/*
 * Holds the views of one form screen as final fields assigned once in the constructor: three text
 * inputs, two spinners, a switch, two buttons, an option container, and a toolbar with two text
 * views.
 */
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

	public final MaterialButton saveButton;
	public final MaterialButton addOptionButton;
	public final LinearLayout container;
	public final EditText questionInput;
	public final Spinner chapterSpinner;
	public final Spinner typeSpinner;
	public final SwitchCompat enableSwitch;
	public final EditText essayAnswerInput;
	public final EditText analysisInput;
	public final Toolbar toolbar;
	public final TextView titleView;
	public final TextView subtitleView;

	/**
	 * The arguments come in a different order from the fields: addOptionButton comes before
	 * saveButton, and the inputs come as analysis, essay answer, question. Swapping two arguments
	 * of the same type compiles and binds the wrong view. root is not stored.
	 */
	public FormBinding(CoordinatorLayout root, MaterialButton addOptionButton, MaterialButton saveButton, EditText analysisInput, EditText essayAnswerInput, EditText questionInput, LinearLayout container, Spinner chapterSpinner, Spinner typeSpinner, SwitchCompat enableSwitch, Toolbar toolbar, TextView titleView, TextView subtitleView) {
		super();
		this.addOptionButton = addOptionButton;
		this.saveButton = saveButton;
		this.analysisInput = analysisInput;
		this.essayAnswerInput = essayAnswerInput;
		this.questionInput = questionInput;
		this.container = container;
		this.chapterSpinner = chapterSpinner;
		this.typeSpinner = typeSpinner;
		this.enableSwitch = enableSwitch;
		this.toolbar = toolbar;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

}
