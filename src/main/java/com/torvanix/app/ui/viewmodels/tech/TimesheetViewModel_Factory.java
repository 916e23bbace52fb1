package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.TimeEntryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a TimesheetViewModel from two providers. Nothing is cached, so each get() yields a fresh
 * instance.
 */
public final class TimesheetViewModel_Factory implements Factory<TimesheetViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<TimeEntryRepository> timeEntryRepositoryProvider;

  private TimesheetViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<TimeEntryRepository> timeEntryRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.timeEntryRepositoryProvider = timeEntryRepositoryProvider;
  }

  @Override
  public TimesheetViewModel get() {
    return newInstance(tokenStoreProvider.get(), timeEntryRepositoryProvider.get());
  }

  public static TimesheetViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<TimeEntryRepository> timeEntryRepositoryProvider) {
    return new TimesheetViewModel_Factory(tokenStoreProvider, timeEntryRepositoryProvider);
  }

  /**
   * Direct construction from ready instances; the argument order matches the TimesheetViewModel
   * constructor.
   */
  public static TimesheetViewModel newInstance(TokenStore tokenStore,
      TimeEntryRepository timeEntryRepository) {
    return new TimesheetViewModel(tokenStore, timeEntryRepository);
  }
}
