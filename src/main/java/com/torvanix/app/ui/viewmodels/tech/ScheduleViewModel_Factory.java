/*
 * Builds ScheduleViewModel instances for Dagger from providers of a token store, a
 * ScheduleRepository and a CustomerDao. create stores the providers. Each get resolves all three
 * in field order and passes them through newInstance to the constructor; callers holding the
 * dependencies can also call newInstance directly.
 */
package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.local.dao.CustomerDao;
import com.torvanix.app.data.repository.ScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  /**
   * Private, so create is the only entry point; the providers stay unresolved until get.
   */
  private ScheduleViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Builds a new view model per call and asks every provider again. A null provider throws here,
    // not at create.
    return newInstance(tokenStoreProvider.get(), scheduleRepositoryProvider.get(), customerDaoProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new ScheduleViewModel_Factory(tokenStoreProvider, scheduleRepositoryProvider, customerDaoProvider);
  }

  public static ScheduleViewModel newInstance(TokenStore tokenStore,
      ScheduleRepository scheduleRepository, CustomerDao customerDao) {
    return new ScheduleViewModel(tokenStore, scheduleRepository, customerDao);
  }
}
