/*
 * Builds DvirViewModel for the Dagger graph: create wraps a repository provider, and each get call
 * draws a repository from it and passes it to newInstance, which calls the constructor directly.
 */
package com.torvanix.app.ui.viewmodels;

import com.torvanix.app.data.repository.DvirRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DvirViewModel_Factory implements Factory<DvirViewModel> {
  private final Provider<DvirRepository> repositoryProvider;

  private DvirViewModel_Factory(Provider<DvirRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DvirViewModel get() {
    // Every call yields a new view model, while whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static DvirViewModel_Factory create(Provider<DvirRepository> repositoryProvider) {
    return new DvirViewModel_Factory(repositoryProvider);
  }

  public static DvirViewModel newInstance(DvirRepository repository) {
    return new DvirViewModel(repository);
  }
}
