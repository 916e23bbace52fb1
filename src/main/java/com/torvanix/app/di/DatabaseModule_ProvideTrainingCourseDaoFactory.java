/*
 * Supplies TrainingCourseDao for injection. get() asks the provider for a TorvanixDatabase each
 * time, passes it to DatabaseModule.provideTrainingCourseDao and returns the result.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.TrainingCourseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideTrainingCourseDaoFactory implements Factory<TrainingCourseDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideTrainingCourseDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TrainingCourseDao get() {
    return provideTrainingCourseDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTrainingCourseDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideTrainingCourseDaoFactory(dbProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null DAO, so consumers never receive
   * null from this path.
   */
  public static TrainingCourseDao provideTrainingCourseDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTrainingCourseDao(db));
  }
}
