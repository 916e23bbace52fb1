/*
 * Creates the TorvanixDatabase itself from an Android Context. get() takes the Context from
 * contextProvider and passes it to DatabaseModule.INSTANCE.provideDatabase.
 */
package com.torvanix.app.di;

import android.content.Context;

import com.torvanix.app.data.local.TorvanixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<TorvanixDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorvanixDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  /**
   * Nothing is cached here; each call asks the module again. A null database from the module
   * becomes a NullPointerException, so DAO factories never receive null from this path.
   */
  public static TorvanixDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
