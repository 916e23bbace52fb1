package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.WorkOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a WorkOrderViewModel from two providers. Nothing is cached, so each get() yields a fresh
 * instance.
 */
public final class WorkOrderViewModel_Factory implements Factory<WorkOrderViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private WorkOrderViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public WorkOrderViewModel get() {
    return newInstance(tokenStoreProvider.get(), workOrderRepositoryProvider.get());
  }

  public static WorkOrderViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new WorkOrderViewModel_Factory(tokenStoreProvider, workOrderRepositoryProvider);
  }

  /**
   * Direct construction from ready instances; the argument order matches the WorkOrderViewModel
   * constructor.
   */
  public static WorkOrderViewModel newInstance(TokenStore tokenStore,
      WorkOrderRepository workOrderRepository) {
    return new WorkOrderViewModel(tokenStore, workOrderRepository);
  }
}
