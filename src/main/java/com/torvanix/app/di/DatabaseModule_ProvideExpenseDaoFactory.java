/*
 * Supplies ExpenseDao to dependency injection. Each get() obtains the database and delegates to
 * DatabaseModule.INSTANCE through provideExpenseDao.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ExpenseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideExpenseDaoFactory implements Factory<ExpenseDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideExpenseDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ExpenseDao get() {
    return provideExpenseDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideExpenseDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideExpenseDaoFactory(dbProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module yields null, so an injected
   * ExpenseDao is never null.
   */
  public static ExpenseDao provideExpenseDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideExpenseDao(db));
  }
}
