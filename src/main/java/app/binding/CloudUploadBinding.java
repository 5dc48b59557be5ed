package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the cloud backup screen (layout activity_cloud_upload). The constructor takes the views
 * in the order CloudUploadActivity looks them up (ascending ids); the field names say what each
 * one does.
 */
public final class CloudUploadBinding {

    public final CoordinatorLayout root;
    /** Logs in with the login form. */
    public final MaterialButton loginButton;
    /** Logs out. */
    public final MaterialButton logoutButton;
    /** Registers with the e-mail code. */
    public final MaterialButton registerButton;
    /** Downloads the cloud snapshot and restores it. */
    public final MaterialButton restoreButton;
    /** Sends the e-mail code. */
    public final MaterialButton sendCodeButton;
    /** Uploads a snapshot. */
    public final MaterialButton uploadButton;
    public final TextInputEditText loginAccountInput;
    public final TextInputEditText loginPasswordInput;
    public final TextInputEditText codeInput;
    public final TextInputEditText confirmPasswordInput;
    /** Register form: the e-mail address (second argument of register and send-code). */
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    /** Register form: the user name (first argument of register and send-code). */
    public final TextInputEditText usernameInput;
    /** Shown while logged out: the mode toggle and the two forms. */
    public final LinearLayout loggedOutLayout;
    /** Login form. */
    public final LinearLayout loginLayout;
    /** Register form. */
    public final LinearLayout registerLayout;
    public final LinearLayout loggedInLayout;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /** Switches between the login and the register form. */
    public final TextView modeToggleText;
    public final TextView usernameText;
    /** The cloud snapshot's date and counts. */
    public final TextView cloudStatusText;
    /** The status line of showStatus. */
    public final TextView statusText;
    /** The local question and exam record counts. */
    public final TextView localCountsText;

    public CloudUploadBinding(CoordinatorLayout root,
            MaterialButton loginButton, MaterialButton logoutButton, MaterialButton registerButton,
            MaterialButton restoreButton, MaterialButton sendCodeButton, MaterialButton uploadButton,
            TextInputEditText loginAccountInput, TextInputEditText loginPasswordInput, TextInputEditText codeInput,
            TextInputEditText confirmPasswordInput, TextInputEditText emailInput, TextInputEditText passwordInput,
            TextInputEditText usernameInput, LinearLayout loggedOutLayout, LinearLayout loginLayout,
            LinearLayout registerLayout, LinearLayout loggedInLayout, ProgressBar progressBar, Toolbar toolbar,
            TextView modeToggleText, TextView usernameText, TextView cloudStatusText, TextView statusText,
            TextView localCountsText) {
        this.root = root;
        this.loginButton = loginButton;
        this.logoutButton = logoutButton;
        this.registerButton = registerButton;
        this.restoreButton = restoreButton;
        this.sendCodeButton = sendCodeButton;
        this.uploadButton = uploadButton;
        this.loginAccountInput = loginAccountInput;
        this.loginPasswordInput = loginPasswordInput;
        this.codeInput = codeInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.loggedOutLayout = loggedOutLayout;
        this.loginLayout = loginLayout;
        this.registerLayout = registerLayout;
        this.loggedInLayout = loggedInLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.modeToggleText = modeToggleText;
        this.usernameText = usernameText;
        this.cloudStatusText = cloudStatusText;
        this.statusText = statusText;
        this.localCountsText = localCountsText;
    }
}
