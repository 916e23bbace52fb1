/*
 * Builds CustomerViewModel instances for Dagger from three providers. create stores the providers.
 * Each get call reads one value from every provider, in field order, and passes them through
 * newInstance to the constructor. Callers that already hold the three dependencies can call
 * newInstance directly.
 */
package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.CustomerRepository;
import com.torvanix.app.data.repository.EquipmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory. The providers are kept unresolved, so
   * nothing is fetched until get runs.
   */
  private CustomerViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public CustomerViewModel get() {
    // Every call builds a new view model and asks each provider again; whether those return shared
    // objects depends on how each type is bound.
    return newInstance(tokenStoreProvider.get(), customerRepositoryProvider.get(), equipmentRepositoryProvider.get());
  }

  public static CustomerViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    return new CustomerViewModel_Factory(tokenStoreProvider, customerRepositoryProvider, equipmentRepositoryProvider);
  }

  public static CustomerViewModel newInstance(TokenStore tokenStore,
      CustomerRepository customerRepository, EquipmentRepository equipmentRepository) {
    return new CustomerViewModel(tokenStore, customerRepository, equipmentRepository);
  }
}
