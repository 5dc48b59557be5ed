package app.ui;

import android.widget.CompoundButton;

import com.tormetia.app.PracticeActivity;

import java.util.List;

/**
 * While enabled, keeps the box showing whether its value is among the selected answers,
 * undoing any toggle by the user.
 */
public final class RestoreCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean enabled;
    public final List selected;
    public final String value;

    public RestoreCheckListener(boolean _enabled, List _selected, String _value) {
        this.enabled = _enabled;
        this.selected = _selected;
        this.value = _value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        List questionTypes = PracticeActivity.QUESTION_TYPES;
        // When enabled, the box is forced back to whether selected contains value, undoing any
        // toggle. setChecked fires again only if the state changes, so this doesn't loop.
        if (this.enabled) {
            button.setChecked(this.selected.contains(this.value));
        }
    }
}
