/*
 * Supplies a DefaultConnectionTokenRepository by gathering a token provider, an epoch function, an
 * executor, a logger factory and a fetch timeout in milliseconds, then handing them to
 * ConnectionTokenModule.INSTANCE. The constructor and create() only store the five providers.
 * get() resolves them at call time and forwards them to the static
 * provideDefaultConnectionTokenRepository, which also accepts values that are already built.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory implements Factory<DefaultConnectionTokenRepository> {
  private final Provider<ConnectionTokenProvider> tokenProvider;

  /**
   * Yields a Function0<Long> that is passed on without being invoked, so no time is read while the
   * repository is built.
   */
  private final Provider<Function0<Long>> epochProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Boxed Long provider whose value is unboxed into the primitive long timeout parameter.
   */
  private final Provider<Long> connectionTokenFetchTimeoutMsProvider;

  public ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory(
      Provider<ConnectionTokenProvider> tokenProvider, Provider<Function0<Long>> epochProvider,
      Provider<ExecutorService> executorProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Long> connectionTokenFetchTimeoutMsProvider) {
    this.tokenProvider = tokenProvider;
    this.epochProvider = epochProvider;
    this.executorProvider = executorProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.connectionTokenFetchTimeoutMsProvider = connectionTokenFetchTimeoutMsProvider;
  }

  @Override
  public DefaultConnectionTokenRepository get() {
    // If the timeout provider returns null, unboxing it for the long parameter throws a
    // NullPointerException before the module is reached; a provided value of 5000 arrives at the
    // module as 5000L.
    return provideDefaultConnectionTokenRepository(tokenProvider.get(), epochProvider.get(), executorProvider.get(), loggerFactoryProvider.get(), connectionTokenFetchTimeoutMsProvider.get());
  }

  public static ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory create(
      Provider<ConnectionTokenProvider> tokenProvider, Provider<Function0<Long>> epochProvider,
      Provider<ExecutorService> executorProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Long> connectionTokenFetchTimeoutMsProvider) {
    return new ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory(tokenProvider, epochProvider, executorProvider, loggerFactoryProvider, connectionTokenFetchTimeoutMsProvider);
  }

  public static DefaultConnectionTokenRepository provideDefaultConnectionTokenRepository(
      ConnectionTokenProvider tokenProvider, Function0<Long> epochProvider,
      ExecutorService executor, LoggerFactory loggerFactory, long connectionTokenFetchTimeoutMs) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(ConnectionTokenModule.INSTANCE.provideDefaultConnectionTokenRepository(tokenProvider, epochProvider, executor, loggerFactory, connectionTokenFetchTimeoutMs));
  }
}
