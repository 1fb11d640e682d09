/*
 * Handles the login screen's buttons, with kind choosing the action: switching between two tab
 * modes, or logging in with an activation code, with a username and password, or with stored
 * credentials. Each login action builds a login object and hands it to startLogin on the activity,
 * while invalid input goes to showError instead.
 */
package app.login;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.auth.ActivationCodeLogin;
import app.auth.PasswordLogin;
import app.auth.StoredLogin;

import com.selvabex.saas.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * One listener instance per button; the kind given at construction is fixed and decides what every
 * click does.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        String input;
        switch (this.kind) {
            case 0:
                int noFlags = LoginActivity.NO_FLAGS;
                this.activity.setTabMode(true);
                return;
            case 1:
                int noFlags2 = LoginActivity.NO_FLAGS;
                this.activity.setTabMode(false);
                return;
            case 2:
                // If the activity's code field has not been set yet, the listener calls Intrinsics.throwUninitializedPropertyAccessException with
                // the field name and then throws NullPointerException through throw null.
                EditText codeField = this.activity.inputCode;
                if (codeField != null) {
                    Editable text = codeField.getText();
                    if (text != null) {
                        input = StringsKt.trim(text.toString()).toString();
                    } else {
                        input = null;
                    }
                    // A missing Editable becomes the empty string, so the check below covers both
                    // no text and text that StringsKt.trim turns into an empty string.
                    if (input == null) {
                        input = "";
                    }
                    if (input.length() == 0) {
                        this.activity.showError("Enter an activation code");
                        return;
                    } else {
                        this.activity.startLogin(new ActivationCodeLogin(input));
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputCode");
                    throw null;
                }
            case 3:
                EditText usernameField = this.activity.inputUsername;
                if (usernameField != null) {
                    Editable usernameText = usernameField.getText();
                    String password = null;
                    if (usernameText != null) {
                        input = StringsKt.trim(usernameText.toString()).toString();
                    } else {
                        input = null;
                    }
                    if (input == null) {
                        input = "";
                    }
                    EditText passwordField = this.activity.inputPassword;
                    if (passwordField != null) {
                        Editable passwordText = passwordField.getText();
                        if (passwordText != null) {
                            // The password is not passed through the StringsKt.trim step the username
                            // gets, so its text reaches PasswordLogin as read from the field.
                            password = passwordText.toString();
                        }
                        if (password == null) {
                            password = "";
                        }
                        // Both fields must be non-empty; an empty username or an empty password
                        // shows one shared error and starts no login.
                        if (input.length() == 0 || password.length() == 0) {
                            this.activity.showError("Username and password are required");
                            return;
                        } else {
                            this.activity.startLogin(new PasswordLogin(input, password));
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputUsername");
                    throw null;
                }
            default:
                int noFlags3 = LoginActivity.NO_FLAGS;
                // Any kind other than 0 to 3 logs in with whatever the activity's storage returns
                // from load(); this branch makes no emptiness check of its own.
                this.activity.startLogin(new StoredLogin(this.activity.getStorage().load()));
                return;
        }
    }
}
