/*
 * Builds a CustomerReportsViewModel from a PortalRepository provider that create stores. Each get
 * call asks the provider for a repository and passes it to newInstance, which runs the
 * constructor, so every get call yields a separate view model.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerReportsViewModel_Factory implements Factory<CustomerReportsViewModel> {
  private final Provider<PortalRepository> repoProvider;

  private CustomerReportsViewModel_Factory(Provider<PortalRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CustomerReportsViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CustomerReportsViewModel_Factory create(Provider<PortalRepository> repoProvider) {
    return new CustomerReportsViewModel_Factory(repoProvider);
  }

  public static CustomerReportsViewModel newInstance(PortalRepository repo) {
    return new CustomerReportsViewModel(repo);
  }
}
