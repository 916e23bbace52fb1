/*
 * Builds TimeEntryRepository from providers of TechApi, the time-entry DAO and SyncManager. create
 * captures the three providers; get resolves them in that order and passes the values to
 * newInstance, which calls the constructor.
 */
package com.torvanix.app.data.repository;

import com.torvanix.app.data.api.TechApi;
import com.torvanix.app.data.local.dao.TimeEntryDao;
import com.torvanix.app.data.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeEntryRepository_Factory implements Factory<TimeEntryRepository> {
  private final Provider<TechApi> apiProvider;

  private final Provider<TimeEntryDao> timeEntryDaoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private TimeEntryRepository_Factory(Provider<TechApi> apiProvider,
      Provider<TimeEntryDao> timeEntryDaoProvider, Provider<SyncManager> syncManagerProvider) {
    this.apiProvider = apiProvider;
    this.timeEntryDaoProvider = timeEntryDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public TimeEntryRepository get() {
    // Each call resolves the providers again and returns a new repository; nothing is cached here.
    return newInstance(apiProvider.get(), timeEntryDaoProvider.get(), syncManagerProvider.get());
  }

  public static TimeEntryRepository_Factory create(Provider<TechApi> apiProvider,
      Provider<TimeEntryDao> timeEntryDaoProvider, Provider<SyncManager> syncManagerProvider) {
    return new TimeEntryRepository_Factory(apiProvider, timeEntryDaoProvider, syncManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build a repository without going
   * through providers.
   */
  public static TimeEntryRepository newInstance(TechApi api, TimeEntryDao timeEntryDao,
      SyncManager syncManager) {
    return new TimeEntryRepository(api, timeEntryDao, syncManager);
  }
}
