/*
 * Obtains AssetCheckDao by resolving the database from its provider when get runs and passing it
 * to DatabaseModule.INSTANCE, with the result null-checked.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.AssetCheckDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the asset-check DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideAssetCheckDaoFactory implements Factory<AssetCheckDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private DatabaseModule_ProvideAssetCheckDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetCheckDao get() {
    return provideAssetCheckDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAssetCheckDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideAssetCheckDaoFactory(dbProvider);
  }

  /**
   * A null from the module's provideAssetCheckDao becomes a NullPointerException here rather than
   * a null DAO downstream.
   */
  public static AssetCheckDao provideAssetCheckDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAssetCheckDao(db));
  }
}
