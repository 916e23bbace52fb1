/*
 * Supplies a TerminalStatusManager by pulling a listener, a transaction repository, a coroutine
 * scope and a logger factory from their providers and passing them to AdapterModule.INSTANCE. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * then routes through the static provideTerminalStatusManager, which callers holding ready values
 * can use without any providers.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.transaction.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AdapterModule_ProvideTerminalStatusManagerFactory implements Factory<TerminalStatusManager> {
  private final Provider<TerminalListener> listenerProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public AdapterModule_ProvideTerminalStatusManagerFactory(
      Provider<TerminalListener> listenerProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    this.listenerProvider = listenerProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public TerminalStatusManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order,
    // and a provider that throws stops the later ones from being asked.
    return provideTerminalStatusManager(listenerProvider.get(), transactionRepositoryProvider.get(), scopeProvider.get(), loggerFactoryProvider.get());
  }

  public static AdapterModule_ProvideTerminalStatusManagerFactory create(
      Provider<TerminalListener> listenerProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    return new AdapterModule_ProvideTerminalStatusManagerFactory(listenerProvider, transactionRepositoryProvider, scopeProvider, loggerFactoryProvider);
  }

  public static TerminalStatusManager provideTerminalStatusManager(TerminalListener listener,
      TransactionRepository transactionRepository, CoroutineScope scope,
      LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(AdapterModule.INSTANCE.provideTerminalStatusManager(listener, transactionRepository, scope, loggerFactory));
  }
}
