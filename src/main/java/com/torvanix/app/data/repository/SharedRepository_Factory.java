/*
 * Builds SharedRepository instances from seven providers: the SharedApi, the SyncManager, four
 * local DAOs and a Gson instance. create only stores the providers and resolves none of them. Each
 * get call asks every provider for a value and hands the seven results to newInstance, which calls
 * the repository constructor. Because providers are resolved at call time, no dependency is built
 * until a repository is actually requested.
 */
package com.torvanix.app.data.repository;

import com.google.gson.Gson;
import com.torvanix.app.data.api.SharedApi;
import com.torvanix.app.data.local.dao.NotificationDao;
import com.torvanix.app.data.local.dao.RecentSearchDao;
import com.torvanix.app.data.local.dao.SyncConflictDao;
import com.torvanix.app.data.local.dao.UserPreferencesDao;
import com.torvanix.app.data.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedRepository_Factory implements Factory<SharedRepository> {
  /**
   * There is one provider per constructor argument. All are final and set once in the constructor,
   * and the factory holds no other state.
   */
  private final Provider<SharedApi> apiProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<SyncConflictDao> conflictDaoProvider;

  private final Provider<UserPreferencesDao> preferencesDaoProvider;

  private final Provider<RecentSearchDao> recentSearchDaoProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so instances come only through create.
   */
  private SharedRepository_Factory(Provider<SharedApi> apiProvider,
      Provider<SyncManager> syncManagerProvider, Provider<NotificationDao> notificationDaoProvider,
      Provider<SyncConflictDao> conflictDaoProvider,
      Provider<UserPreferencesDao> preferencesDaoProvider,
      Provider<RecentSearchDao> recentSearchDaoProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.conflictDaoProvider = conflictDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.recentSearchDaoProvider = recentSearchDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedRepository get() {
    // Providers are queried in constructor-argument order on every call, so each call yields a new
    // repository. Whether the dependencies are shared between repositories depends on what each
    // provider returns.
    return newInstance(apiProvider.get(), syncManagerProvider.get(), notificationDaoProvider.get(), conflictDaoProvider.get(), preferencesDaoProvider.get(), recentSearchDaoProvider.get(), gsonProvider.get());
  }

  public static SharedRepository_Factory create(Provider<SharedApi> apiProvider,
      Provider<SyncManager> syncManagerProvider, Provider<NotificationDao> notificationDaoProvider,
      Provider<SyncConflictDao> conflictDaoProvider,
      Provider<UserPreferencesDao> preferencesDaoProvider,
      Provider<RecentSearchDao> recentSearchDaoProvider, Provider<Gson> gsonProvider) {
    return new SharedRepository_Factory(apiProvider, syncManagerProvider, notificationDaoProvider, conflictDaoProvider, preferencesDaoProvider, recentSearchDaoProvider, gsonProvider);
  }

  /**
   * Static path that takes ready-made dependencies, so a repository can be built directly without
   * providers. Arguments go to the constructor in this same order.
   */
  public static SharedRepository newInstance(SharedApi api, SyncManager syncManager,
      NotificationDao notificationDao, SyncConflictDao conflictDao,
      UserPreferencesDao preferencesDao, RecentSearchDao recentSearchDao, Gson gson) {
    return new SharedRepository(api, syncManager, notificationDao, conflictDao, preferencesDao, recentSearchDao, gson);
  }
}
