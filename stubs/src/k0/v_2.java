/*
 * UI layer: shrunk name of androidx.fragment.app.Fragment. The real callbacks are routed to the
 * shrunk names the app overrides: onAttach(Context) -> A, onAttach(Activity) -> z,
 * onCreateView -> C, onGetLayoutInflater -> G, onViewCreated -> M, getContext -> n,
 * getDefaultViewModelProviderFactory -> d. Field M is the "called" flag the app's inlined
 * onAttach(Activity) sets (handed on to the real one), field B the manager it was added to.
 */
package k0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public class v_2 extends Fragment implements androidx.lifecycle.e0_2, androidx.lifecycle.i_2 {
    public boolean M;
    public K_2 B;

    @Override
    public void onAttach(Context context) {
        M = false;
        B = K_2.of(getParentFragmentManager());
        A(context);
        if (M) {
            super.onAttach(getActivity());
        }
    }

    public void A(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        z(activity);
    }

    public void z(Activity activity) {
        M = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return C(inflater, container);
    }

    public View C(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return G(savedInstanceState);
    }

    public LayoutInflater G(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        M(view);
    }

    public void M(View view) {
    }

    @Override
    public Context getContext() {
        return n();
    }

    public Context n() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    public ViewModelProvider.Factory d() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final CreationExtras e() {
        return getDefaultViewModelCreationExtras();
    }

    @Override
    public final ViewModelStore g() {
        return getViewModelStore();
    }

    public final K_2 m() {
        return K_2.of(getParentFragmentManager());
    }

    public final y_2 P() {
        return (y_2) requireActivity();
    }

    public final Context Q() {
        return requireContext();
    }

    public final void U(android.content.Intent intent) {
        startActivity(intent);
    }

    public final Resources q() {
        return getResources();
    }

    public final LifecycleOwner r() {
        return getViewLifecycleOwner();
    }

    public final boolean v() {
        return isHidden();
    }
}
