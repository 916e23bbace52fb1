/*
 * Builds InspectionWorkspaceViewModel instances for Dagger from twelve use-case providers. create
 * stores the providers. get resolves each one once per call, in field order, and newInstance
 * passes the twelve values straight to the constructor. The factory holds no other state, so one
 * instance can build any number of view models. Callers that already hold the use cases can skip
 * the providers and call newInstance directly.
 */
package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.domain.usecase.CompleteInspectionUseCase;
import com.torvanix.app.domain.usecase.LoadCompletionReviewUseCase;
import com.torvanix.app.domain.usecase.LoadEvidenceRailUseCase;
import com.torvanix.app.domain.usecase.LoadRouteGraphUseCase;
import com.torvanix.app.domain.usecase.LoadWorkspaceAssetUseCase;
import com.torvanix.app.domain.usecase.PostAssetActionUseCase;
import com.torvanix.app.domain.usecase.RecordDeficiencyUseCase;
import com.torvanix.app.domain.usecase.RecordNoteUseCase;
import com.torvanix.app.domain.usecase.RecordPassFailUseCase;
import com.torvanix.app.domain.usecase.SubmitInspectionSignatureUseCase;
import com.torvanix.app.domain.usecase.UpdatePerformSessionUseCase;
import com.torvanix.app.domain.usecase.UploadInspectionPhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InspectionWorkspaceViewModel_Factory implements Factory<InspectionWorkspaceViewModel> {
  /**
   * Each field keeps a provider rather than a use case, so nothing is built when the factory is
   * made and every get call asks again. Whether the same use case object comes back each time
   * depends on how that type is bound.
   */
  private final Provider<LoadRouteGraphUseCase> loadRouteGraphProvider;

  private final Provider<LoadWorkspaceAssetUseCase> loadWorkspaceAssetProvider;

  private final Provider<LoadEvidenceRailUseCase> loadEvidenceProvider;

  private final Provider<LoadCompletionReviewUseCase> loadCompletionReviewProvider;

  /**
   * get reads these fields in the order they are declared, and that order is also the
   * constructor's parameter order. Keep the three in step when adding or removing a dependency.
   */
  private final Provider<RecordPassFailUseCase> recordPassFailProvider;

  private final Provider<RecordNoteUseCase> recordNoteProvider;

  private final Provider<RecordDeficiencyUseCase> recordDeficiencyProvider;

  private final Provider<PostAssetActionUseCase> postAssetActionProvider;

  private final Provider<UpdatePerformSessionUseCase> updatePerformSessionProvider;

  private final Provider<CompleteInspectionUseCase> completeInspectionProvider;

  private final Provider<UploadInspectionPhotoUseCase> uploadInspectionPhotoProvider;

  private final Provider<SubmitInspectionSignatureUseCase> submitInspectionSignatureProvider;

  /**
   * Private, so the factory is reachable only through create with all twelve providers supplied.
   * Nothing here checks them for null, so a null provider fails with a NullPointerException only
   * when get calls it, not at construction.
   */
  private InspectionWorkspaceViewModel_Factory(
      Provider<LoadRouteGraphUseCase> loadRouteGraphProvider,
      Provider<LoadWorkspaceAssetUseCase> loadWorkspaceAssetProvider,
      Provider<LoadEvidenceRailUseCase> loadEvidenceProvider,
      Provider<LoadCompletionReviewUseCase> loadCompletionReviewProvider,
      Provider<RecordPassFailUseCase> recordPassFailProvider,
      Provider<RecordNoteUseCase> recordNoteProvider,
      Provider<RecordDeficiencyUseCase> recordDeficiencyProvider,
      Provider<PostAssetActionUseCase> postAssetActionProvider,
      Provider<UpdatePerformSessionUseCase> updatePerformSessionProvider,
      Provider<CompleteInspectionUseCase> completeInspectionProvider,
      Provider<UploadInspectionPhotoUseCase> uploadInspectionPhotoProvider,
      Provider<SubmitInspectionSignatureUseCase> submitInspectionSignatureProvider) {
    this.loadRouteGraphProvider = loadRouteGraphProvider;
    this.loadWorkspaceAssetProvider = loadWorkspaceAssetProvider;
    this.loadEvidenceProvider = loadEvidenceProvider;
    this.loadCompletionReviewProvider = loadCompletionReviewProvider;
    this.recordPassFailProvider = recordPassFailProvider;
    this.recordNoteProvider = recordNoteProvider;
    this.recordDeficiencyProvider = recordDeficiencyProvider;
    this.postAssetActionProvider = postAssetActionProvider;
    this.updatePerformSessionProvider = updatePerformSessionProvider;
    this.completeInspectionProvider = completeInspectionProvider;
    this.uploadInspectionPhotoProvider = uploadInspectionPhotoProvider;
    this.submitInspectionSignatureProvider = submitInspectionSignatureProvider;
  }

  @Override
  public InspectionWorkspaceViewModel get() {
    // Providers are read left to right, so any work done while building one use case finishes
    // before the next is requested. All twelve parameter types differ, so a misplaced argument
    // would not compile. Each call returns a new view model.
    return newInstance(loadRouteGraphProvider.get(), loadWorkspaceAssetProvider.get(), loadEvidenceProvider.get(), loadCompletionReviewProvider.get(), recordPassFailProvider.get(), recordNoteProvider.get(), recordDeficiencyProvider.get(), postAssetActionProvider.get(), updatePerformSessionProvider.get(), completeInspectionProvider.get(), uploadInspectionPhotoProvider.get(), submitInspectionSignatureProvider.get());
  }

  /**
   * Static entry point for the component. It only forwards to the constructor, keeping the twelve
   * providers in field order.
   */
  public static InspectionWorkspaceViewModel_Factory create(
      Provider<LoadRouteGraphUseCase> loadRouteGraphProvider,
      Provider<LoadWorkspaceAssetUseCase> loadWorkspaceAssetProvider,
      Provider<LoadEvidenceRailUseCase> loadEvidenceProvider,
      Provider<LoadCompletionReviewUseCase> loadCompletionReviewProvider,
      Provider<RecordPassFailUseCase> recordPassFailProvider,
      Provider<RecordNoteUseCase> recordNoteProvider,
      Provider<RecordDeficiencyUseCase> recordDeficiencyProvider,
      Provider<PostAssetActionUseCase> postAssetActionProvider,
      Provider<UpdatePerformSessionUseCase> updatePerformSessionProvider,
      Provider<CompleteInspectionUseCase> completeInspectionProvider,
      Provider<UploadInspectionPhotoUseCase> uploadInspectionPhotoProvider,
      Provider<SubmitInspectionSignatureUseCase> submitInspectionSignatureProvider) {
    return new InspectionWorkspaceViewModel_Factory(loadRouteGraphProvider, loadWorkspaceAssetProvider, loadEvidenceProvider, loadCompletionReviewProvider, recordPassFailProvider, recordNoteProvider, recordDeficiencyProvider, postAssetActionProvider, updatePerformSessionProvider, completeInspectionProvider, uploadInspectionPhotoProvider, submitInspectionSignatureProvider);
  }

  /**
   * Builds the view model from already-resolved use cases without touching any provider. get
   * funnels through here, so both paths construct the view model the same way.
   */
  public static InspectionWorkspaceViewModel newInstance(LoadRouteGraphUseCase loadRouteGraph,
      LoadWorkspaceAssetUseCase loadWorkspaceAsset, LoadEvidenceRailUseCase loadEvidence,
      LoadCompletionReviewUseCase loadCompletionReview, RecordPassFailUseCase recordPassFail,
      RecordNoteUseCase recordNote, RecordDeficiencyUseCase recordDeficiency,
      PostAssetActionUseCase postAssetAction, UpdatePerformSessionUseCase updatePerformSession,
      CompleteInspectionUseCase completeInspection, UploadInspectionPhotoUseCase uploadInspectionPhoto,
      SubmitInspectionSignatureUseCase submitInspectionSignature) {
    // The constructor receives exactly the objects passed in; no wrapping or defaults are applied
    // here.
    return new InspectionWorkspaceViewModel(loadRouteGraph, loadWorkspaceAsset, loadEvidence, loadCompletionReview, recordPassFail, recordNote, recordDeficiency, postAssetAction, updatePerformSession, completeInspection, uploadInspectionPhoto, submitInspectionSignature);
  }
}
