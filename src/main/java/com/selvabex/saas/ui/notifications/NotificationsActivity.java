/*
 * Shows a list of notifications: on creation it sets up a RecyclerView with a
 * NotificationsAdapter, then hands a NotificationsLoader and a NotificationsObserver to BuildersKt.launch, the
 * observer receiving the list, its empty-state view and the adapter. Component wiring is shared
 * through a lazily built hilt.ActivityComponentManager and a hilt.SavedStateHandleHolder holder. The holder's extras field is filled in initOnCreate
 * and cleared in onDestroy, so the holder keeps that value only between those two calls.
 */
package com.selvabex.saas.ui.notifications;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.ActivityMemberInjector;

import app.notifications2.NotificationsAdapter;
import app.notifications2.NotificationsLoader;
import app.notifications2.NotificationsObserver;

import app.throttle.NotificationRepository;

import com.selvabex.saas.R;

import hilt.android.lifecycle.DefaultViewModelFactories;
import com.google.android.material.datepicker.NavigationClickListener;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   public NotificationsActivity() {
      // The injector is registered at construction, ahead of every lifecycle callback.
      this.addOnContextAvailableListener(new ActivityMemberInjector(this, 2));
   }

   public static final int $stable = 0;
   public hilt.SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the unlocked first check in getActivityComponentManager sees a fully built
    * instance published by another thread.
    */
   public volatile hilt.ActivityComponentManager activityComponentManager;
   public NotificationRepository repo;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.getActivityComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Lazily creates the activity component manager, guarded by a lock.
   public final hilt.ActivityComponentManager getActivityComponentManager() {
      if (this.activityComponentManager == null) {
         synchronized (this.componentManagerLock) {
            // Checked again under the lock so two threads that both pass the first check still
            // build only one instance.
            if (this.activityComponentManager == null) {
               this.activityComponentManager = new hilt.ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.activityComponentManager;
   }

   // Runs the base onCreate and hands the creation extras to the holder when the application provides components.
   public final void initOnCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (this.getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = this.getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.savedStateHandleHolder.extras = this.getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Runs first so the base onCreate and the holder setup happen before any view or task is
      // created.
      this.initOnCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notifications);
      this.findViewById(R.id.notificationsBack).setOnClickListener(new NavigationClickListener(this, 3));
      RecyclerView rv = this.findViewById(R.id.notificationsList);
      View emptyState = this.findViewById(R.id.notificationsEmpty);
      NotificationsAdapter adapter = new NotificationsAdapter(NotificationsAdapter.DIFF_CALLBACK);
      rv.setAdapter(adapter);
      rv.setLayoutManager(new LinearLayoutManager(this));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsLoader(this, null));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsObserver(this, emptyState, rv, adapter, null));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      hilt.SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         // Drops the value stored in initOnCreate so the holder no longer keeps it once the
         // activity is destroyed.
         holder.extras = null;
      }

   }
}
