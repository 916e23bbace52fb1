/*
 * Factory for InspectionTemplateDao. create() captures a database Provider, get() resolves it, and
 * the static helper asks DatabaseModule.INSTANCE for the DAO before null-checking it.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InspectionTemplateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInspectionTemplateDaoFactory implements Factory<InspectionTemplateDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInspectionTemplateDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionTemplateDao get() {
    // The provider is queried on every call, so this class adds no scoping. Whether the same
    // database or DAO is returned twice depends entirely on the provider and the module.
    return provideInspectionTemplateDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInspectionTemplateDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInspectionTemplateDaoFactory(dbProvider);
  }

  public static InspectionTemplateDao provideInspectionTemplateDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInspectionTemplateDao(db));
  }
}
