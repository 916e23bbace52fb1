/*
 * Creates ProposalLineItemDao for injection. The held provider is asked for a TorvanixDatabase on
 * each get(), that database goes to DatabaseModule.provideProposalLineItemDao, and a null result
 * is refused with NullPointerException.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ProposalLineItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideProposalLineItemDaoFactory implements Factory<ProposalLineItemDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideProposalLineItemDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProposalLineItemDao get() {
    return provideProposalLineItemDao(dbProvider.get());
  }

  /**
   * Stores the provider unresolved, so building this factory requests no database; only get()
   * does.
   */
  public static DatabaseModule_ProvideProposalLineItemDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideProposalLineItemDaoFactory(dbProvider);
  }

  public static ProposalLineItemDao provideProposalLineItemDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProposalLineItemDao(db));
  }
}
