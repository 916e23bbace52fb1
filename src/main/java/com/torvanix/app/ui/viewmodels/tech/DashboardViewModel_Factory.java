/*
 * Builds DashboardViewModel instances for Dagger from four providers: a token store, schedule and
 * time-entry repositories, and a customer DAO. create stores the providers. Each get reads one
 * value from each provider in field order and hands them to newInstance, which calls the
 * constructor. Callers with ready dependencies can call newInstance and skip the providers.
 */
package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.local.dao.CustomerDao;
import com.torvanix.app.data.repository.ScheduleRepository;
import com.torvanix.app.data.repository.TimeEntryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<TimeEntryRepository> timeEntryRepositoryProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  /**
   * Private, so instances come only from create; storing providers defers resolving any dependency
   * until get.
   */
  private DashboardViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<TimeEntryRepository> timeEntryRepositoryProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.timeEntryRepositoryProvider = timeEntryRepositoryProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Returns a fresh view model per call, and each provider is asked again, so sharing depends on
    // each type's binding. The argument order matches the constructor, and because the four types
    // are distinct, a swapped argument would not compile.
    return newInstance(tokenStoreProvider.get(), scheduleRepositoryProvider.get(), timeEntryRepositoryProvider.get(), customerDaoProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<TimeEntryRepository> timeEntryRepositoryProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new DashboardViewModel_Factory(tokenStoreProvider, scheduleRepositoryProvider, timeEntryRepositoryProvider, customerDaoProvider);
  }

  public static DashboardViewModel newInstance(TokenStore tokenStore,
      ScheduleRepository scheduleRepository, TimeEntryRepository timeEntryRepository,
      CustomerDao customerDao) {
    return new DashboardViewModel(tokenStore, scheduleRepository, timeEntryRepository, customerDao);
  }
}
