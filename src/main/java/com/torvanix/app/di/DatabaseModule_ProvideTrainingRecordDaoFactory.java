/*
 * Produces TrainingRecordDao by pulling TorvanixDatabase from the held provider at each get() and
 * forwarding it to DatabaseModule.provideTrainingRecordDao. Whether results are shared depends on
 * the provider and the module, not on this class.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.TrainingRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideTrainingRecordDaoFactory implements Factory<TrainingRecordDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideTrainingRecordDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TrainingRecordDao get() {
    // The database is fetched on each call; constructing the factory requests nothing.
    return provideTrainingRecordDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTrainingRecordDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideTrainingRecordDaoFactory(dbProvider);
  }

  public static TrainingRecordDao provideTrainingRecordDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTrainingRecordDao(db));
  }
}
