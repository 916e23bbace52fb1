/*
 * Supplies a ResetPaymentStateRepository to Dagger by taking a UuidGenerator from its provider and
 * passing it to AdapterModule.INSTANCE. The instance method get() defers to the static
 * provideResetPaymentStateRepository, so both routes run the same null check.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.terminalsession.reset.ResetPaymentStateRepository;
import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideResetPaymentStateRepositoryFactory implements Factory<ResetPaymentStateRepository> {
  private final Provider<UuidGenerator> uuidGeneratorProvider;

  public AdapterModule_ProvideResetPaymentStateRepositoryFactory(
      Provider<UuidGenerator> uuidGeneratorProvider) {
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public ResetPaymentStateRepository get() {
    // The generator is resolved on every call and no result is kept, so each get() makes one more
    // call into the module.
    return provideResetPaymentStateRepository(uuidGeneratorProvider.get());
  }

  public static AdapterModule_ProvideResetPaymentStateRepositoryFactory create(
      Provider<UuidGenerator> uuidGeneratorProvider) {
    return new AdapterModule_ProvideResetPaymentStateRepositoryFactory(uuidGeneratorProvider);
  }

  public static ResetPaymentStateRepository provideResetPaymentStateRepository(
      UuidGenerator uuidGenerator) {
    return Preconditions.checkNotNullFromProvides(AdapterModule.INSTANCE.provideResetPaymentStateRepository(uuidGenerator));
  }
}
