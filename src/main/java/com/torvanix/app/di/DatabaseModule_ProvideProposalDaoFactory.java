/*
 * Supplies ProposalDao on request. get() fetches TorvanixDatabase from the provider each time and
 * delegates to DatabaseModule.provideProposalDao, keeping no DAO of its own.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ProposalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideProposalDaoFactory implements Factory<ProposalDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideProposalDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProposalDao get() {
    return provideProposalDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideProposalDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideProposalDaoFactory(dbProvider);
  }

  /**
   * The null check makes a missing DAO fail here with NullPointerException rather than later in a
   * consumer.
   */
  public static ProposalDao provideProposalDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProposalDao(db));
  }
}
