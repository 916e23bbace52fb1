/*
 * Builds AIInspectionViewModel instances for Dagger from nine Provider fields, one for each
 * constructor argument. create wraps the providers in a factory, get asks each provider for a
 * value and hands them to newInstance, and newInstance calls the constructor directly, so code
 * that already holds the dependencies can skip the providers. The factory keeps no instance, so
 * each call to get yields a new ViewModel.
 */
package com.torvanix.app.ui.screens.glasses;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.torvanix.app.data.remote.TorvanixApi;
import com.torvanix.app.data.remote.NetworkMonitor;
import com.torvanix.app.data.repository.AuthRepository;
import com.torvanix.app.data.repository.CustomerRepository;
import com.torvanix.app.data.repository.InspectionRepository;
import com.torvanix.app.data.repository.InspectionSessionRepository;
import com.torvanix.app.glasses.GlassesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AIInspectionViewModel_Factory implements Factory<AIInspectionViewModel> {
  /**
   * Each provider field is final and set once in the constructor; the factory only reads them,
   * inside get.
   */
  private final Provider<GlassesManager> glassesManagerProvider;

  private final Provider<TorvanixApi> apiProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<InspectionSessionRepository> inspectionSessionRepositoryProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory; it stores the providers without
   * calling them, so no dependency is resolved until get runs.
   */
  private AIInspectionViewModel_Factory(Provider<GlassesManager> glassesManagerProvider,
      Provider<TorvanixApi> apiProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<InspectionSessionRepository> inspectionSessionRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<Context> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.glassesManagerProvider = glassesManagerProvider;
    this.apiProvider = apiProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.inspectionSessionRepositoryProvider = inspectionSessionRepositoryProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AIInspectionViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, from
    // glassesManagerProvider to authRepositoryProvider; whatever each one returns, shared or
    // fresh, is passed on unchanged.
    return newInstance(glassesManagerProvider.get(), apiProvider.get(), networkMonitorProvider.get(), inspectionSessionRepositoryProvider.get(), inspectionRepositoryProvider.get(), customerRepositoryProvider.get(), appContextProvider.get(), savedStateHandleProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call and does not check the providers for null, so a null
   * provider surfaces only when get calls it.
   */
  public static AIInspectionViewModel_Factory create(
      Provider<GlassesManager> glassesManagerProvider, Provider<TorvanixApi> apiProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<InspectionSessionRepository> inspectionSessionRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<Context> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AIInspectionViewModel_Factory(glassesManagerProvider, apiProvider, networkMonitorProvider, inspectionSessionRepositoryProvider, inspectionRepositoryProvider, customerRepositoryProvider, appContextProvider, savedStateHandleProvider, authRepositoryProvider);
  }

  /**
   * Public and static, so it can be called with ready objects and no providers; it adds nothing
   * beyond the constructor call.
   */
  public static AIInspectionViewModel newInstance(GlassesManager glassesManager, TorvanixApi api,
      NetworkMonitor networkMonitor,
      InspectionSessionRepository inspectionSessionRepository,
      InspectionRepository inspectionRepository, CustomerRepository customerRepository,
      Context appContext, SavedStateHandle savedStateHandle, AuthRepository authRepository) {
    return new AIInspectionViewModel(glassesManager, api, networkMonitor, inspectionSessionRepository, inspectionRepository, customerRepository, appContext, savedStateHandle, authRepository);
  }
}
