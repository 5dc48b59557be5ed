/*
 * Handles the positive button of several confirmation and input dialogs. kind selects the action,
 * and target and payload hold its two inputs, whose types change with the kind. Kinds 0, 1, 3 and
 * 5 launch a coroutine job in an activity's lifecycle scope, so the job is cancelled if that
 * activity is destroyed. Kind 2 and the default branch read and trim a name from an EditText
 * before launching. Kind 4 reads four counts and starts PracticeActivity directly.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.tormetia.app.ClearedExamHistoryActivity;
import com.tormetia.app.MainActivity;
import com.tormetia.app.PracticeActivity;
import com.tormetia.app.QuestionManageActivity;
import com.tormetia.app.SubjectActivity;
import app.binding.CardBinding;
import com.tormetia.app.data.ChapterWithCounts;
import com.tormetia.app.data.ExamRecord;
import com.tormetia.app.data.QuestionWithChapter;
import com.tormetia.app.data.SubjectWithCounts;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, and any value other than 0 to 5 runs the default branch.
     */
    public final int kind;
    /**
     * target and payload are cast per kind in onClick, so if a kind is paired with the wrong
     * object types, it fails there with ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public DialogClickHandler(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            case 0: {
                final ClearedExamHistoryActivity clearedExamHistory = (ClearedExamHistoryActivity) this.target;
                final ExamRecord record = (ExamRecord) this.payload;
                final int defaultValue = ClearedExamHistoryActivity.DEFAULT_VALUE;
                // Kind 0 passes the chosen ExamRecord to examRestoreJob. launch returns at once,
                // so onClick finishes before the job does.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(clearedExamHistory), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ExamRestoreJobKt.examRestoreJob(clearedExamHistory, record, cont));
                return;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity) this.target;
                final SubjectWithCounts subjectWithCounts = (SubjectWithCounts) this.payload;
                final int defaultValue = MainActivity.DEFAULT_VALUE;
                // Kind 1 deletes the chosen subject through deleteSubjectCoroutine in
                // MainActivity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DeleteSubjectCoroutineKt.deleteSubjectCoroutine(mainActivity, subjectWithCounts, cont));
                return;
            }
            case 2: {
                final EditText editText = (EditText) this.target;
                final MainActivity mainActivity2 = (MainActivity) this.payload;
                final int defaultValue2 = MainActivity.DEFAULT_VALUE;
                // The typed name is trimmed first. Only a non-empty result starts
                // addSubjectAndRefreshCoroutine.
                final String string = StringsKt.trim(editText.getText().toString()).toString();
                // A name of only spaces trims to an empty string. It gets a short toast, and no
                // coroutine starts.
                if (string.length() == 0) {
                    Toast.makeText(mainActivity2, 2131755264, 0).show();
                    return;
                }
                // The trimmed name is what gets passed on, so typing " Math " adds "Math".
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AddSubjectAndRefreshCoroutineKt.addSubjectAndRefreshCoroutine(mainActivity2, string, cont));
                return;
            }
            case 3: {
                final QuestionManageActivity questionManageActivity = (QuestionManageActivity) this.target;
                final QuestionWithChapter questionWithChapter = (QuestionWithChapter) this.payload;
                final int defaultMode = QuestionManageActivity.DEFAULT_MODE;
                // Kind 3 deletes the given question through deleteQuestionAndRefreshTask in
                // QuestionManageActivity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(questionManageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DeleteQuestionAndRefreshTaskKt.deleteQuestionAndRefreshTask(questionManageActivity, questionWithChapter, cont));
                return;
            }
            case 4: {
                final CardBinding binding = (CardBinding) this.target;
                final SubjectActivity subjectActivity = (SubjectActivity) this.payload;
                final int defaultMode2 = SubjectActivity.DEFAULT_MODE;
                // The fields map as label to single, secondCard to multiple, firstCard to
                // judge and root to essay. Keep this order in step with the layout.
                final Integer singleCount = StringsKt.toIntOrNull(((EditText) binding.label).getText().toString());
                // An empty field or one that is not a whole number, such as "" or "3a", counts as
                // 0. A signed entry such as "-2" parses and is kept as is.
                int intValue;
                if (singleCount != null) {
                    intValue = singleCount;
                }
                else {
                    intValue = 0;
                }
                final Integer multipleCount = StringsKt.toIntOrNull(((EditText) binding.secondCard).getText().toString());
                int intValue2;
                if (multipleCount != null) {
                    intValue2 = multipleCount;
                }
                else {
                    intValue2 = 0;
                }
                final Integer judgeCount = StringsKt.toIntOrNull(((EditText) binding.firstCard).getText().toString());
                int intValue3;
                if (judgeCount != null) {
                    intValue3 = judgeCount;
                }
                else {
                    intValue3 = 0;
                }
                final Integer essayCount = StringsKt.toIntOrNull(((EditText) binding.root).getText().toString());
                int intValue4;
                if (essayCount != null) {
                    intValue4 = essayCount;
                }
                else {
                    intValue4 = 0;
                }
                // Only a zero total is refused with a toast. For example, entries 5, 0, 0 and 0
                // sum to 5 and go on to the practice screen.
                if (intValue + intValue2 + intValue3 + intValue4 == 0) {
                    Toast.makeText(subjectActivity, 2131755243, 0).show();
                    return;
                }
                // The chapter name for the practice screen comes from the toolbar title in the
                // activity's own binding. Reading it before that binding is set raises the
                // uninitialized-property error.
                final CardBinding activityBinding = subjectActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String string2 = ((Toolbar) activityBinding.root).getTitle().toString();
                // The extras carry the subject id, the title, mode 1 and the four counts under
                // plain string keys. A key renamed here no longer reaches PracticeActivity under
                // its old name.
                final Intent intent = new Intent(subjectActivity, PracticeActivity.class);
                intent.putExtra("subject_exam_id", subjectActivity.subjectId);
                intent.putExtra("chapter_name", string2);
                intent.putExtra("mode", 1);
                intent.putExtra("exam_count_single", intValue);
                intent.putExtra("exam_count_multiple", intValue2);
                intent.putExtra("exam_count_judge", intValue3);
                intent.putExtra("exam_count_essay", intValue4);
                subjectActivity.startActivity(intent);
                return;
            }
            case 5: {
                final SubjectActivity subjectActivity2 = (SubjectActivity) this.target;
                final ChapterWithCounts chapterWithCounts = (ChapterWithCounts) this.payload;
                final int defaultMode3 = SubjectActivity.DEFAULT_MODE;
                // Kind 5 comes from ChapterActionHandler's confirmation dialog and deletes that
                // chapter in the activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(subjectActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DeleteChapterAndReloadJob(subjectActivity2, chapterWithCounts).run(cont));
                return;
            }
            // Kind 6, built by SubjectClickListener: the same empty-name check as kind 2, but it
            // runs AddChapterAndReloadJob.
            default: {
                final EditText editText2 = (EditText) this.target;
                final SubjectActivity subjectActivity3 = (SubjectActivity) this.payload;
                final int defaultMode4 = SubjectActivity.DEFAULT_MODE;
                // The name is trimmed as in kind 2, so " Ch 1 " is passed as "Ch 1" and a blank
                // entry only shows the toast.
                final String string3 = StringsKt.trim(editText2.getText().toString()).toString();
                if (string3.length() == 0) {
                    Toast.makeText(subjectActivity3, 2131755264, 0).show();
                    return;
                }
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(subjectActivity3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AddChapterAndReloadJob(subjectActivity3, string3).run(cont));
                return;
            }
        }
    }
}
