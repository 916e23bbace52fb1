/*
 * Creates CustomerDeficiencyViewModel from a single portal repository provider. Unlike the other
 * portal view models here, no token store is injected.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerDeficiencyViewModel_Factory implements Factory<CustomerDeficiencyViewModel> {
  private final Provider<PortalRepository> repoProvider;

  private CustomerDeficiencyViewModel_Factory(Provider<PortalRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CustomerDeficiencyViewModel get() {
    // The repository is resolved on each call, so each get() yields a new view model.
    return newInstance(repoProvider.get());
  }

  public static CustomerDeficiencyViewModel_Factory create(
      Provider<PortalRepository> repoProvider) {
    return new CustomerDeficiencyViewModel_Factory(repoProvider);
  }

  public static CustomerDeficiencyViewModel newInstance(PortalRepository repo) {
    return new CustomerDeficiencyViewModel(repo);
  }
}
