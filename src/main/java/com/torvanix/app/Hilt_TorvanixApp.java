/*
 * Holds one ApplicationComponentManager for the whole process. Its supplier builds the singleton
 * component around an ApplicationContextModule that wraps this Application. hiltInternalInject
 * casts that component to TorvanixApp_GeneratedInjector to fill the app's fields.
 */
package com.torvanix.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hand-written in the shape of the Hilt base class generated for {@code @HiltAndroidApp}: it
 * builds the singleton component and injects TorvanixApp before its onCreate body runs.
 */
public abstract class Hilt_TorvanixApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The manager calls this supplier when the component is first asked for, then reuses the
      // result.
      return DaggerTorvanixApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TorvanixApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns any repeat call into a no-op, so fields are injected once per application
    // object.
    if (!injected) {
      injected = true;
      ((TorvanixApp_GeneratedInjector) generatedComponent()).injectTorvanixApp(UnsafeCasts.<TorvanixApp>unsafeCast(this));
    }
  }
}
