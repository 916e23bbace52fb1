/*
 * Supplies a PreFlightKeyGenerator from an application Context, BuildValues, a
 * StrongBoxEnforcement setting and a logger factory. Unlike the singleton-backed modules, it keeps
 * a CotsModule instance given at construction and calls providePreFlightKeyGenerator on that
 * instance. The generator can therefore depend on the state of that particular module object.
 * get() resolves the four providers afresh and forwards them, together with the module, to the
 * static method, which callers can also use directly.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.core.device.BuildValues;
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator;
import com.stripe.cots.common.compatibility.StrongBoxEnforcement;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CotsModule_ProvidePreFlightKeyGeneratorFactory implements Factory<PreFlightKeyGenerator> {
  /**
   * Held for the factory's whole lifetime and passed as the receiver on every get(); it is never
   * replaced.
   */
  private final CotsModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BuildValues> buildValuesProvider;

  private final Provider<StrongBoxEnforcement> strongBoxEnforcementProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public CotsModule_ProvidePreFlightKeyGeneratorFactory(CotsModule module,
      Provider<Context> applicationContextProvider, Provider<BuildValues> buildValuesProvider,
      Provider<StrongBoxEnforcement> strongBoxEnforcementProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.buildValuesProvider = buildValuesProvider;
    this.strongBoxEnforcementProvider = strongBoxEnforcementProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PreFlightKeyGenerator get() {
    return providePreFlightKeyGenerator(module, applicationContextProvider.get(), buildValuesProvider.get(), strongBoxEnforcementProvider.get(), loggerFactoryProvider.get());
  }

  public static CotsModule_ProvidePreFlightKeyGeneratorFactory create(CotsModule module,
      Provider<Context> applicationContextProvider, Provider<BuildValues> buildValuesProvider,
      Provider<StrongBoxEnforcement> strongBoxEnforcementProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new CotsModule_ProvidePreFlightKeyGeneratorFactory(module, applicationContextProvider, buildValuesProvider, strongBoxEnforcementProvider, loggerFactoryProvider);
  }

  public static PreFlightKeyGenerator providePreFlightKeyGenerator(CotsModule instance,
      Context applicationContext, BuildValues buildValues,
      StrongBoxEnforcement strongBoxEnforcement, LoggerFactory loggerFactory) {
    // The given module instance is invoked rather than a shared singleton, and a null return from
    // it becomes a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePreFlightKeyGenerator(applicationContext, buildValues, strongBoxEnforcement, loggerFactory));
  }
}
