/*
 * Resolves the database through its provider on each get and obtains CommissionRuleDao from
 * DatabaseModule.INSTANCE, guarding against a null return.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CommissionRuleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the commission-rule DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideCommissionRuleDaoFactory implements Factory<CommissionRuleDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCommissionRuleDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommissionRuleDao get() {
    // Nothing is cached, so two calls may yield the same DAO object or different ones, as the
    // module decides.
    return provideCommissionRuleDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCommissionRuleDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCommissionRuleDaoFactory(dbProvider);
  }

  /**
   * NullPointerException is thrown if the module method returns null.
   */
  public static CommissionRuleDao provideCommissionRuleDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommissionRuleDao(db));
  }
}
