/*
 * Default-network callback of a NoInternetBanner (kind 4): each change of the default network's
 * capabilities, or its loss, posts the banner's new visibility to the banner's thread.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.media3.exoplayer.audio.VisibilityRunnable;

import com.selvabex.saas.ui.widgets.NoInternetBanner;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NoInternetBanner banner;
    public final int kind;

    public NetworkStateCallback(NoInternetBanner banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        banner.post(new VisibilityRunnable(1, banner, !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)));
    }

    @Override
    public final void onLost(Network network) {
        banner.post(new VisibilityRunnable(1, banner, true));
    }
}
