/*
 * Handles every button on the cloud account screen with one listener class, choosing the action
 * from a type fixed at construction. Validation reads the activity's binding inputs and reports
 * problems through showToastRes. Network work is started as coroutines in the activity's lifecycle
 * scope, so it is cancelled with that lifecycle, and it receives the values read at click time.
 * Upload, download and logout go through AuthPrefs for the saved token, and most branches finish
 * by updating the activity's UI or status.
 */
package app.ui;

import android.view.View;

import app.binding.CloudUploadBinding;
import app.api.AuthPrefs;
import com.tormetia.app.CloudUploadActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;

public final class CloudUploadClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 toggles register mode, 2 logs in, 3 registers, 4 sends a code, 5 uploads, 6
     * downloads; any other value logs out.
     */
    public final int type;
    public final CloudUploadActivity activity;

    public CloudUploadClickListener(CloudUploadActivity cloudUploadActivity, int type) {
        this.type = type;
        this.activity = cloudUploadActivity;
    }

    // The type selects which button of the cloud screen was clicked.
    @Override
    public final void onClick(View view) {
        int type = this.type;
        CloudUploadActivity activity = this.activity;
        switch (type) {
            case 0: {
                int i = CloudUploadActivity.NONE;
                activity.finish();
                return;
            }
            case 1:
                // XOR with true flips the flag, so each click switches mode before the UI is
                // redrawn from it.
                activity.isRegisterMode ^= true;
                activity.updateUi();
                return;
            case 2: {
                CloudUploadBinding binding = activity.binding;
                // A null binding makes throw null raise a NullPointerException after the call
                // above; the same check repeats before every later binding read.
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                // The account is trimmed but the password is not, so spaces typed in a
                // password are kept.
                String account = StringsKt.trim(String.valueOf(binding.loginAccountInput.getText())).toString();
                binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String password = String.valueOf(binding.loginPasswordInput.getText());
                // Both fields must be non-empty after the account trim; a password of only spaces
                // still passes because it is not trimmed.
                if (account.length() == 0 || password.length() == 0) {
                    activity.showToastRes(2131755219);
                } else {
                    // setPrimaryEnabled(true) runs before the launch, and the lambda captures the
                    // values read here, so later edits to the fields do not change this request.
                    activity.setPrimaryEnabled(true);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoginCoroutineKt.loginCoroutine(activity, account, password, cont));
                }
                return;
            }
            case 3: {
                CloudUploadBinding binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String account = StringsKt.trim(String.valueOf(binding.usernameInput.getText())).toString();
                binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String name = StringsKt.trim(String.valueOf(binding.emailInput.getText())).toString();
                binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String password = String.valueOf(binding.passwordInput.getText());
                binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String code = StringsKt.trim(String.valueOf(binding.codeInput.getText())).toString();
                // All four fields are required before the length rule is checked, so an empty form
                // shows the missing-field message rather than the length one.
                if (account.length() == 0 || name.length() == 0 || password.length() == 0 || code.length() == 0) {
                    activity.showToastRes(2131755219);
                } else if (password.length() < 4) {
                    activity.showToastRes(2131755223);
                } else {
                    activity.setPrimaryEnabled(true);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RegisterCoroutineKt.registerCoroutine(activity, account, name, password, code, cont));
                }
                return;
            }
            case 4: {
                CloudUploadBinding binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String account = StringsKt.trim(String.valueOf(binding.usernameInput.getText())).toString();
                binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String name = StringsKt.trim(String.valueOf(binding.emailInput.getText())).toString();
                binding = activity.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }
                String password = String.valueOf(binding.passwordInput.getText());
                // Unlike case 3 no code is needed here, but the same empty and minimum-length
                // checks come first.
                if (account.length() == 0 || name.length() == 0 || password.length() == 0) {
                    activity.showToastRes(2131755219);
                } else if (password.length() < 4) {
                    activity.showToastRes(2131755223);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }
                    // The confirmation must equal the password exactly; neither side is trimmed,
                    // so a trailing space in only one of them fails the match.
                    if (!password.equals(String.valueOf(binding.confirmPasswordInput.getText()))) {
                        activity.showToastRes(2131755222);
                    } else {
                        // This branch calls setResendEnabled rather than setPrimaryEnabled before
                        // starting the request.
                        activity.setResendEnabled(true);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SendVerificationCodeCoroutineKt.sendVerificationCodeCoroutine(activity, account, name, password, cont));
                    }
                }
                return;
            }
            case 5: {
                int i = CloudUploadActivity.NONE;
                String token = AuthPrefs.getSavedToken(activity);
                // With no saved token nothing is sent; updateUi alone runs.
                if (token == null) {
                    activity.updateUi();
                } else {
                    // Loading state and status text are set before the upload coroutine is
                    // launched.
                    activity.setLoading(true);
                    String string = activity.getString(2131755233);
                    Q0.g_2.d("getString(...)", string);
                    activity.showStatus(string, false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> UploadCoroutineKt.uploadCoroutine(activity, token, cont));
                }
                return;
            }
            case 6: {
                int i = CloudUploadActivity.NONE;
                String token = AuthPrefs.getSavedToken(activity);
                if (token == null) {
                    // Same token gate as case 5, but the coroutine downloads a snapshot instead of
                    // uploading.
                    activity.updateUi();
                } else {
                    activity.setLoading(true);
                    String string = activity.getString(2131755230);
                    Q0.g_2.d("getString(...)", string);
                    activity.showStatus(string, false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DownloadSnapshotCoroutineKt.downloadSnapshotCoroutine(activity, token, cont));
                }
                return;
            }
            default: {
                int i = CloudUploadActivity.NONE;
                // logout runs before updateUi so the redraw reflects the state left by
                // AuthPrefs.logout.
                AuthPrefs.logout(activity);
                activity.updateUi();
                String string = activity.getString(2131755220);
                Q0.g_2.d("getString(...)", string);
                activity.showStatus(string, false);
                return;
            }
        }
    }
}
