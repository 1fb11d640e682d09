/*
 * The login screen: two tabs, an activation code or a username and password, each with its field
 * and button, and a button that logs in again with the stored credentials. The buttons go through
 * LoginClickListener; startLogin shows the loading state and runs LoginActivationAction, which
 * opens the main screen on success and shows the error otherwise. The constructor registers the
 * injector (kind 0), which fills articleRepository and settingsStore from the app component.
 */
package com.selvabex.saas.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.articles.ArticleRepository;
import app.login.ActivityMemberInjector;
import app.login.LoginActivationAction;
import app.login.LoginClickListener;
import app.login.LoginCredentials;
import app.storage.ContextHolder;
import app.storage.Snapshot;

import com.selvabex.saas.R;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public static final int NO_FLAGS = 0;

    public boolean injected = false;
    public ArticleRepository articleRepository;
    public ContextHolder settingsStore;
    public EditText inputCode;
    public EditText inputUsername;
    public EditText inputPassword;
    private TextView tabCode;
    private TextView tabCredentials;
    private View codePanel;
    private View credentialsPanel;
    private View loading;
    private TextView error;
    private View[] buttons;
    private volatile hilt.ActivityComponentManager componentManager;

    public LoginActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        inputCode = findViewById(R.id.inputCode);
        inputUsername = findViewById(R.id.inputUsername);
        inputPassword = findViewById(R.id.inputPassword);
        tabCode = findViewById(R.id.tabCode);
        tabCredentials = findViewById(R.id.tabCredentials);
        codePanel = findViewById(R.id.codePanel);
        credentialsPanel = findViewById(R.id.credentialsPanel);
        loading = findViewById(R.id.loginLoading);
        error = findViewById(R.id.loginError);
        buttons = new View[] {tabCode, tabCredentials, findViewById(R.id.btnActivate), findViewById(R.id.btnSignIn),
                findViewById(R.id.btnSavedLogin)};
        for (int kind = 0; kind < buttons.length; kind++) {
            buttons[kind].setOnClickListener(new LoginClickListener(this, kind));
        }
        // The saved-login button is offered once this device has logged in: a logout keeps its MAC
        // and serial, by which the panel restores the login (StoredLogin).
        Snapshot stored = getStorage().load();
        boolean hasStored = !stored.macAddress.isEmpty();
        buttons[4].setVisibility(hasStored ? View.VISIBLE : View.GONE);
        setTabMode(!"credentials".equals(stored.activationType));
    }

    /** true shows the activation-code tab, false the username and password tab. */
    public final void setTabMode(boolean codeMode) {
        tabCode.setSelected(codeMode);
        tabCredentials.setSelected(!codeMode);
        codePanel.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        credentialsPanel.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        error.setVisibility(View.GONE);
        (codeMode ? inputCode : inputUsername).requestFocus();
    }

    public final void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    public final void startLogin(LoginCredentials credentials) {
        error.setVisibility(View.GONE);
        setLoadingState(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<Object, Object, Object>) (scope, cont) -> new LoginActivationAction(this, credentials).invoke((Continuation) cont));
    }

    /** While loading, the progress shows and no button takes a second login. */
    public final void setLoadingState(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        for (View button : buttons) {
            button.setEnabled(!isLoading);
        }
    }

    public final ContextHolder getStorage() {
        return settingsStore;
    }

    public final ArticleRepository getAuthService() {
        return articleRepository;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.android.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new hilt.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
