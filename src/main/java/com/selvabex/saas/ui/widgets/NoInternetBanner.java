/*
 * Shows a banner while the device's default network lacks internet capability. The view starts
 * hidden. Attaching to a window registers a default-network callback and checks the current
 * network once. Detaching unregisters that same callback. The networkCallback field holds it
 * between the two, so every registration has a matching unregistration.
 */
package com.selvabex.saas.ui.widgets;

import androidx.core.content.ContextCompat;

import network.NetworkStateCallback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.audio.VisibilityRunnable;

import com.selvabex.saas.R;

/**
 * Banner shown while the default network has no internet capability.
 */
public final class NoInternetBanner extends FrameLayout {

    @Nullable
    public NetworkStateCallback networkCallback;

    public NoInternetBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_no_internet_banner, this, true);
        // Hidden until the first state check says otherwise.
        setVisibility(GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConnectivityManager cm = ContextCompat.getSystemService(
                getContext(), ConnectivityManager.class);
        // Without a ConnectivityManager no callback is registered, and the banner stays hidden.
        if (cm == null) return;

        NetworkStateCallback cb = new NetworkStateCallback(this, 4);
        cm.registerDefaultNetworkCallback(cb);
        // The callback is stored so onDetachedFromWindow can unregister the exact instance that
        // was registered.
        networkCallback = cb;

        // Initialize state
        Network active = cm.getActiveNetwork();
        android.net.NetworkCapabilities caps = active != null
                ? cm.getNetworkCapabilities(active) : null;
        // No active network, or no capabilities for it, counts as no internet.
        boolean hasInternet = caps != null
                && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The first result is posted to this view's message queue rather than applied in place;
        // the flag passed is true when internet is missing.
        post(new VisibilityRunnable(1, this, !hasInternet));
    }

    @Override
    public final void onDetachedFromWindow() {
        ConnectivityManager cm = ContextCompat.getSystemService(
                getContext(), ConnectivityManager.class);
        NetworkStateCallback cb = networkCallback;
        if (cb != null && cm != null) {
            // Unregisters only when both exist. A detach that follows a failed attach does nothing
            // here.
            cm.unregisterNetworkCallback(cb);
        }
        networkCallback = null;
        super.onDetachedFromWindow();
    }
}
