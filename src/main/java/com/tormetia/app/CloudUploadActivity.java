/*
 * Runs the cloud account screen, where the user signs in or registers, sees the cloud status and
 * starts snapshot restores. onCreate inflates the layout, requires every view in a fixed order,
 * builds the binding and wires eight controls to CloudUploadClickListener, each with its own
 * index. Whether a saved token exists in AuthPrefs decides, in updateUi, between the logged-out
 * forms and the logged-in panel. handleLoginResponse writes the token and username from an
 * ApiResult into those same prefs and then calls updateUi again. Network work runs in coroutines
 * launched in the activity's lifecycle scope, and setLoading and showStatus report their progress
 * on screen.
 */
package com.tormetia.app;

import app.api.ApiResult;
import app.api.AuthPrefs;
import app.binding.CloudUploadBinding;
import app.ui.CloudUploadClickListener;
import app.ui.CloudUploadStatusLoader;
import app.ui.RestoreSnapshotCoroutine;

import views.ViewFinder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

/**
 * Every instance method here reads binding, so none of them may run before onCreate has finished
 * and assigned it.
 */
public final class CloudUploadActivity extends AppCompatActivity {
    /**
     * Used as the Toast duration in showToastRes; 0 has the same value as Toast.LENGTH_SHORT, so
     * both toast methods show for the same length of time.
     */
    public static final int NONE = 0;
    /**
     * Set once in onCreate, and only after every required view was found; until then it is null,
     * and any method that reads it would throw a NullPointerException.
     */
    public CloudUploadBinding binding;
    /**
     * Read by updateUi only on the logged-out path, where it picks the register form over the
     * login form; because it starts false, the login form shows first.
     */
    public boolean isRegisterMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached; it becomes the content view only
        // after every required child has been found.
        View rootView = getLayoutInflater().inflate(2131427357, null, false);
        // Holds the resource ID of the lookup in progress, so that when a lookup returns null the
        // exception after the chain can name exactly that view.
        int id = 2131230834;
        // Each lookup runs only if the previous one found its view, so the first null stops the
        // chain and control drops straight to the throw at the end of the method.
        MaterialButton helpButton = (MaterialButton) ViewFinder.findChildViewById(2131230834, rootView);
        if (helpButton != null) {
            id = 2131230835;
            MaterialButton skipButton = (MaterialButton) ViewFinder.findChildViewById(2131230835, rootView);
            if (skipButton != null) {
                id = 2131230840;
                MaterialButton registerButton = (MaterialButton) ViewFinder.findChildViewById(2131230840, rootView);
                if (registerButton != null) {
                    id = 2131230842;
                    MaterialButton saveButton = (MaterialButton) ViewFinder.findChildViewById(2131230842, rootView);
                    if (saveButton != null) {
                        id = 2131230850;
                        MaterialButton logoutButton = (MaterialButton) ViewFinder.findChildViewById(2131230850, rootView);
                        if (logoutButton != null) {
                            id = 2131230854;
                            MaterialButton uploadButton = (MaterialButton) ViewFinder.findChildViewById(2131230854, rootView);
                            if (uploadButton != null) {
                                id = 2131230949;
                                TextInputEditText emailInput = (TextInputEditText) ViewFinder.findChildViewById(2131230949, rootView);
                                if (emailInput != null) {
                                    id = 2131230950;
                                    TextInputEditText registerEmailInput = (TextInputEditText) ViewFinder.findChildViewById(2131230950, rootView);
                                    if (registerEmailInput != null) {
                                        id = 2131230953;
                                        TextInputEditText passwordInput = (TextInputEditText) ViewFinder.findChildViewById(2131230953, rootView);
                                        if (passwordInput != null) {
                                            id = 2131230954;
                                            TextInputEditText codeInput = (TextInputEditText) ViewFinder.findChildViewById(2131230954, rootView);
                                            if (codeInput != null) {
                                                id = 2131230955;
                                                TextInputEditText otpInput = (TextInputEditText) ViewFinder.findChildViewById(2131230955, rootView);
                                                if (otpInput != null) {
                                                    id = 2131230956;
                                                    TextInputEditText usernameReadonly = (TextInputEditText) ViewFinder.findChildViewById(2131230956, rootView);
                                                    if (usernameReadonly != null) {
                                                        id = 2131230957;
                                                        TextInputEditText registerPassword = (TextInputEditText) ViewFinder.findChildViewById(2131230957, rootView);
                                                        if (registerPassword != null) {
                                                            id = 2131231130;
                                                            LinearLayout modeLayout = (LinearLayout) ViewFinder.findChildViewById(2131231130, rootView);
                                                            if (modeLayout != null) {
                                                                id = 2131231131;
                                                                LinearLayout loginLayout = (LinearLayout) ViewFinder.findChildViewById(2131231131, rootView);
                                                                if (loginLayout != null) {
                                                                    id = 2131231132;
                                                                    LinearLayout registerLayout = (LinearLayout) ViewFinder.findChildViewById(2131231132, rootView);
                                                                    if (registerLayout != null) {
                                                                        id = 2131231133;
                                                                        LinearLayout loggedLayout = (LinearLayout) ViewFinder.findChildViewById(2131231133, rootView);
                                                                        if (loggedLayout != null) {
                                                                            id = 2131231149;
                                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(2131231149, rootView);
                                                                            if (progressBar != null) {
                                                                                id = 2131231273;
                                                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(2131231273, rootView);
                                                                                if (toolbar != null) {
                                                                                    id = 2131231288;
                                                                                    TextView title = (TextView) ViewFinder.findChildViewById(2131231288, rootView);
                                                                                    if (title != null) {
                                                                                        id = 2131231304;
                                                                                        TextView usernameText = (TextView) ViewFinder.findChildViewById(2131231304, rootView);
                                                                                        if (usernameText != null) {
                                                                                            id = 2131231305;
                                                                                            TextView statusText = (TextView) ViewFinder.findChildViewById(2131231305, rootView);
                                                                                            if (statusText != null) {
                                                                                                id = 2131231314;
                                                                                                TextView hintText = (TextView) ViewFinder.findChildViewById(2131231314, rootView);
                                                                                                if (hintText != null) {
                                                                                                    id = 2131231319;
                                                                                                    TextView loggedHint = (TextView) ViewFinder.findChildViewById(2131231319, rootView);
                                                                                                    if (loggedHint != null) {
                                                                                                        // The root of the inflated layout must be a
                                                                                                        // CoordinatorLayout; any other root makes this cast
                                                                                                        // throw a ClassCastException.
                                                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                                                                        // The views are passed by position, so this argument
                                                                                                        // order must match the parameter order of the
                                                                                                        // CloudUploadBinding constructor exactly.
                                                                                                        binding = new CloudUploadBinding(
                                                                                                                coordinatorLayout,
                                                                                                                helpButton, skipButton, registerButton, saveButton,
                                                                                                                logoutButton, uploadButton, emailInput, registerEmailInput,
                                                                                                                passwordInput, codeInput, otpInput, usernameReadonly,
                                                                                                                registerPassword, modeLayout, loginLayout, registerLayout,
                                                                                                                loggedLayout, progressBar, toolbar, title, usernameText,
                                                                                                                statusText, hintText, loggedHint
                                                                                                        );
                                                                                                        // The inflated root becomes the content view only
                                                                                                        // here, after every lookup has succeeded, so the
                                                                                                        // screen is never shown with a missing view.
                                                                                                        setContentView(coordinatorLayout);

                                                                                                        // The toolbar must be installed as the action bar
                                                                                                        // before getSupportActionBar can return it; the null
                                                                                                        // check skips the up arrow if no action bar is
                                                                                                        // present.
                                                                                                        setSupportActionBar(binding.toolbar);
                                                                                                        if (getSupportActionBar() != null) {
                                                                                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                                        }
                                                                                                        // The second argument selects which action the
                                                                                                        // shared listener class runs, so each control gets a
                                                                                                        // distinct index from 0 to 7 and these indices must
                                                                                                        // stay in step with that class.
                                                                                                        binding.toolbar.setNavigationOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 0)
                                                                                                        );
                                                                                                        binding.modeToggleText.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 1)
                                                                                                        );
                                                                                                        binding.loginButton.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 2)
                                                                                                        );
                                                                                                        binding.registerButton.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 3)
                                                                                                        );
                                                                                                        binding.sendCodeButton.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 4)
                                                                                                        );
                                                                                                        binding.uploadButton.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 5)
                                                                                                        );
                                                                                                        binding.restoreButton.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 6)
                                                                                                        );
                                                                                                        binding.logoutButton.setOnClickListener(
                                                                                                                new CloudUploadClickListener(this, 7)
                                                                                                        );
                                                                                                        // Returning here is the only way out when every view
                                                                                                        // was found; falling past the nested blocks means
                                                                                                        // some lookup failed.
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first view that was not found. For example, if the email
        // field is absent, id was last set to 2131230949, and the message carries that resource's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }

    /**
     * Calls updateUi each time the activity returns to the foreground, so a login or logout done
     * elsewhere is reflected on screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateUi();
    }

    public final void updateUi() {
        // Any non-null saved token counts as logged in; this check does not contact the server.
        boolean loggedIn = AuthPrefs.getSavedToken(this) != null;

        // The two panels are always set opposite to each other, so exactly one of them is visible.
        binding.loggedOutLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        binding.loggedInLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Every refresh hides the status line; only a later showStatus call makes it visible
        // again.
        binding.statusText.setVisibility(View.GONE);
        if (loggedIn) {
            // Reads the same prefs object that handleLoginResponse writes "username" into, and
            // falls back to an empty string when no name is stored.
            String savedUsername = AuthPrefs.getPrefs(this).getString("username", "");
            // The null check keeps the literal "null" out of the formatted text if getString
            // returns null.
            binding.usernameText.setText(
                    getString(2131755095, savedUsername != null ? savedUsername : "")
            );
            // On the logged-in path the form is reset, which also starts a fresh load of the cloud
            // status.
            resetForm();
        } else {
            // Only one of the login and register layouts is shown, and the toggle text names the
            // mode the user would switch to.
            binding.loginLayout.setVisibility(isRegisterMode ? View.GONE : View.VISIBLE);
            binding.registerLayout.setVisibility(isRegisterMode ? View.VISIBLE : View.GONE);
            binding.modeToggleText.setText(isRegisterMode ? R.string.mode_to_login : R.string.mode_to_register);
        }
    }

    /**
     * The caller's arguments are passed to the coroutine in a different order (clearExisting,
     * bankJson, examJson), so any change to either signature must keep the two in step.
     */
    public final void restoreSnapshot(String bankJson, String examJson, boolean clearExisting) {
        // Disables upload and restore before the request starts, so a second tap cannot start another
        // sync while this one runs.
        setLoading(true);
        // The progress message is shown with success set to false, so it appears in the error
        // colour until the coroutine posts a new status.
        String syncMessage = getString(2131755230);
        showStatus(syncMessage, false);

        // Runs in the activity's lifecycle scope, so the request is cancelled if the activity is
        // destroyed. It starts at once, in the scope's own context.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, cont) -> RestoreSnapshotCoroutine.restoreSnapshotCoroutine(this, clearExisting, bankJson, examJson, cont)
        );
    }

    /**
     * Shows a loading placeholder and clears the old cloud status first, so stale text is not left
     * on screen while the loader coroutine runs.
     */
    public final void resetForm() {
        binding.localCountsText.setText(getString(R.string.cloud_status_loading));
        binding.cloudStatusText.setText("");

        // The loader gets this activity and can update its views; because it runs in the lifecycle
        // scope, it is cancelled if the activity is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, cont) -> CloudUploadStatusLoader.loadCloudUploadStatus(this, cont)
        );
    }

    /**
     * Upload and restore are disabled together while loading and re-enabled together after.
     */
    public final void setLoading(boolean loading) {
        // The progress bar is visible exactly while upload and restore are disabled.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.uploadButton.setEnabled(!loading);
        binding.restoreButton.setEnabled(!loading);
    }

    /**
     * registerButton's enabled state is also written by setResendEnabled, so whichever of the two
     * methods runs last decides its final state.
     */
    public final void setPrimaryEnabled(boolean enabled) {
        binding.loginButton.setEnabled(!enabled);
        binding.registerButton.setEnabled(!enabled);
    }

    /**
     * Both branches below key off the same flag: the first decides whether to restore the default
     * label, the second sets the other label.
     */
    public final void setResendEnabled(boolean enabled) {
        binding.sendCodeButton.setEnabled(!enabled);
        binding.registerButton.setEnabled(!enabled);
        // Trace: with enabled false and plain button text, the default label 2131755072 is set and
        // the method returns; with enabled false and text containing the countdown marker, the
        // label is left as it is; with enabled true, label 2131755073 is set.
        if (!enabled) {
            // Restore the default label unless a resend countdown is showing
            CharSequence buttonText = binding.sendCodeButton.getText();
            // The match is case-sensitive (ignoreCase false), and null text counts as no marker,
            // so the default label is restored.
            boolean hasResent = buttonText != null &&
                    StringsKt.contains(buttonText, "后重发", false);
            if (!hasResent) {
                binding.sendCodeButton.setText(2131755072);
                return;
            }
        }
        // Reached either with enabled true, or with enabled false while the countdown marker is
        // showing; in the second case nothing changes.
        if (enabled) {
            binding.sendCodeButton.setText(2131755073);
        }
    }

    /**
     * success only picks the text colour; both cases make the status line visible.
     */
    public final void showStatus(String message, boolean success) {
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(message);
        binding.statusText.setTextColor(
                getColor(success ? R.color.success : R.color.error)
        );
    }

    /**
     * Shows free text, such as a server message, as a short toast.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource ID, so messages defined in resources need no getString call at the
     * call site.
     */
    public final void showToastRes(int resId) {
        Toast.makeText(
                this,
                resId,
                NONE
        ).show();
    }

    /**
     * The method is static and takes the activity explicitly, so it can be called from code that
     * holds only a reference to the activity, such as a coroutine.
     */
    public static final void handleLoginResponse(
            CloudUploadActivity activity,
            ApiResult response,
            String username
    ) {

        // If data is null, both lookups below are skipped, the token stays null and the failure
        // toast is shown.
        JsonObject data = response.data;
        String token = null;
        if (data != null) {
            // Checking has before get limits the token read to responses that actually contain the
            // key; with no "token" key, the token stays null.
            JsonObject tokenHolder = data.has("token") ? data : null;
            if (tokenHolder != null) {
                // A JSON null counts as no token. Under Gson, an object under "token" makes
                // getAsString throw.
                JsonElement tokenElement = tokenHolder.get("token");
                token = tokenElement != null && !tokenElement.isJsonNull() ? tokenElement.getAsString() : null;
            }
        }
        // A username returned by the server replaces the one that was entered
        if (data != null) {
            // Reuses data as a holder in the same way; with no "username" key, the entered
            // username is kept.
            data = data.has("username") ? data : null;
            if (data != null) {
                JsonElement usernameElement = data.get("username");
                if (usernameElement != null && !usernameElement.isJsonNull()) {
                    String returnedUsername = usernameElement.getAsString();
                    // Only a non-null string from the server replaces the entered name; a JSON
                    // null leaves the entered name in place.
                    if (returnedUsername != null) {
                        username = returnedUsername;
                    }
                }
            }
        }

        // A missing or empty token stops here with an error toast, so nothing is written to prefs
        // and the screen stays logged out.
        if (token == null || token.length() == 0) {
            activity.showToastRes(2131755218);
            return;
        }

        // The token and the username are written in one editor, so both are applied together.
        SharedPreferences.Editor editor =
                AuthPrefs.getPrefs(activity).edit();

        editor.putString("jwt_token", token);
        editor.putString("username", username);
        // apply updates the in-memory prefs right away and writes to disk in the background, so
        // the username read in updateUi on the next line already sees the new value.
        editor.apply();

        // The success toast shows the server's own message text rather than a string resource.
        activity.showToast(response.msg);
        // updateUi reads the saved state again, which switches the screen to the logged-in panel
        // and starts the cloud status load.
        activity.updateUi();
    }
}
