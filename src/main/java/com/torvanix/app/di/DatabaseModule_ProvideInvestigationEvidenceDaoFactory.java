/*
 * Dagger Factory for InvestigationEvidenceDao. It holds a database Provider captured by create()
 * and, on demand, resolves the database and has DatabaseModule.INSTANCE produce the DAO from it.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InvestigationEvidenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInvestigationEvidenceDaoFactory implements Factory<InvestigationEvidenceDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInvestigationEvidenceDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InvestigationEvidenceDao get() {
    return provideInvestigationEvidenceDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInvestigationEvidenceDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInvestigationEvidenceDaoFactory(dbProvider);
  }

  /**
   * Static so the module call can be made without a factory instance. A null result from the
   * module triggers a NullPointerException from checkNotNullFromProvides instead of handing a null
   * DAO to injected code.
   */
  public static InvestigationEvidenceDao provideInvestigationEvidenceDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInvestigationEvidenceDao(db));
  }
}
