/*
 * Builds ExpiringValueFactory instances for Dagger. Each build takes an application coroutine
 * scope and a clock from the providers given at construction.
 */
package com.stripe.cots.common;

import com.stripe.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ExpiringValueFactory_Factory implements Factory<ExpiringValueFactory> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<Clock> clockProvider;

  public ExpiringValueFactory_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<Clock> clockProvider) {
    this.appScopeProvider = appScopeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ExpiringValueFactory get() {
    // Each call asks both providers again and builds a new instance. The scope is fetched before
    // the clock.
    return newInstance(appScopeProvider.get(), clockProvider.get());
  }

  public static ExpiringValueFactory_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<Clock> clockProvider) {
    return new ExpiringValueFactory_Factory(appScopeProvider, clockProvider);
  }

  /**
   * Lets callers that already hold a scope and a clock build the factory directly, with no
   * providers.
   */
  public static ExpiringValueFactory newInstance(CoroutineScope appScope, Clock clock) {
    return new ExpiringValueFactory(appScope, clock);
  }
}
