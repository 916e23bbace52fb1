/*
 * Dagger factory that produces a DefaultTransactionRepository. It pulls a SettingsRepository, a
 * CancelableOperationEventListener and a LoggerFactory from their providers and hands them to
 * CoreTransactionModule.INSTANCE's provides method. create builds the factory, and get resolves
 * all three providers again on each call, so this class does no caching. The static provide method
 * passes the module's result through Preconditions.checkNotNullFromProvides, which rejects a null
 * repository.
 */
package com.stripe.transaction.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.transaction.CancelableOperationEventListener;
import com.stripe.transaction.DefaultTransactionRepository;
import com.stripe.transaction.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory implements Factory<DefaultTransactionRepository> {
    private final Provider<CancelableOperationEventListener> cancelableOperationEventListenerProvider;
    private final Provider<LoggerFactory> loggerFactoryProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<CancelableOperationEventListener> cancelableOperationEventListenerProvider, Provider<LoggerFactory> loggerFactoryProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.cancelableOperationEventListenerProvider = cancelableOperationEventListenerProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }

    /**
     * Each call fetches fresh values from the providers in the module's argument order (settings,
     * listener, logger) and returns whatever the module builds from them.
     */
    @Override
    public DefaultTransactionRepository get() {
        return provideDefaultTransactionRepository(this.settingsRepositoryProvider.get(), this.cancelableOperationEventListenerProvider.get(), this.loggerFactoryProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor, so swapping the arguments would
     * mismatch their types at compile time.
     */
    public static CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory create(Provider<SettingsRepository> settingsRepository, Provider<CancelableOperationEventListener> cancelableOperationEventListener, Provider<LoggerFactory> loggerFactory) {
        return new CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory(settingsRepository, cancelableOperationEventListener, loggerFactory);
    }

    /**
     * Throws NullPointerException if the module method returns null instead of a repository.
     */
    public static DefaultTransactionRepository provideDefaultTransactionRepository(SettingsRepository settingsRepository, CancelableOperationEventListener cancelableOperationEventListener, LoggerFactory loggerFactory) {
        return Preconditions.checkNotNullFromProvides(CoreTransactionModule.INSTANCE.provideDefaultTransactionRepository(settingsRepository, cancelableOperationEventListener, loggerFactory));
    }
}
