/*
 * Handles the wrong-answer book's buttons: type 0 closes the screen, any other value starts a
 * practice run over the subject's wrong questions.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tormetia.app.PracticeActivity;
import com.tormetia.app.WrongBookActivity;

public final class WrongBookClickListener implements View.OnClickListener {
    public final int type;
    public final WrongBookActivity activity;

    public WrongBookClickListener(WrongBookActivity wrongBookActivity, int type) {
        this.type = type;
        this.activity = wrongBookActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        WrongBookActivity wrongBookActivity = this.activity;
        switch (i) {
            case 0:
                int i1 = WrongBookActivity.DEFAULT_VALUE;
                wrongBookActivity.finish();
                return;
            default:
                // With no wrong questions a toast is shown and no practice screen starts.
                if (wrongBookActivity.wrongQuestions.isEmpty()) {
                    Toast.makeText(wrongBookActivity, 2131755147, 0).show();
                    return;
                }
                CharSequence charSequenceExtra = wrongBookActivity.getIntent().getStringExtra("subject_name");
                if (charSequenceExtra == null) {
                    // A missing subject name becomes empty, so the title then starts with the
                    // separator, " · ", followed by the suffix string.
                    charSequenceExtra = "";
                }
                Intent intent = new Intent(wrongBookActivity, (Class<?>) PracticeActivity.class);
                intent.putExtra("wrong_subject_id", wrongBookActivity.subjectId);
                // Title example: subject "Math" gives "Math · " plus the string resource text.
                intent.putExtra("chapter_name", ((Object) charSequenceExtra) + " · " + wrongBookActivity.getString(2131755377));
                intent.putExtra("mode", 0);
                wrongBookActivity.startActivity(intent);
                return;
        }
    }
}
