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
        String str;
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
                EditText editText = this.activity.inputCode;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        str = StringsKt.trim(text.toString()).toString();
                    } else {
                        str = null;
                    }
                    // A missing Editable becomes the empty string, so the check below covers both
                    // no text and text that StringsKt.trim turns into an empty string.
                    if (str == null) {
                        str = "";
                    }
                    if (str.length() == 0) {
                        this.activity.showError("Enter an activation code");
                        return;
                    } else {
                        this.activity.startLogin(new ActivationCodeLogin(str));
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputCode");
                    throw null;
                }
            case 3:
                EditText editText2 = this.activity.inputUsername;
                if (editText2 != null) {
                    Editable text2 = editText2.getText();
                    String str2 = null;
                    if (text2 != null) {
                        str = StringsKt.trim(text2.toString()).toString();
                    } else {
                        str = null;
                    }
                    if (str == null) {
                        str = "";
                    }
                    EditText editText3 = this.activity.inputPassword;
                    if (editText3 != null) {
                        Editable text3 = editText3.getText();
                        if (text3 != null) {
                            // The password is not passed through the StringsKt.trim step the username
                            // gets, so its text reaches PasswordLogin as read from the field.
                            str2 = text3.toString();
                        }
                        if (str2 == null) {
                            str2 = "";
                        }
                        // Both fields must be non-empty; an empty username or an empty password
                        // shows one shared error and starts no login.
                        if (str.length() == 0 || str2.length() == 0) {
                            this.activity.showError("Username and password are required");
                            return;
                        } else {
                            this.activity.startLogin(new PasswordLogin(str, str2));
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
