/*
 * The builder takes the application context module, and the component builds its providers from
 * it. The handler factory receives the context provider together with the installation id
 * provider, and each requestHandler call goes through the handler provider's get.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import com.stripe.cots.aidlservice.CotsServiceRequestHandler;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The simulated service's component in Dagger's generated shape: the application's context module gives the
 * Context, SimulatedCotsServiceModule the installation id (once per component) and the request handler.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSimulatedCotsComponent {
  private DaggerSimulatedCotsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder module(Object applicationContextModule) {
      // checkNotNull runs before the cast, so null fails there; an argument of any other type then
      // fails the cast with a ClassCastException.
      this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SimulatedCotsComponent build() {
      // Calling build without a prior module call fails here, since the field is still null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SimulatedCotsComponentImpl(applicationContextModule);
    }
  }

  private static final class SimulatedCotsComponentImpl implements SimulatedCotsComponent {
    private final Provider<Context> provideContextProvider;

    private final Provider<String> provideInstallationUuidProvider;

    private final Provider<CotsServiceRequestHandler> provideCotsServiceRequestHandlerProvider;

    private SimulatedCotsComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      // DoubleCheck memoises the factory with locking, so concurrent first calls still yield a
      // single id.
      this.provideInstallationUuidProvider = DoubleCheck.provider((Provider) SimulatedCotsServiceModule_ProvideInstallationUuidFactory.create());
      // The factory is given the providers rather than their values, so the context and id are
      // fetched only when a handler is made.
      this.provideCotsServiceRequestHandlerProvider = SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory.create(provideContextProvider, provideInstallationUuidProvider);
    }

    @Override
    public Object requestHandler() {
      return provideCotsServiceRequestHandlerProvider.get();
    }
  }
}
