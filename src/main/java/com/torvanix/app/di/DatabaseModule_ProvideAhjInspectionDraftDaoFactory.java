/*
 * Resolves TorvanixDatabase lazily and obtains AhjInspectionDraftDao from the DatabaseModule
 * singleton, checking the returned DAO for null before handing it out.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.AhjInspectionDraftDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the inspection-draft DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideAhjInspectionDraftDaoFactory implements Factory<AhjInspectionDraftDao> {
  /**
   * The only state is the database provider, set once through create.
   */
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideAhjInspectionDraftDaoFactory(
      Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AhjInspectionDraftDao get() {
    // The database is requested from its provider only at this point.
    return provideAhjInspectionDraftDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAhjInspectionDraftDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideAhjInspectionDraftDaoFactory(dbProvider);
  }

  /**
   * Delegates to DatabaseModule.INSTANCE. checkNotNullFromProvides throws NullPointerException
   * when the module yields null, so get never returns null.
   */
  public static AhjInspectionDraftDao provideAhjInspectionDraftDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAhjInspectionDraftDao(db));
  }
}
