/*
 * Builds WorkOrderRepository from providers of TechApi, the work-order DAO and SyncManager. create
 * captures the three providers; get resolves them in that order and forwards the values to
 * newInstance, which invokes the constructor.
 */
package com.torvanix.app.data.repository;

import com.torvanix.app.data.api.TechApi;
import com.torvanix.app.data.local.dao.WorkOrderDao;
import com.torvanix.app.data.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkOrderRepository_Factory implements Factory<WorkOrderRepository> {
  /**
   * Kept as providers so that no dependency is resolved until get runs.
   */
  private final Provider<TechApi> apiProvider;

  private final Provider<WorkOrderDao> workOrderDaoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private WorkOrderRepository_Factory(Provider<TechApi> apiProvider,
      Provider<WorkOrderDao> workOrderDaoProvider, Provider<SyncManager> syncManagerProvider) {
    this.apiProvider = apiProvider;
    this.workOrderDaoProvider = workOrderDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public WorkOrderRepository get() {
    return newInstance(apiProvider.get(), workOrderDaoProvider.get(), syncManagerProvider.get());
  }

  public static WorkOrderRepository_Factory create(Provider<TechApi> apiProvider,
      Provider<WorkOrderDao> workOrderDaoProvider, Provider<SyncManager> syncManagerProvider) {
    return new WorkOrderRepository_Factory(apiProvider, workOrderDaoProvider, syncManagerProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies; the arguments reach the
   * constructor in the same order.
   */
  public static WorkOrderRepository newInstance(TechApi api, WorkOrderDao workOrderDao,
      SyncManager syncManager) {
    return new WorkOrderRepository(api, workOrderDao, syncManager);
  }
}
