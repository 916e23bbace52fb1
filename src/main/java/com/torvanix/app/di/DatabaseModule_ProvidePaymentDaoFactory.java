/*
 * Supplies PaymentDao by resolving a TorvanixDatabase through the held provider on each get() and
 * delegating to DatabaseModule; no result is cached in this class.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.PaymentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidePaymentDaoFactory implements Factory<PaymentDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvidePaymentDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PaymentDao get() {
    return providePaymentDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePaymentDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvidePaymentDaoFactory(dbProvider);
  }

  /**
   * If DatabaseModule returns null, checkNotNullFromProvides throws NullPointerException instead
   * of passing null on to a consumer.
   */
  public static PaymentDao providePaymentDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePaymentDao(db));
  }
}
