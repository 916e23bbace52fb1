/*
 * Fills three fields of TorvanixApp. injectMembers asks each provider given to create for a
 * HiltWorkerFactory, an InspectionTemplateDao and a MobilePolicyRepository, in that order, and
 * writes each value through its static helper. The providers are kept for the injector's life and
 * asked again on every injectMembers call.
 */
package com.torvanix.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.torvanix.app.data.local.dao.InspectionTemplateDao;
import com.torvanix.app.data.repository.MobilePolicyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TorvanixApp_MembersInjector implements MembersInjector<TorvanixApp> {
  // Held rather than resolved, so no value is produced until injectMembers runs.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<InspectionTemplateDao> inspectionTemplateDaoProvider;

  private final Provider<MobilePolicyRepository> mobilePolicyRepositoryProvider;

  private TorvanixApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<InspectionTemplateDao> inspectionTemplateDaoProvider,
      Provider<MobilePolicyRepository> mobilePolicyRepositoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.inspectionTemplateDaoProvider = inspectionTemplateDaoProvider;
    this.mobilePolicyRepositoryProvider = mobilePolicyRepositoryProvider;
  }

  @Override
  public void injectMembers(TorvanixApp instance) {
    // Each get() runs just before its own assignment. If a later provider throws, fields set
    // earlier stay set and the remaining ones stay unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectInspectionTemplateDao(instance, inspectionTemplateDaoProvider.get());
    injectMobilePolicyRepository(instance, mobilePolicyRepositoryProvider.get());
  }

  public static MembersInjector<TorvanixApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<InspectionTemplateDao> inspectionTemplateDaoProvider,
      Provider<MobilePolicyRepository> mobilePolicyRepositoryProvider) {
    return new TorvanixApp_MembersInjector(workerFactoryProvider, inspectionTemplateDaoProvider, mobilePolicyRepositoryProvider);
  }

  // Plain field writes: each TorvanixApp field must be visible to this package, and the helpers
  // store null without any check.
  public static void injectWorkerFactory(TorvanixApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectInspectionTemplateDao(TorvanixApp instance,
      InspectionTemplateDao inspectionTemplateDao) {
    instance.inspectionTemplateDao = inspectionTemplateDao;
  }

  public static void injectMobilePolicyRepository(TorvanixApp instance,
      MobilePolicyRepository mobilePolicyRepository) {
    instance.mobilePolicyRepository = mobilePolicyRepository;
  }
}
