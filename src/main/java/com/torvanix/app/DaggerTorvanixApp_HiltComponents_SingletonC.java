/*
 * Wires the app's object graph for Hilt. A builder creates one singleton component that holds
 * cached providers for the database, the network stack, the APIs and the repositories. Nested
 * components for retained activity state, activities, view models, fragments, views and services
 * keep a reference to that singleton and read its providers. Each binding resolves through a
 * SwitchingProvider, whose integer id picks a case that calls a constructor or a module factory
 * method. Nothing is built until a provider's get() runs, so the first request for a type builds
 * its whole dependency chain. View models and use cases are rebuilt on every request, while
 * singleton-scoped objects are created at most once per graph.
 */
package com.torvanix.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.torvanix.app.data.api.AhjApi;
import com.torvanix.app.data.api.AuthApi;
import com.torvanix.app.data.api.AuthInterceptor;
import com.torvanix.app.data.api.DistributionHeaderInterceptor;
import com.torvanix.app.data.api.DvirApi;
import com.torvanix.app.data.api.EtagCacheInterceptor;
import com.torvanix.app.data.api.GlassesApi;
import com.torvanix.app.data.api.InspectionWorkspaceApi;
import com.torvanix.app.data.api.MobilePolicyApi;
import com.torvanix.app.data.api.PortalApi;
import com.torvanix.app.data.api.DisclosureApi;
import com.torvanix.app.data.api.SharedApi;
import com.torvanix.app.data.api.TechApi;
import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.local.dao.AhjActivityLogDao;
import com.torvanix.app.data.local.dao.AhjBuildingDetailDao;
import com.torvanix.app.data.local.dao.AhjInspectionDraftDao;
import com.torvanix.app.data.local.dao.AhjSubmissionDao;
import com.torvanix.app.data.local.dao.AssetCheckDao;
import com.torvanix.app.data.local.dao.CertificationDao;
import com.torvanix.app.data.local.dao.CommissionDao;
import com.torvanix.app.data.local.dao.CommissionRuleDao;
import com.torvanix.app.data.local.dao.CommunityProfileDao;
import com.torvanix.app.data.local.dao.ComplaintDao;
import com.torvanix.app.data.local.dao.CrmActivityDao;
import com.torvanix.app.data.local.dao.CrmOpportunityDao;
import com.torvanix.app.data.local.dao.CustomerBuildingDao;
import com.torvanix.app.data.local.dao.CustomerContractorDao;
import com.torvanix.app.data.local.dao.CustomerDao;
import com.torvanix.app.data.local.dao.CustomerDocumentDao;
import com.torvanix.app.data.local.dao.DepartmentAssetDao;
import com.torvanix.app.data.local.dao.DispatchJobDao;
import com.torvanix.app.data.local.dao.EnforcementActionDao;
import com.torvanix.app.data.local.dao.EnforcementCaseDao;
import com.torvanix.app.data.local.dao.EquipmentDao;
import com.torvanix.app.data.local.dao.EvidenceCustodyLogDao;
import com.torvanix.app.data.local.dao.ExpenseDao;
import com.torvanix.app.data.local.dao.ExposureLogDao;
import com.torvanix.app.data.local.dao.FuelLogDao;
import com.torvanix.app.data.local.dao.HydrantDao;
import com.torvanix.app.data.local.dao.HydrantFlowTestDao;
import com.torvanix.app.data.local.dao.IncidentDao;
import com.torvanix.app.data.local.dao.IncidentLogDao;
import com.torvanix.app.data.local.dao.IncidentResourceDao;
import com.torvanix.app.data.local.dao.InspectionDao;
import com.torvanix.app.data.local.dao.InspectionSessionDao;
import com.torvanix.app.data.local.dao.InspectionTemplateDao;
import com.torvanix.app.data.local.dao.InventoryItemDao;
import com.torvanix.app.data.local.dao.InvestigationDao;
import com.torvanix.app.data.local.dao.InvestigationEvidenceDao;
import com.torvanix.app.data.local.dao.InvoiceLineItemDao;
import com.torvanix.app.data.local.dao.LeaveRequestDao;
import com.torvanix.app.data.local.dao.MedicationInventoryDao;
import com.torvanix.app.data.local.dao.MedicationLogDao;
import com.torvanix.app.data.local.dao.MiloMessageDao;
import com.torvanix.app.data.local.dao.NfirsReportDao;
import com.torvanix.app.data.local.dao.NotificationDao;
import com.torvanix.app.data.local.dao.PaymentDao;
import com.torvanix.app.data.local.dao.PhysicalRecordDao;
import com.torvanix.app.data.local.dao.PreIncidentPlanDao;
import com.torvanix.app.data.local.dao.ProposalDao;
import com.torvanix.app.data.local.dao.ProposalLineItemDao;
import com.torvanix.app.data.local.dao.PurchaseOrderDao;
import com.torvanix.app.data.local.dao.RecentSearchDao;
import com.torvanix.app.data.local.dao.ScheduleDao;
import com.torvanix.app.data.local.dao.ShiftScheduleDao;
import com.torvanix.app.data.local.dao.SocialPostDao;
import com.torvanix.app.data.local.dao.SyncConflictDao;
import com.torvanix.app.data.local.dao.TimeEntryDao;
import com.torvanix.app.data.local.dao.TrainingCourseDao;
import com.torvanix.app.data.local.dao.TrainingRecordDao;
import com.torvanix.app.data.local.dao.TruckStockDao;
import com.torvanix.app.data.local.dao.UserPreferencesDao;
import com.torvanix.app.data.local.dao.VehicleDao;
import com.torvanix.app.data.local.dao.VehicleMaintenanceDao;
import com.torvanix.app.data.local.dao.WorkOrderDao;
import com.torvanix.app.data.remote.TorvanixApi;
import com.torvanix.app.data.remote.NetworkMonitor;
import com.torvanix.app.data.repository.AhjRepository;
import com.torvanix.app.data.repository.AuthRepository;
import com.torvanix.app.data.repository.CustomerRepository;
import com.torvanix.app.data.repository.DvirRepository;
import com.torvanix.app.data.repository.EquipmentRepository;
import com.torvanix.app.data.repository.InspectionCaptureRepository;
import com.torvanix.app.data.repository.InspectionRepository;
import com.torvanix.app.data.repository.InspectionSessionRepository;
import com.torvanix.app.data.repository.InspectionWorkspaceRepository;
import com.torvanix.app.data.repository.MiloRepository;
import com.torvanix.app.data.repository.MobilePolicyRepository;
import com.torvanix.app.data.repository.PortalRepository;
import com.torvanix.app.data.repository.ScheduleRepository;
import com.torvanix.app.data.repository.SharedRepository;
import com.torvanix.app.data.repository.TimeEntryRepository;
import com.torvanix.app.data.repository.WorkOrderRepository;
import com.torvanix.app.data.sync.SyncManager;
import com.torvanix.app.data.sync.SyncQueueDao;
import com.torvanix.app.data.sync.SyncWorker;
import com.torvanix.app.data.sync.SyncWorker_AssistedFactory;
import com.torvanix.app.data.upload.PresignedUploader;
import com.torvanix.app.di.DatabaseModule_ProvideAhjActivityLogDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideAhjBuildingDetailDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideAhjInspectionDraftDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideAhjSubmissionDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideAssetCheckDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCertificationDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCommissionDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCommissionRuleDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCommunityProfileDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideComplaintDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCrmActivityDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCrmOpportunityDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCustomerBuildingDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCustomerContractorDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCustomerDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideCustomerDocumentDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideDatabaseFactory;
import com.torvanix.app.di.DatabaseModule_ProvideDepartmentAssetDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideDispatchJobDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideEnforcementActionDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideEnforcementCaseDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideEquipmentDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideEvidenceCustodyLogDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideExpenseDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideExposureLogDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideFuelLogDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideHydrantDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideHydrantFlowTestDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideIncidentDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideIncidentLogDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideIncidentResourceDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInspectionDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInspectionSessionDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInspectionTemplateDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInventoryItemDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInvestigationDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInvestigationEvidenceDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideInvoiceLineItemDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideLeaveRequestDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideMedicationInventoryDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideMedicationLogDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideMiloMessageDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideNfirsReportDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideNotificationDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvidePaymentDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvidePhysicalRecordDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvidePreIncidentPlanDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideProposalDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideProposalLineItemDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvidePurchaseOrderDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideRecentSearchDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideScheduleDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideShiftScheduleDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideSocialPostDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideSyncConflictDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideSyncQueueDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideTimeEntryDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideTrainingCourseDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideTrainingRecordDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideTruckStockDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideUserPreferencesDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideVehicleDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideVehicleMaintenanceDaoFactory;
import com.torvanix.app.di.DatabaseModule_ProvideWorkOrderDaoFactory;
import com.torvanix.app.di.NetworkModule_ProvideAhjApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideAuthApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideDvirApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideGlassesApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideGsonFactory;
import com.torvanix.app.di.NetworkModule_ProvideTorvanixApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideDisclosureApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideInspectionWorkspaceApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideMobilePolicyApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideOkHttpClientFactory;
import com.torvanix.app.di.NetworkModule_ProvidePortalApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideRetrofitFactory;
import com.torvanix.app.di.NetworkModule_ProvideS3UploadClientFactory;
import com.torvanix.app.di.NetworkModule_ProvideSharedApiFactory;
import com.torvanix.app.di.NetworkModule_ProvideTechApiFactory;
import com.torvanix.app.domain.usecase.CompleteInspectionUseCase;
import com.torvanix.app.domain.usecase.LoadCompletionReviewUseCase;
import com.torvanix.app.domain.usecase.LoadEvidenceRailUseCase;
import com.torvanix.app.domain.usecase.LoadRouteGraphUseCase;
import com.torvanix.app.domain.usecase.LoadWorkspaceAssetUseCase;
import com.torvanix.app.domain.usecase.LoginUseCase;
import com.torvanix.app.domain.usecase.LogoutUseCase;
import com.torvanix.app.domain.usecase.PostAssetActionUseCase;
import com.torvanix.app.domain.usecase.RecordDeficiencyUseCase;
import com.torvanix.app.domain.usecase.RecordNoteUseCase;
import com.torvanix.app.domain.usecase.RecordPassFailUseCase;
import com.torvanix.app.domain.usecase.SubmitInspectionSignatureUseCase;
import com.torvanix.app.domain.usecase.UpdatePerformSessionUseCase;
import com.torvanix.app.domain.usecase.UploadInspectionPhotoUseCase;
import com.torvanix.app.domain.usecase.VerifyMfaUseCase;
import com.torvanix.app.glasses.GlassesManager;
import com.torvanix.app.service.location.LocationService;
import com.torvanix.app.service.location.LocationTrackingService;
import com.torvanix.app.service.location.LocationTrackingService_MembersInjector;
import com.torvanix.app.service.notification.TorvanixFirebaseService;
import com.torvanix.app.service.notification.TorvanixFirebaseService_MembersInjector;
import com.torvanix.app.ui.auth.AuthViewModel;
import com.torvanix.app.ui.auth.AuthViewModel_HiltModules;
import com.torvanix.app.ui.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.common.navigation.LocationServiceHolder;
import com.torvanix.app.ui.common.navigation.LocationServiceHolder_HiltModules;
import com.torvanix.app.ui.common.navigation.LocationServiceHolder_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.common.navigation.LocationServiceHolder_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.glasses.AIInspectionViewModel;
import com.torvanix.app.ui.screens.glasses.AIInspectionViewModel_HiltModules;
import com.torvanix.app.ui.screens.glasses.AIInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.glasses.AIInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.glasses.GlassesLiveViewViewModel;
import com.torvanix.app.ui.screens.glasses.GlassesLiveViewViewModel_HiltModules;
import com.torvanix.app.ui.screens.glasses.GlassesLiveViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.glasses.GlassesLiveViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel;
import com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel_HiltModules;
import com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.shared.SyncQueueViewModel;
import com.torvanix.app.ui.screens.shared.SyncQueueViewModel_HiltModules;
import com.torvanix.app.ui.screens.shared.SyncQueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.shared.SyncQueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.sp.ServiceProviderOperationsViewModel;
import com.torvanix.app.ui.screens.sp.ServiceProviderOperationsViewModel_HiltModules;
import com.torvanix.app.ui.screens.sp.ServiceProviderOperationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.sp.ServiceProviderOperationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.tech.JobDetailViewModel;
import com.torvanix.app.ui.screens.tech.JobDetailViewModel_HiltModules;
import com.torvanix.app.ui.screens.tech.JobDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.tech.JobDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.screens.tech.QuickStartViewModel;
import com.torvanix.app.ui.screens.tech.QuickStartViewModel_HiltModules;
import com.torvanix.app.ui.screens.tech.QuickStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.screens.tech.QuickStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.DvirViewModel;
import com.torvanix.app.ui.viewmodels.DvirViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.DvirViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.DvirViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel;
import com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel;
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel;
import com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel;
import com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel;
import com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel;
import com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel;
import com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel;
import com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel;
import com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel;
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel;
import com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel;
import com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel;
import com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel;
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel;
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel;
import com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel;
import com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel;
import com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CommissionViewModel;
import com.torvanix.app.ui.viewmodels.portal.CommissionViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CommissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CommissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel;
import com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CrmViewModel;
import com.torvanix.app.ui.viewmodels.portal.CrmViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CrmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CrmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel;
import com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel;
import com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel;
import com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.DispatchViewModel;
import com.torvanix.app.ui.viewmodels.portal.DispatchViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.DispatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.DispatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel;
import com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel;
import com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.FleetViewModel;
import com.torvanix.app.ui.viewmodels.portal.FleetViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.FleetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.FleetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.InventoryViewModel;
import com.torvanix.app.ui.viewmodels.portal.InventoryViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.PaymentViewModel;
import com.torvanix.app.ui.viewmodels.portal.PaymentViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel;
import com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.ProposalViewModel;
import com.torvanix.app.ui.viewmodels.portal.ProposalViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.ProposalViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.ProposalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.SocialViewModel;
import com.torvanix.app.ui.viewmodels.portal.SocialViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.SocialViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.SocialViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel;
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.ConflictViewModel;
import com.torvanix.app.ui.viewmodels.shared.ConflictViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.ConflictViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.ConflictViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel;
import com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.NotificationViewModel;
import com.torvanix.app.ui.viewmodels.shared.NotificationViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel;
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel;
import com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel;
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel;
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel;
import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.MiloViewModel;
import com.torvanix.app.ui.viewmodels.tech.MiloViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.MiloViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.MiloViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel;
import com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel;
import com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel;
import com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; the private constructor leaves builder() as the only way in, and all
 * live state sits in the SingletonCImpl instance that the builder returns.
 */
public final class DaggerTorvanixApp_HiltComponents_SingletonC {
  private DaggerTorvanixApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new builder on each call. Each builder yields an independent graph with its own
   * provider caches, so two built components would each create their own TorvanixDatabase,
   * TokenStore and OkHttpClient on first use.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before building. No default module is created, so build()
   * fails unless applicationContextModule() was called first.
   */
  public static final class Builder {
    /**
     * Source of the application Context used here by the database, TokenStore, SyncManager,
     * GlassesManager, NetworkMonitor, LocationService, AuthRepository, DvirRepository,
     * AIInspectionViewModel and the photo upload use case.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws immediately on null, so a missing module is reported at this setter
      // rather than later, when the database is first opened.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public TorvanixApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called; the component is constructed only after this check passes.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing the component only creates provider wrappers. When this returns, no database,
      // HTTP client or repository exists yet.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root of the graph. Each Provider field stands for one singleton binding. Child components keep
   * a reference to this instance and read these fields, so every activity, view model, worker and
   * service in one graph receives the same cached objects.
   */
  private static final class SingletonCImpl extends TorvanixApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder. Through it they reach
     * the package-private provider fields and DAO helpers at get() time instead of copying values
     * at construction.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached database. Every DAO helper below calls get() on it, so the first DAO request of any
     * kind opens the database and each later request reuses that one instance.
     */
    Provider<TorvanixDatabase> provideDatabaseProvider;

    /**
     * Cached TokenStore. AuthInterceptor, AuthRepository, SyncWorker, MainActivity, both services
     * and most view models here receive this same instance, so anything it keeps in memory is
     * shared across all of them.
     */
    Provider<TokenStore> tokenStoreProvider;

    /**
     * Cached header interceptor. Its only consumer in this component is the main OkHttpClient
     * built in case 2.
     */
    Provider<DistributionHeaderInterceptor> distributionHeaderInterceptorProvider;

    /**
     * Cached ETag interceptor. The same instance is handed both to the main OkHttpClient and to
     * AuthRepository, so AuthRepository holds a reference to the very interceptor sitting in the
     * client's chain.
     */
    Provider<EtagCacheInterceptor> etagCacheInterceptorProvider;

    /**
     * Main HTTP client, carrying the auth, header and ETag interceptors. It backs Retrofit and
     * SyncWorker. It is distinct from provideS3UploadClientProvider although both have type
     * OkHttpClient: the field a case reads, not the type, decides which client a consumer gets.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Single Gson shared by Retrofit, SyncManager, SyncWorker, SharedRepository, DvirRepository,
     * InspectionCaptureRepository and SettingsViewModel. JSON written through one is therefore
     * read with the same configuration by the others.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * One Retrofit for the graph. Every Api provider below calls get() on it, so the first Api
     * request of any kind builds the main client, TokenStore and Gson.
     */
    Provider<Retrofit> provideRetrofitProvider;

    /**
     * Read only by AuthRepository in this component.
     */
    Provider<AuthApi> provideAuthApiProvider;

    /**
     * Cached SyncManager shared by AuthRepository, the Ahj, Portal, Shared, TimeEntry,
     * InspectionCapture, Milo and WorkOrder repositories, SyncQueueViewModel and both services, so
     * they all enqueue through one object.
     */
    Provider<SyncManager> syncManagerProvider;

    /**
     * Cached AuthRepository. Its first get() pulls AuthApi, TokenStore, the database, SyncManager,
     * the ETag interceptor, the Context and TorvanixApi, so whichever consumer asks first pays for
     * building that whole chain.
     */
    Provider<AuthRepository> authRepositoryProvider;

    /**
     * Worker factory cached with SingleCheck rather than DoubleCheck. SingleCheck stores the first
     * result without locking, so two threads racing on the very first get() could each build a
     * factory; DoubleCheck, used everywhere else here, guarantees a single instance.
     */
    Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    /**
     * Read only by MobilePolicyRepository.
     */
    Provider<MobilePolicyApi> provideMobilePolicyApiProvider;

    /**
     * Injected into the application object, so this repository and its chain (MobilePolicyApi,
     * Retrofit, the main client, TokenStore, Gson) are built during app injection rather than on
     * first screen use.
     */
    Provider<MobilePolicyRepository> mobilePolicyRepositoryProvider;

    /**
     * One GlassesManager shared by AIInspectionViewModel, GlassesLiveViewViewModel and
     * GlassesSetupViewModel, so any connection state it keeps carries over between those screens.
     */
    Provider<GlassesManager> glassesManagerProvider;

    /**
     * Shared TorvanixApi used by AuthRepository, CustomerRepository and PortalRepository, and
     * directly by the AIInspection, GlassesSetup, JobDetail and QuickStart view models.
     */
    Provider<TorvanixApi> provideTorvanixApiProvider;

    Provider<NetworkMonitor> networkMonitorProvider;

    /**
     * Consumed only by AIInspectionViewModel in this component.
     */
    Provider<InspectionSessionRepository> inspectionSessionRepositoryProvider;

    /**
     * Consumed only by AIInspectionViewModel in this component.
     */
    Provider<InspectionRepository> inspectionRepositoryProvider;

    /**
     * Shared by AIInspectionViewModel and CustomerViewModel.
     */
    Provider<CustomerRepository> customerRepositoryProvider;

    /**
     * Shared by AhjRepository and InspectionCaptureRepository, and passed straight to
     * AnalyticsViewModel.
     */
    Provider<AhjApi> provideAhjApiProvider;

    /**
     * Cached AhjRepository. Sixteen view models here receive this same instance: ActivityLog,
     * Buildings, Dashboard, Assets, CommunityConnect, EmergencyResponse, Enforcement,
     * HealthWellness, Hydrant, IncidentCommand, Investigation, Nfirs, PreIncidentPlan,
     * ShiftSchedule, Submissions and Training.
     */
    Provider<AhjRepository> ahjRepositoryProvider;

    Provider<PortalApi> providePortalApiProvider;

    /**
     * Its switch id is 40, out of sequence with its neighbours. Ids are only labels, matched by
     * value in SwitchingProvider.get, so the gap has no effect on creation order.
     */
    Provider<DisclosureApi> provideDisclosureApiProvider;

    /**
     * Cached PortalRepository shared by sixteen view models: Commission, ContractorDirectory, Crm,
     * CustomerBuildingDetail, CustomerDeficiency, CustomerReports, Dispatch, DocumentLibrary,
     * Expense, Fleet, Inventory, Payment, PortfolioDashboard, Proposal, Social and SpInvoice.
     */
    Provider<PortalRepository> portalRepositoryProvider;

    Provider<SharedApi> provideSharedApiProvider;

    /**
     * Shared by the Conflict, GlobalSearch, Notification, Settings and UnreadBadge view models.
     */
    Provider<SharedRepository> sharedRepositoryProvider;

    /**
     * Shared by the Equipment, Schedule, TimeEntry, Milo and WorkOrder repositories, and passed
     * directly to ServiceProviderOperationsViewModel.
     */
    Provider<TechApi> provideTechApiProvider;

    Provider<EquipmentRepository> equipmentRepositoryProvider;

    /**
     * Shared by DashboardViewModel and ScheduleViewModel.
     */
    Provider<ScheduleRepository> scheduleRepositoryProvider;

    /**
     * Shared by DashboardViewModel and TimesheetViewModel.
     */
    Provider<TimeEntryRepository> timeEntryRepositoryProvider;

    Provider<DvirApi> provideDvirApiProvider;

    /**
     * Second OkHttpClient, built by a factory method that takes no arguments, so none of the
     * interceptor instances given to the main client reach it. DvirRepository and
     * PresignedUploader read this field, not provideOkHttpClientProvider.
     */
    Provider<OkHttpClient> provideS3UploadClientProvider;

    Provider<DvirRepository> dvirRepositoryProvider;

    Provider<GlassesApi> provideGlassesApiProvider;

    /**
     * Shared by GlassesLiveViewViewModel and UploadInspectionPhotoUseCase; both upload through the
     * S3 client.
     */
    Provider<PresignedUploader> presignedUploaderProvider;

    Provider<InspectionCaptureRepository> inspectionCaptureRepositoryProvider;

    /**
     * One LocationService shared by InspectionCaptureViewModel and LocationServiceHolder.
     */
    Provider<LocationService> locationServiceProvider;

    Provider<InspectionWorkspaceApi> provideInspectionWorkspaceApiProvider;

    /**
     * Every inspection workspace use case created in ViewModelCImpl wraps this one cached
     * repository.
     */
    Provider<InspectionWorkspaceRepository> inspectionWorkspaceRepositoryProvider;

    Provider<MiloRepository> miloRepositoryProvider;

    Provider<WorkOrderRepository> workOrderRepositoryProvider;

    /**
     * Stores the module first, because several cases read singletonCImpl.applicationContextModule
     * when they run. Then the two initialize methods assign every provider field. Neither calls
     * get(), so assignment order does not matter, but every field must be set before the component
     * is returned; a get() reaching an unassigned field would throw NullPointerException.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Not cached at this level: each call re-runs the module factory method against the one cached
     * database. Callers here are SyncManager's construction, every SyncWorker that is created, and
     * SyncQueueViewModel.
     */
    SyncQueueDao syncQueueDao() {
      return DatabaseModule_ProvideSyncQueueDaoFactory.provideSyncQueueDao(provideDatabaseProvider.get());
    }

    /**
     * Called for every new SyncWorker and once for SharedRepository, each call asking the factory
     * method again.
     */
    SyncConflictDao syncConflictDao() {
      return DatabaseModule_ProvideSyncConflictDaoFactory.provideSyncConflictDao(provideDatabaseProvider.get());
    }

    /**
     * Builds a new interceptor on each call around the shared TokenStore. Its only caller here is
     * case 2, which DoubleCheck caches, so in practice one AuthInterceptor exists per graph.
     */
    AuthInterceptor authInterceptor() {
      return new AuthInterceptor(tokenStoreProvider.get());
    }

    /**
     * Maps a worker's fully qualified class name, held as text, to its assisted factory provider.
     * HiltWorkerFactory looks workers up by the class name it is asked to create, so this string
     * must equal SyncWorker's name. The provider is passed without calling get(), so no factory is
     * built until a worker is requested; the raw cast converts Dagger's Provider to
     * javax.inject.Provider.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.torvanix.app.data.sync.SyncWorker", ((javax.inject.Provider) (syncWorker_AssistedFactoryProvider)));
    }

    /**
     * Creates a new HiltWorkerFactory on each call. Its only caller here is application injection,
     * so the app ends up holding a single factory.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Used only for application injection, which makes that injection the point where the database
     * is first opened.
     */
    InspectionTemplateDao inspectionTemplateDao() {
      return DatabaseModule_ProvideInspectionTemplateDaoFactory.provideInspectionTemplateDao(provideDatabaseProvider.get());
    }

    InspectionSessionDao inspectionSessionDao() {
      return DatabaseModule_ProvideInspectionSessionDaoFactory.provideInspectionSessionDao(provideDatabaseProvider.get());
    }

    InspectionDao inspectionDao() {
      return DatabaseModule_ProvideInspectionDaoFactory.provideInspectionDao(provideDatabaseProvider.get());
    }

    /**
     * Separate calls serve CustomerRepository, ScheduleRepository, DashboardViewModel and
     * ScheduleViewModel. Each gets the DAO from a fresh factory call over the same database.
     */
    CustomerDao customerDao() {
      return DatabaseModule_ProvideCustomerDaoFactory.provideCustomerDao(provideDatabaseProvider.get());
    }

    /**
     * This helper and the following ones through ahjActivityLogDao feed only AhjRepository's
     * constructor, and they are declared in the same order as its 28 DAO parameters.
     */
    AhjSubmissionDao ahjSubmissionDao() {
      return DatabaseModule_ProvideAhjSubmissionDaoFactory.provideAhjSubmissionDao(provideDatabaseProvider.get());
    }

    AhjBuildingDetailDao ahjBuildingDetailDao() {
      return DatabaseModule_ProvideAhjBuildingDetailDaoFactory.provideAhjBuildingDetailDao(provideDatabaseProvider.get());
    }

    PreIncidentPlanDao preIncidentPlanDao() {
      return DatabaseModule_ProvidePreIncidentPlanDaoFactory.providePreIncidentPlanDao(provideDatabaseProvider.get());
    }

    HydrantDao hydrantDao() {
      return DatabaseModule_ProvideHydrantDaoFactory.provideHydrantDao(provideDatabaseProvider.get());
    }

    HydrantFlowTestDao hydrantFlowTestDao() {
      return DatabaseModule_ProvideHydrantFlowTestDaoFactory.provideHydrantFlowTestDao(provideDatabaseProvider.get());
    }

    IncidentDao incidentDao() {
      return DatabaseModule_ProvideIncidentDaoFactory.provideIncidentDao(provideDatabaseProvider.get());
    }

    IncidentResourceDao incidentResourceDao() {
      return DatabaseModule_ProvideIncidentResourceDaoFactory.provideIncidentResourceDao(provideDatabaseProvider.get());
    }

    IncidentLogDao incidentLogDao() {
      return DatabaseModule_ProvideIncidentLogDaoFactory.provideIncidentLogDao(provideDatabaseProvider.get());
    }

    NfirsReportDao nfirsReportDao() {
      return DatabaseModule_ProvideNfirsReportDaoFactory.provideNfirsReportDao(provideDatabaseProvider.get());
    }

    ShiftScheduleDao shiftScheduleDao() {
      return DatabaseModule_ProvideShiftScheduleDaoFactory.provideShiftScheduleDao(provideDatabaseProvider.get());
    }

    LeaveRequestDao leaveRequestDao() {
      return DatabaseModule_ProvideLeaveRequestDaoFactory.provideLeaveRequestDao(provideDatabaseProvider.get());
    }

    TrainingCourseDao trainingCourseDao() {
      return DatabaseModule_ProvideTrainingCourseDaoFactory.provideTrainingCourseDao(provideDatabaseProvider.get());
    }

    TrainingRecordDao trainingRecordDao() {
      return DatabaseModule_ProvideTrainingRecordDaoFactory.provideTrainingRecordDao(provideDatabaseProvider.get());
    }

    CertificationDao certificationDao() {
      return DatabaseModule_ProvideCertificationDaoFactory.provideCertificationDao(provideDatabaseProvider.get());
    }

    InvestigationDao investigationDao() {
      return DatabaseModule_ProvideInvestigationDaoFactory.provideInvestigationDao(provideDatabaseProvider.get());
    }

    InvestigationEvidenceDao investigationEvidenceDao() {
      return DatabaseModule_ProvideInvestigationEvidenceDaoFactory.provideInvestigationEvidenceDao(provideDatabaseProvider.get());
    }

    EvidenceCustodyLogDao evidenceCustodyLogDao() {
      return DatabaseModule_ProvideEvidenceCustodyLogDaoFactory.provideEvidenceCustodyLogDao(provideDatabaseProvider.get());
    }

    ExposureLogDao exposureLogDao() {
      return DatabaseModule_ProvideExposureLogDaoFactory.provideExposureLogDao(provideDatabaseProvider.get());
    }

    PhysicalRecordDao physicalRecordDao() {
      return DatabaseModule_ProvidePhysicalRecordDaoFactory.providePhysicalRecordDao(provideDatabaseProvider.get());
    }

    CommunityProfileDao communityProfileDao() {
      return DatabaseModule_ProvideCommunityProfileDaoFactory.provideCommunityProfileDao(provideDatabaseProvider.get());
    }

    ComplaintDao complaintDao() {
      return DatabaseModule_ProvideComplaintDaoFactory.provideComplaintDao(provideDatabaseProvider.get());
    }

    EnforcementCaseDao enforcementCaseDao() {
      return DatabaseModule_ProvideEnforcementCaseDaoFactory.provideEnforcementCaseDao(provideDatabaseProvider.get());
    }

    EnforcementActionDao enforcementActionDao() {
      return DatabaseModule_ProvideEnforcementActionDaoFactory.provideEnforcementActionDao(provideDatabaseProvider.get());
    }

    DepartmentAssetDao departmentAssetDao() {
      return DatabaseModule_ProvideDepartmentAssetDaoFactory.provideDepartmentAssetDao(provideDatabaseProvider.get());
    }

    AssetCheckDao assetCheckDao() {
      return DatabaseModule_ProvideAssetCheckDaoFactory.provideAssetCheckDao(provideDatabaseProvider.get());
    }

    MedicationInventoryDao medicationInventoryDao() {
      return DatabaseModule_ProvideMedicationInventoryDaoFactory.provideMedicationInventoryDao(provideDatabaseProvider.get());
    }

    MedicationLogDao medicationLogDao() {
      return DatabaseModule_ProvideMedicationLogDaoFactory.provideMedicationLogDao(provideDatabaseProvider.get());
    }

    AhjActivityLogDao ahjActivityLogDao() {
      return DatabaseModule_ProvideAhjActivityLogDaoFactory.provideAhjActivityLogDao(provideDatabaseProvider.get());
    }

    /**
     * This helper and the following ones through socialPostDao feed only PortalRepository, in the
     * order of its DAO parameters.
     */
    CustomerBuildingDao customerBuildingDao() {
      return DatabaseModule_ProvideCustomerBuildingDaoFactory.provideCustomerBuildingDao(provideDatabaseProvider.get());
    }

    CustomerContractorDao customerContractorDao() {
      return DatabaseModule_ProvideCustomerContractorDaoFactory.provideCustomerContractorDao(provideDatabaseProvider.get());
    }

    CustomerDocumentDao customerDocumentDao() {
      return DatabaseModule_ProvideCustomerDocumentDaoFactory.provideCustomerDocumentDao(provideDatabaseProvider.get());
    }

    ProposalDao proposalDao() {
      return DatabaseModule_ProvideProposalDaoFactory.provideProposalDao(provideDatabaseProvider.get());
    }

    ProposalLineItemDao proposalLineItemDao() {
      return DatabaseModule_ProvideProposalLineItemDaoFactory.provideProposalLineItemDao(provideDatabaseProvider.get());
    }

    InvoiceLineItemDao invoiceLineItemDao() {
      return DatabaseModule_ProvideInvoiceLineItemDaoFactory.provideInvoiceLineItemDao(provideDatabaseProvider.get());
    }

    PaymentDao paymentDao() {
      return DatabaseModule_ProvidePaymentDaoFactory.providePaymentDao(provideDatabaseProvider.get());
    }

    CommissionDao commissionDao() {
      return DatabaseModule_ProvideCommissionDaoFactory.provideCommissionDao(provideDatabaseProvider.get());
    }

    CommissionRuleDao commissionRuleDao() {
      return DatabaseModule_ProvideCommissionRuleDaoFactory.provideCommissionRuleDao(provideDatabaseProvider.get());
    }

    InventoryItemDao inventoryItemDao() {
      return DatabaseModule_ProvideInventoryItemDaoFactory.provideInventoryItemDao(provideDatabaseProvider.get());
    }

    TruckStockDao truckStockDao() {
      return DatabaseModule_ProvideTruckStockDaoFactory.provideTruckStockDao(provideDatabaseProvider.get());
    }

    PurchaseOrderDao purchaseOrderDao() {
      return DatabaseModule_ProvidePurchaseOrderDaoFactory.providePurchaseOrderDao(provideDatabaseProvider.get());
    }

    VehicleDao vehicleDao() {
      return DatabaseModule_ProvideVehicleDaoFactory.provideVehicleDao(provideDatabaseProvider.get());
    }

    VehicleMaintenanceDao vehicleMaintenanceDao() {
      return DatabaseModule_ProvideVehicleMaintenanceDaoFactory.provideVehicleMaintenanceDao(provideDatabaseProvider.get());
    }

    FuelLogDao fuelLogDao() {
      return DatabaseModule_ProvideFuelLogDaoFactory.provideFuelLogDao(provideDatabaseProvider.get());
    }

    DispatchJobDao dispatchJobDao() {
      return DatabaseModule_ProvideDispatchJobDaoFactory.provideDispatchJobDao(provideDatabaseProvider.get());
    }

    CrmOpportunityDao crmOpportunityDao() {
      return DatabaseModule_ProvideCrmOpportunityDaoFactory.provideCrmOpportunityDao(provideDatabaseProvider.get());
    }

    CrmActivityDao crmActivityDao() {
      return DatabaseModule_ProvideCrmActivityDaoFactory.provideCrmActivityDao(provideDatabaseProvider.get());
    }

    ExpenseDao expenseDao() {
      return DatabaseModule_ProvideExpenseDaoFactory.provideExpenseDao(provideDatabaseProvider.get());
    }

    SocialPostDao socialPostDao() {
      return DatabaseModule_ProvideSocialPostDaoFactory.provideSocialPostDao(provideDatabaseProvider.get());
    }

    /**
     * notificationDao, userPreferencesDao and recentSearchDao serve only SharedRepository.
     */
    NotificationDao notificationDao() {
      return DatabaseModule_ProvideNotificationDaoFactory.provideNotificationDao(provideDatabaseProvider.get());
    }

    UserPreferencesDao userPreferencesDao() {
      return DatabaseModule_ProvideUserPreferencesDaoFactory.provideUserPreferencesDao(provideDatabaseProvider.get());
    }

    RecentSearchDao recentSearchDao() {
      return DatabaseModule_ProvideRecentSearchDaoFactory.provideRecentSearchDao(provideDatabaseProvider.get());
    }

    EquipmentDao equipmentDao() {
      return DatabaseModule_ProvideEquipmentDaoFactory.provideEquipmentDao(provideDatabaseProvider.get());
    }

    ScheduleDao scheduleDao() {
      return DatabaseModule_ProvideScheduleDaoFactory.provideScheduleDao(provideDatabaseProvider.get());
    }

    TimeEntryDao timeEntryDao() {
      return DatabaseModule_ProvideTimeEntryDaoFactory.provideTimeEntryDao(provideDatabaseProvider.get());
    }

    /**
     * Serves only InspectionCaptureRepository.
     */
    AhjInspectionDraftDao ahjInspectionDraftDao() {
      return DatabaseModule_ProvideAhjInspectionDraftDaoFactory.provideAhjInspectionDraftDao(provideDatabaseProvider.get());
    }

    MiloMessageDao miloMessageDao() {
      return DatabaseModule_ProvideMiloMessageDaoFactory.provideMiloMessageDao(provideDatabaseProvider.get());
    }

    WorkOrderDao workOrderDao() {
      return DatabaseModule_ProvideWorkOrderDaoFactory.provideWorkOrderDao(provideDatabaseProvider.get());
    }

    /**
     * Wraps each singleton binding in DoubleCheck, which locks on first get(), stores the result
     * and returns it afterwards. The integer given to each SwitchingProvider is a label matched in
     * its switch, not a creation order; for example, OkHttpClient is id 2 but is assigned after
     * ids 3, 4 and 5.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Trace of a first get(): DoubleCheck finds no stored value, calls SwitchingProvider id 1,
      // and case 1 builds the database from the module's Context and stores it. A second get()
      // returns that stored object without entering the switch.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<TorvanixDatabase>(singletonCImpl, 1));
      this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokenStore>(singletonCImpl, 3));
      this.distributionHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<DistributionHeaderInterceptor>(singletonCImpl, 4));
      this.etagCacheInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<EtagCacheInterceptor>(singletonCImpl, 5));
      // Assigned after the TokenStore and both interceptor fields, although case 2 reads them.
      // That order only matters at get() time, when every field is already set.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 6));
      // Retrofit (id 9) is assigned before AuthApi (id 8) reads it; as with the client, only
      // presence at get() time matters.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 9));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 8));
      this.syncManagerProvider = DoubleCheck.provider(new SwitchingProvider<SyncManager>(singletonCImpl, 10));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 7));
      // The one SingleCheck wrapper in this component; see its field comment for how its caching
      // differs.
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideMobilePolicyApiProvider = DoubleCheck.provider(new SwitchingProvider<MobilePolicyApi>(singletonCImpl, 12));
      this.mobilePolicyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MobilePolicyRepository>(singletonCImpl, 11));
      this.glassesManagerProvider = DoubleCheck.provider(new SwitchingProvider<GlassesManager>(singletonCImpl, 13));
      this.provideTorvanixApiProvider = DoubleCheck.provider(new SwitchingProvider<TorvanixApi>(singletonCImpl, 14));
      this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 15));
      this.inspectionSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InspectionSessionRepository>(singletonCImpl, 16));
      this.inspectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InspectionRepository>(singletonCImpl, 17));
      this.customerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomerRepository>(singletonCImpl, 18));
      this.provideAhjApiProvider = DoubleCheck.provider(new SwitchingProvider<AhjApi>(singletonCImpl, 20));
      this.ahjRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AhjRepository>(singletonCImpl, 19));
      this.providePortalApiProvider = DoubleCheck.provider(new SwitchingProvider<PortalApi>(singletonCImpl, 22));
      // Id 40 here belongs to this SwitchingProvider alone. ViewModelCImpl's SwitchingProvider is
      // a separate class, so its own case 40 (PortfolioDashboardViewModel) does not clash with it.
      this.provideDisclosureApiProvider = DoubleCheck.provider(new SwitchingProvider<DisclosureApi>(singletonCImpl, 40));
      this.portalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PortalRepository>(singletonCImpl, 21));
      this.provideSharedApiProvider = DoubleCheck.provider(new SwitchingProvider<SharedApi>(singletonCImpl, 24));
      this.sharedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharedRepository>(singletonCImpl, 23));
    }

    /**
     * Continues the assignments; no binding depends on which of the two methods sets its field.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideTechApiProvider = DoubleCheck.provider(new SwitchingProvider<TechApi>(singletonCImpl, 26));
      this.equipmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EquipmentRepository>(singletonCImpl, 25));
      this.scheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleRepository>(singletonCImpl, 27));
      this.timeEntryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TimeEntryRepository>(singletonCImpl, 28));
      this.provideDvirApiProvider = DoubleCheck.provider(new SwitchingProvider<DvirApi>(singletonCImpl, 30));
      // Id 31 selects the argument-free S3 client case, giving a second OkHttpClient cached
      // separately from id 2.
      this.provideS3UploadClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 31));
      this.dvirRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DvirRepository>(singletonCImpl, 29));
      this.provideGlassesApiProvider = DoubleCheck.provider(new SwitchingProvider<GlassesApi>(singletonCImpl, 32));
      this.presignedUploaderProvider = DoubleCheck.provider(new SwitchingProvider<PresignedUploader>(singletonCImpl, 33));
      this.inspectionCaptureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InspectionCaptureRepository>(singletonCImpl, 34));
      this.locationServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationService>(singletonCImpl, 35));
      this.provideInspectionWorkspaceApiProvider = DoubleCheck.provider(new SwitchingProvider<InspectionWorkspaceApi>(singletonCImpl, 37));
      this.inspectionWorkspaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InspectionWorkspaceRepository>(singletonCImpl, 36));
      this.miloRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MiloRepository>(singletonCImpl, 38));
      this.workOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WorkOrderRepository>(singletonCImpl, 39));
    }

    /**
     * Called by Hilt for the application object. It delegates to the helper that performs the
     * three member injections.
     */
    @Override
    public void injectTorvanixApp(TorvanixApp torvanixApp) {
      injectTorvanixApp2(torvanixApp);
    }

    /**
     * Returns an empty immutable set on each call, so this component contributes no boolean value
     * for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder per call. Each retained component built from it shares this singleton
     * but gets its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder per call; every service component built from it reads this singleton's
     * providers.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Worked trace at app start. hiltWorkerFactory() builds the worker map without creating the
     * SyncWorker factory. inspectionTemplateDao() opens the database.
     * mobilePolicyRepositoryProvider.get() builds MobilePolicyApi, which builds Retrofit, which
     * builds the main client (TokenStore, the AuthInterceptor and both interceptors) and Gson. All
     * of these stay cached for later consumers.
     */
    private TorvanixApp injectTorvanixApp2(TorvanixApp instance) {
      TorvanixApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      TorvanixApp_MembersInjector.injectInspectionTemplateDao(instance, inspectionTemplateDao());
      TorvanixApp_MembersInjector.injectMobilePolicyRepository(instance, mobilePolicyRepositoryProvider.get());
      return instance;
    }

    /**
     * Dispatches on id instead of defining one provider class per binding. It caches nothing
     * itself: calling get() on a bare instance would construct a new object each time, which is
     * why every singleton field wraps it in DoubleCheck or SingleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases are matched by value, so their textual order is free. Two equal case labels would
        // not compile, and an id with no case reaches the default branch.
        switch (id) {
          case 0: // com.torvanix.app.data.sync.SyncWorker_AssistedFactory 
          // Anonymous factory that captures only singletonCImpl. Each create() makes a new
          // SyncWorker with the per-run Context and parameters, fresh SyncQueue and SyncConflict
          // DAO handles, and the cached client, Gson, TokenStore and AuthRepository. The first
          // create() therefore builds AuthRepository's chain if nothing has yet.
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context context, WorkerParameters params) {
              return new SyncWorker(context, params, singletonCImpl.syncQueueDao(), singletonCImpl.syncConflictDao(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.tokenStoreProvider.get(), singletonCImpl.authRepositoryProvider.get());
            }
          };

          case 1: // com.torvanix.app.data.local.TorvanixDatabase 
          // The database needs only the application Context, so opening it pulls in no other
          // binding.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // okhttp3.OkHttpClient 
          // Calls authInterceptor(), which builds a new interceptor around the cached TokenStore,
          // and takes the two cached interceptors. Because this case runs once under DoubleCheck,
          // the client and its interceptors are each created once.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.authInterceptor(), singletonCImpl.distributionHeaderInterceptorProvider.get(), singletonCImpl.etagCacheInterceptorProvider.get());

          case 3: // com.torvanix.app.data.local.TokenStore 
          // Takes only the Context, so it can be built before any network binding; the main
          // client's interceptor pulls it in on first use.
          return (T) new TokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.torvanix.app.data.api.DistributionHeaderInterceptor 
          // No constructor arguments, so this interceptor holds no reference to any other binding.
          return (T) new DistributionHeaderInterceptor();

          case 5: // com.torvanix.app.data.api.EtagCacheInterceptor 
          return (T) new EtagCacheInterceptor();

          case 6: // com.google.gson.Gson 
          // Gson comes from a module method with no arguments, so it depends on nothing else in
          // the graph.
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 7: // com.torvanix.app.data.repository.AuthRepository 
          // Arguments are evaluated left to right. AuthApi builds Retrofit and the main client,
          // which already creates TokenStore and the ETag interceptor. The later TokenStore and
          // ETag get() calls therefore return those same instances. SyncManager then takes a DAO
          // from the already open database, and TorvanixApi reuses the same Retrofit.
          return (T) new AuthRepository(singletonCImpl.provideAuthApiProvider.get(), singletonCImpl.tokenStoreProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncManagerProvider.get(), singletonCImpl.etagCacheInterceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTorvanixApiProvider.get());

          case 8: // com.torvanix.app.data.api.AuthApi 
          // Reuses the single Retrofit, so this API shares the main client's interceptors.
          return (T) NetworkModule_ProvideAuthApiFactory.provideAuthApi(singletonCImpl.provideRetrofitProvider.get());

          case 9: // retrofit2.Retrofit 
          // A single Retrofit instance, built on the case 2 client and the shared Gson, backs
          // every Api binding below (Auth, MobilePolicy, Torvanix, Ahj, Portal, Shared, Tech, Dvir,
          // Glasses, InspectionWorkspace). A change to the client or to Gson therefore reaches all
          // of them at once.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 10: // com.torvanix.app.data.sync.SyncManager 
          // SyncManager gets its own SyncQueueDao call but the shared Gson, the same Gson that
          // SyncWorker receives.
          return (T) new SyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.syncQueueDao(), singletonCImpl.provideGsonProvider.get());

          case 11: // com.torvanix.app.data.repository.MobilePolicyRepository 
          // The repository's only dependency is its API, so building it pulls in the Retrofit
          // chain.
          return (T) new MobilePolicyRepository(singletonCImpl.provideMobilePolicyApiProvider.get());

          case 12: // com.torvanix.app.data.api.MobilePolicyApi 
          return (T) NetworkModule_ProvideMobilePolicyApiFactory.provideMobilePolicyApi(singletonCImpl.provideRetrofitProvider.get());

          case 13: // com.torvanix.app.glasses.GlassesManager 
          // Takes only the Context; no network or database binding is created with it.
          return (T) new GlassesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.torvanix.app.data.remote.TorvanixApi 
          return (T) NetworkModule_ProvideTorvanixApiFactory.provideTorvanixApi(singletonCImpl.provideRetrofitProvider.get());

          case 15: // com.torvanix.app.data.remote.NetworkMonitor 
          // Depends only on the Context, so creating it builds no network or database object.
          return (T) new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.torvanix.app.data.repository.InspectionSessionRepository 
          // Wraps a single DAO; creating it opens the database if nothing has already.
          return (T) new InspectionSessionRepository(singletonCImpl.inspectionSessionDao());

          case 17: // com.torvanix.app.data.repository.InspectionRepository 
          return (T) new InspectionRepository(singletonCImpl.inspectionDao());

          case 18: // com.torvanix.app.data.repository.CustomerRepository 
          // Takes the CustomerDao, the shared TorvanixApi and the single NetworkMonitor, the same
          // monitor instance AIInspectionViewModel receives.
          return (T) new CustomerRepository(singletonCImpl.customerDao(), singletonCImpl.provideTorvanixApiProvider.get(), singletonCImpl.networkMonitorProvider.get());

          case 19: // com.torvanix.app.data.repository.AhjRepository 
          // Thirty arguments: AhjApi, SyncManager, then 28 DAOs, each from its own helper. Every
          // helper calls provideDatabaseProvider.get(), so after the first call the other 27
          // return the cached database through DoubleCheck's fast path. This case runs once
          // because the repository is cached.
          return (T) new AhjRepository(singletonCImpl.provideAhjApiProvider.get(), singletonCImpl.syncManagerProvider.get(), singletonCImpl.ahjSubmissionDao(), singletonCImpl.ahjBuildingDetailDao(), singletonCImpl.preIncidentPlanDao(), singletonCImpl.hydrantDao(), singletonCImpl.hydrantFlowTestDao(), singletonCImpl.incidentDao(), singletonCImpl.incidentResourceDao(), singletonCImpl.incidentLogDao(), singletonCImpl.nfirsReportDao(), singletonCImpl.shiftScheduleDao(), singletonCImpl.leaveRequestDao(), singletonCImpl.trainingCourseDao(), singletonCImpl.trainingRecordDao(), singletonCImpl.certificationDao(), singletonCImpl.investigationDao(), singletonCImpl.investigationEvidenceDao(), singletonCImpl.evidenceCustodyLogDao(), singletonCImpl.exposureLogDao(), singletonCImpl.physicalRecordDao(), singletonCImpl.communityProfileDao(), singletonCImpl.complaintDao(), singletonCImpl.enforcementCaseDao(), singletonCImpl.enforcementActionDao(), singletonCImpl.departmentAssetDao(), singletonCImpl.assetCheckDao(), singletonCImpl.medicationInventoryDao(), singletonCImpl.medicationLogDao(), singletonCImpl.ahjActivityLogDao());

          case 20: // com.torvanix.app.data.api.AhjApi 
          // Reuses the shared Retrofit; AhjRepository, InspectionCaptureRepository and
          // AnalyticsViewModel all receive this one instance.
          return (T) NetworkModule_ProvideAhjApiFactory.provideAhjApi(singletonCImpl.provideRetrofitProvider.get());

          case 21: // com.torvanix.app.data.repository.PortalRepository 
          // Takes 20 portal DAOs plus the shared SyncManager, TorvanixApi (invoices) and DisclosureApi
          // (capture events). As with AhjRepository, this runs
          // once because the repository is cached, and a wrong argument order fails to compile
          // because each DAO type differs.
          return (T) new PortalRepository(singletonCImpl.providePortalApiProvider.get(), singletonCImpl.syncManagerProvider.get(), singletonCImpl.customerBuildingDao(), singletonCImpl.customerContractorDao(), singletonCImpl.customerDocumentDao(), singletonCImpl.proposalDao(), singletonCImpl.proposalLineItemDao(), singletonCImpl.invoiceLineItemDao(), singletonCImpl.paymentDao(), singletonCImpl.commissionDao(), singletonCImpl.commissionRuleDao(), singletonCImpl.inventoryItemDao(), singletonCImpl.truckStockDao(), singletonCImpl.purchaseOrderDao(), singletonCImpl.vehicleDao(), singletonCImpl.vehicleMaintenanceDao(), singletonCImpl.fuelLogDao(), singletonCImpl.dispatchJobDao(), singletonCImpl.crmOpportunityDao(), singletonCImpl.crmActivityDao(), singletonCImpl.expenseDao(), singletonCImpl.socialPostDao(), singletonCImpl.provideTorvanixApiProvider.get(), singletonCImpl.provideDisclosureApiProvider.get());

          case 22: // com.torvanix.app.data.api.PortalApi 
          // Built from the same Retrofit; only PortalRepository consumes it.
          return (T) NetworkModule_ProvidePortalApiFactory.providePortalApi(singletonCImpl.provideRetrofitProvider.get());

          case 40: // com.torvanix.app.data.api.DisclosureApi 
          // Placed among the portal cases although its id is 40. The switch matches by value, so
          // placement has no effect.
          return (T) NetworkModule_ProvideDisclosureApiFactory.provideDisclosureApi(singletonCImpl.provideRetrofitProvider.get());

          case 23: // com.torvanix.app.data.repository.SharedRepository 
          // Takes the shared Gson alongside four DAOs. Its SyncConflictDao comes from a separate
          // helper call from the one SyncWorker makes, over the same database.
          return (T) new SharedRepository(singletonCImpl.provideSharedApiProvider.get(), singletonCImpl.syncManagerProvider.get(), singletonCImpl.notificationDao(), singletonCImpl.syncConflictDao(), singletonCImpl.userPreferencesDao(), singletonCImpl.recentSearchDao(), singletonCImpl.provideGsonProvider.get());

          case 24: // com.torvanix.app.data.api.SharedApi 
          return (T) NetworkModule_ProvideSharedApiFactory.provideSharedApi(singletonCImpl.provideRetrofitProvider.get());

          case 25: // com.torvanix.app.data.repository.EquipmentRepository 
          // Pairs the shared TechApi with one DAO; CustomerViewModel is its only consumer here.
          return (T) new EquipmentRepository(singletonCImpl.provideTechApiProvider.get(), singletonCImpl.equipmentDao());

          case 26: // com.torvanix.app.data.api.TechApi 
          return (T) NetworkModule_ProvideTechApiFactory.provideTechApi(singletonCImpl.provideRetrofitProvider.get());

          case 27: // com.torvanix.app.data.repository.ScheduleRepository 
          // Takes CustomerDao in addition to ScheduleDao, the same DAO type DashboardViewModel and
          // ScheduleViewModel receive directly.
          return (T) new ScheduleRepository(singletonCImpl.provideTechApiProvider.get(), singletonCImpl.scheduleDao(), singletonCImpl.customerDao());

          case 28: // com.torvanix.app.data.repository.TimeEntryRepository 
          // Uses the shared SyncManager, so time entries go through the same sync object as the
          // other repositories.
          return (T) new TimeEntryRepository(singletonCImpl.provideTechApiProvider.get(), singletonCImpl.timeEntryDao(), singletonCImpl.syncManagerProvider.get());

          case 29: // com.torvanix.app.data.repository.DvirRepository 
          // Receives the S3 client, not the main client, alongside DvirApi, which is built on the
          // main Retrofit. So this repository holds two different OkHttpClient instances.
          return (T) new DvirRepository(singletonCImpl.provideDvirApiProvider.get(), singletonCImpl.provideGsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideS3UploadClientProvider.get());

          case 30: // com.torvanix.app.data.api.DvirApi 
          return (T) NetworkModule_ProvideDvirApiFactory.provideDvirApi(singletonCImpl.provideRetrofitProvider.get());

          case 31: // okhttp3.OkHttpClient 
          // Takes no arguments, so this client is built without TokenStore or any interceptor from
          // this graph.
          return (T) NetworkModule_ProvideS3UploadClientFactory.provideS3UploadClient();

          case 32: // com.torvanix.app.data.api.GlassesApi 
          // Built on the shared Retrofit; only GlassesLiveViewViewModel consumes it.
          return (T) NetworkModule_ProvideGlassesApiFactory.provideGlassesApi(singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.torvanix.app.data.upload.PresignedUploader 
          // Holds the S3 client; GlassesLiveViewViewModel and each UploadInspectionPhotoUseCase
          // share this one uploader.
          return (T) new PresignedUploader(singletonCImpl.provideS3UploadClientProvider.get());

          case 34: // com.torvanix.app.data.repository.InspectionCaptureRepository 
          // Combines AhjApi, SyncManager, Gson and the inspection draft DAO; its only consumer
          // here is InspectionCaptureViewModel.
          return (T) new InspectionCaptureRepository(singletonCImpl.provideAhjApiProvider.get(), singletonCImpl.syncManagerProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.ahjInspectionDraftDao());

          case 35: // com.torvanix.app.service.location.LocationService 
          // Context-only construction; the cached instance is shared by InspectionCaptureViewModel
          // and LocationServiceHolder.
          return (T) new LocationService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.torvanix.app.data.repository.InspectionWorkspaceRepository 
          // Depends only on the workspace API, so building it creates the Retrofit chain if
          // needed.
          return (T) new InspectionWorkspaceRepository(singletonCImpl.provideInspectionWorkspaceApiProvider.get());

          case 37: // com.torvanix.app.data.api.InspectionWorkspaceApi 
          return (T) NetworkModule_ProvideInspectionWorkspaceApiFactory.provideInspectionWorkspaceApi(singletonCImpl.provideRetrofitProvider.get());

          case 38: // com.torvanix.app.data.repository.MiloRepository 
          // Same TechApi and SyncManager pattern as TimeEntryRepository, paired with the message
          // DAO.
          return (T) new MiloRepository(singletonCImpl.provideTechApiProvider.get(), singletonCImpl.miloMessageDao(), singletonCImpl.syncManagerProvider.get());

          case 39: // com.torvanix.app.data.repository.WorkOrderRepository 
          // Same shape as MiloRepository but with WorkOrderDao; WorkOrderViewModel is its
          // consumer.
          return (T) new WorkOrderRepository(singletonCImpl.provideTechApiProvider.get(), singletonCImpl.workOrderDao(), singletonCImpl.syncManagerProvider.get());

          // Reached only if a provider is built with an id that has no case; the AssertionError
          // carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the component that outlives configuration changes. A SavedStateHandleHolder is
   * mandatory, and the built component shares the given singleton.
   */
  private static final class ActivityRetainedCBuilder implements TorvanixApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here by checkNotNull, before build() runs.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Holds the retained lifecycle and hands out activity builders. Each instance has its own
   * lifecycle provider, while every singleton binding comes from the shared SingletonCImpl.
   */
  private static final class ActivityRetainedCImpl extends TorvanixApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-cached, so repeated getActivityRetainedLifecycle() calls on one retained
     * component return one lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wraps id 0 of this component's own SwitchingProvider, which has only that case.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new ActivityCBuilder per call, tied to this retained component and the shared singleton.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; the first call creates it through the module factory method.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case dispatcher for this component. Any id other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The module method takes no arguments, so the lifecycle depends on nothing else in the
          // graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires an Activity before build(). The component it builds shares both the retained
   * component and the singleton.
   */
  private static final class ActivityCBuilder implements TorvanixApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity immediately.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It injects MainActivity and supplies the view model factory inputs,
   * all backed by the parent components passed in.
   */
  private static final class ActivityCImpl extends TorvanixApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Called for MainActivity; it delegates to the helper that sets the TokenStore member.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory-factory on each call. Each call rebuilds the 56-entry key map and
      // pairs it with a new ViewModelCBuilder, so each view model created through it gets its own
      // ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class names held as strings. LazyClassKeyMap answers lookups by Class by matching
      // against those names, so building the map does not require loading the view model classes.
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call, so no view model component is reused between
      // requests.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components share this activity component, which they use for their view model
      // factories.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Puts 56 entries, in the same order and with the same class names as the provider map in
     * ViewModelCImpl. The expected size only presizes the builder, so a 57th put still works.
     * ImmutableMap.Builder.build() throws IllegalArgumentException if the same name is put twice.
     */
    ImmutableMap<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
      ImmutableMap.Builder<String, Boolean> mapBuilder = ImmutableMap.builderWithExpectedSize(56);
      mapBuilder.put(AIInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AIInspectionViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AhjActivityLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AhjActivityLogViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AhjBuildingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AhjBuildingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AhjDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AhjDashboardViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnalyticsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AssetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AssetsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CommissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommissionViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CommunityConnectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommunityConnectViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ConflictViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConflictViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ContractorDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContractorDirectoryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CrmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CrmViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CustomerBuildingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerBuildingDetailViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CustomerDeficiencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerDeficiencyViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CustomerReportsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerReportsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CustomerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(DispatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DispatchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(DocumentLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DocumentLibraryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(DvirViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DvirViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(EmergencyResponseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EmergencyResponseViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(EnforcementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnforcementViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExpenseViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(FleetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FleetViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(GlassesLiveViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlassesLiveViewViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(GlassesSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlassesSetupViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(GlobalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlobalSearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(HealthWellnessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HealthWellnessViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(HydrantViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HydrantViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(IncidentCommandViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IncidentCommandViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(InspectionCaptureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InspectionCaptureViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(InspectionWorkspaceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InspectionWorkspaceViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InventoryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(InvestigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvestigationViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(JobDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JobDetailViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LocationServiceHolder_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocationServiceHolder_HiltModules.KeyModule.provide());
      mapBuilder.put(MiloViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MiloViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(NfirsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NfirsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(PortfolioDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PortfolioDashboardViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(PreIncidentPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PreIncidentPlanViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ProposalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProposalViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(QuickStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickStartViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScheduleViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ServiceProviderOperationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ServiceProviderOperationsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ShiftScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShiftScheduleViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SocialViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SocialViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SpInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpInvoiceViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SubmissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubmissionsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SyncQueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SyncQueueViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TimesheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TimesheetViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TrainingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TrainingViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(UnreadBadgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UnreadBadgeViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(WorkOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WorkOrderViewModel_HiltModules.KeyModule.provide());
      return mapBuilder.build();
    }

    /**
     * MainActivity receives only the cached TokenStore, the same instance the interceptor and view
     * models use.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectTokenStore(instance, singletonCImpl.tokenStoreProvider.get());
      return instance;
    }
  }

  /**
   * Both a SavedStateHandle and a ViewModelLifecycle must be supplied before build(). Each builder
   * produces one ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements TorvanixApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected immediately.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if the handle is missing; the lifecycle check follows, so a
      // builder missing both reports the handle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Creates a new component per build, so the SavedStateHandle stored there belongs to the one
      // view model being created.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-request view model component. Its providers are bare SwitchingProviders with no caching
   * wrapper, so each get() constructs a new view model and a new set of use cases over the shared
   * singleton repositories.
   */
  private static final class ViewModelCImpl extends TorvanixApp_HiltComponents.ViewModelC {
    /**
     * Kept for view model construction; AIInspectionViewModel is the only view model here that
     * receives it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    Provider<AIInspectionViewModel> aIInspectionViewModelProvider;

    Provider<AhjActivityLogViewModel> ahjActivityLogViewModelProvider;

    Provider<AhjBuildingsViewModel> ahjBuildingsViewModelProvider;

    Provider<AhjDashboardViewModel> ahjDashboardViewModelProvider;

    Provider<AnalyticsViewModel> analyticsViewModelProvider;

    Provider<AssetsViewModel> assetsViewModelProvider;

    Provider<AuthViewModel> authViewModelProvider;

    Provider<CommissionViewModel> commissionViewModelProvider;

    Provider<CommunityConnectViewModel> communityConnectViewModelProvider;

    Provider<ConflictViewModel> conflictViewModelProvider;

    Provider<ContractorDirectoryViewModel> contractorDirectoryViewModelProvider;

    Provider<CrmViewModel> crmViewModelProvider;

    Provider<CustomerBuildingDetailViewModel> customerBuildingDetailViewModelProvider;

    Provider<CustomerDeficiencyViewModel> customerDeficiencyViewModelProvider;

    Provider<CustomerReportsViewModel> customerReportsViewModelProvider;

    Provider<CustomerViewModel> customerViewModelProvider;

    Provider<DashboardViewModel> dashboardViewModelProvider;

    Provider<DispatchViewModel> dispatchViewModelProvider;

    Provider<DocumentLibraryViewModel> documentLibraryViewModelProvider;

    Provider<DvirViewModel> dvirViewModelProvider;

    Provider<EmergencyResponseViewModel> emergencyResponseViewModelProvider;

    Provider<EnforcementViewModel> enforcementViewModelProvider;

    Provider<ExpenseViewModel> expenseViewModelProvider;

    Provider<FleetViewModel> fleetViewModelProvider;

    Provider<GlassesLiveViewViewModel> glassesLiveViewViewModelProvider;

    Provider<GlassesSetupViewModel> glassesSetupViewModelProvider;

    Provider<GlobalSearchViewModel> globalSearchViewModelProvider;

    Provider<HealthWellnessViewModel> healthWellnessViewModelProvider;

    Provider<HydrantViewModel> hydrantViewModelProvider;

    Provider<IncidentCommandViewModel> incidentCommandViewModelProvider;

    Provider<InspectionCaptureViewModel> inspectionCaptureViewModelProvider;

    Provider<InspectionWorkspaceViewModel> inspectionWorkspaceViewModelProvider;

    Provider<InventoryViewModel> inventoryViewModelProvider;

    Provider<InvestigationViewModel> investigationViewModelProvider;

    Provider<JobDetailViewModel> jobDetailViewModelProvider;

    Provider<LocationServiceHolder> locationServiceHolderProvider;

    Provider<MiloViewModel> miloViewModelProvider;

    Provider<NfirsViewModel> nfirsViewModelProvider;

    Provider<NotificationViewModel> notificationViewModelProvider;

    Provider<PaymentViewModel> paymentViewModelProvider;

    Provider<PortfolioDashboardViewModel> portfolioDashboardViewModelProvider;

    Provider<PreIncidentPlanViewModel> preIncidentPlanViewModelProvider;

    Provider<ProposalViewModel> proposalViewModelProvider;

    Provider<QuickStartViewModel> quickStartViewModelProvider;

    Provider<ScheduleViewModel> scheduleViewModelProvider;

    Provider<ServiceProviderOperationsViewModel> serviceProviderOperationsViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<ShiftScheduleViewModel> shiftScheduleViewModelProvider;

    Provider<SocialViewModel> socialViewModelProvider;

    Provider<SpInvoiceViewModel> spInvoiceViewModelProvider;

    Provider<SubmissionsViewModel> submissionsViewModelProvider;

    Provider<SyncQueueViewModel> syncQueueViewModelProvider;

    Provider<TimesheetViewModel> timesheetViewModelProvider;

    Provider<TrainingViewModel> trainingViewModelProvider;

    Provider<UnreadBadgeViewModel> unreadBadgeViewModelProvider;

    Provider<WorkOrderViewModel> workOrderViewModelProvider;

    /**
     * Stores the handle before the three initialize methods run, so case 0 can read it later.
     * Those methods assign ids 0 to 55 without calling get().
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new use case per call around the one cached AuthRepository. AuthViewModel gets three such
     * use cases plus the repository itself, all sharing one repository instance.
     */
    LoginUseCase loginUseCase() {
      return new LoginUseCase(singletonCImpl.authRepositoryProvider.get());
    }

    VerifyMfaUseCase verifyMfaUseCase() {
      return new VerifyMfaUseCase(singletonCImpl.authRepositoryProvider.get());
    }

    LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(singletonCImpl.authRepositoryProvider.get());
    }

    /**
     * This and the following workspace use case helpers each create a new object per call. All of
     * them wrap the same cached InspectionWorkspaceRepository, so work done through one use case
     * lands in the repository the others read.
     */
    LoadRouteGraphUseCase loadRouteGraphUseCase() {
      return new LoadRouteGraphUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    LoadWorkspaceAssetUseCase loadWorkspaceAssetUseCase() {
      return new LoadWorkspaceAssetUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    LoadEvidenceRailUseCase loadEvidenceRailUseCase() {
      return new LoadEvidenceRailUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    LoadCompletionReviewUseCase loadCompletionReviewUseCase() {
      return new LoadCompletionReviewUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    RecordPassFailUseCase recordPassFailUseCase() {
      return new RecordPassFailUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    RecordNoteUseCase recordNoteUseCase() {
      return new RecordNoteUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    RecordDeficiencyUseCase recordDeficiencyUseCase() {
      return new RecordDeficiencyUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    PostAssetActionUseCase postAssetActionUseCase() {
      return new PostAssetActionUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    UpdatePerformSessionUseCase updatePerformSessionUseCase() {
      return new UpdatePerformSessionUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    CompleteInspectionUseCase completeInspectionUseCase() {
      return new CompleteInspectionUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    /**
     * The only workspace use case with more dependencies: it also takes the shared
     * PresignedUploader (backed by the S3 client) and the application Context.
     */
    UploadInspectionPhotoUseCase uploadInspectionPhotoUseCase() {
      return new UploadInspectionPhotoUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get(), singletonCImpl.presignedUploaderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    SubmitInspectionSignatureUseCase submitInspectionSignatureUseCase() {
      return new SubmitInspectionSignatureUseCase(singletonCImpl.inspectionWorkspaceRepositoryProvider.get());
    }

    /**
     * Values are the bare SwitchingProviders cast to javax.inject.Provider, so each lookup's get()
     * builds a fresh view model. As with the key map, a duplicate name makes build() throw.
     */
    ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder(
        ) {
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> mapBuilder = ImmutableMap.builderWithExpectedSize(56);
      mapBuilder.put(AIInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (aIInspectionViewModelProvider)));
      mapBuilder.put(AhjActivityLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (ahjActivityLogViewModelProvider)));
      mapBuilder.put(AhjBuildingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (ahjBuildingsViewModelProvider)));
      mapBuilder.put(AhjDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (ahjDashboardViewModelProvider)));
      mapBuilder.put(AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (analyticsViewModelProvider)));
      mapBuilder.put(AssetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (assetsViewModelProvider)));
      mapBuilder.put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (authViewModelProvider)));
      mapBuilder.put(CommissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (commissionViewModelProvider)));
      mapBuilder.put(CommunityConnectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (communityConnectViewModelProvider)));
      mapBuilder.put(ConflictViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (conflictViewModelProvider)));
      mapBuilder.put(ContractorDirectoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (contractorDirectoryViewModelProvider)));
      mapBuilder.put(CrmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (crmViewModelProvider)));
      mapBuilder.put(CustomerBuildingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (customerBuildingDetailViewModelProvider)));
      mapBuilder.put(CustomerDeficiencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (customerDeficiencyViewModelProvider)));
      mapBuilder.put(CustomerReportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (customerReportsViewModelProvider)));
      mapBuilder.put(CustomerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (customerViewModelProvider)));
      mapBuilder.put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (dashboardViewModelProvider)));
      mapBuilder.put(DispatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (dispatchViewModelProvider)));
      mapBuilder.put(DocumentLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (documentLibraryViewModelProvider)));
      mapBuilder.put(DvirViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (dvirViewModelProvider)));
      mapBuilder.put(EmergencyResponseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (emergencyResponseViewModelProvider)));
      mapBuilder.put(EnforcementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (enforcementViewModelProvider)));
      mapBuilder.put(ExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (expenseViewModelProvider)));
      mapBuilder.put(FleetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (fleetViewModelProvider)));
      mapBuilder.put(GlassesLiveViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (glassesLiveViewViewModelProvider)));
      mapBuilder.put(GlassesSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (glassesSetupViewModelProvider)));
      mapBuilder.put(GlobalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (globalSearchViewModelProvider)));
      mapBuilder.put(HealthWellnessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (healthWellnessViewModelProvider)));
      mapBuilder.put(HydrantViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (hydrantViewModelProvider)));
      mapBuilder.put(IncidentCommandViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (incidentCommandViewModelProvider)));
      mapBuilder.put(InspectionCaptureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (inspectionCaptureViewModelProvider)));
      mapBuilder.put(InspectionWorkspaceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (inspectionWorkspaceViewModelProvider)));
      mapBuilder.put(InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (inventoryViewModelProvider)));
      mapBuilder.put(InvestigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (investigationViewModelProvider)));
      mapBuilder.put(JobDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (jobDetailViewModelProvider)));
      mapBuilder.put(LocationServiceHolder_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (locationServiceHolderProvider)));
      mapBuilder.put(MiloViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (miloViewModelProvider)));
      mapBuilder.put(NfirsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (nfirsViewModelProvider)));
      mapBuilder.put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (notificationViewModelProvider)));
      mapBuilder.put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (paymentViewModelProvider)));
      mapBuilder.put(PortfolioDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (portfolioDashboardViewModelProvider)));
      mapBuilder.put(PreIncidentPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (preIncidentPlanViewModelProvider)));
      mapBuilder.put(ProposalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (proposalViewModelProvider)));
      mapBuilder.put(QuickStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (quickStartViewModelProvider)));
      mapBuilder.put(ScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (scheduleViewModelProvider)));
      mapBuilder.put(ServiceProviderOperationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (serviceProviderOperationsViewModelProvider)));
      mapBuilder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (settingsViewModelProvider)));
      mapBuilder.put(ShiftScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (shiftScheduleViewModelProvider)));
      mapBuilder.put(SocialViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (socialViewModelProvider)));
      mapBuilder.put(SpInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (spInvoiceViewModelProvider)));
      mapBuilder.put(SubmissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (submissionsViewModelProvider)));
      mapBuilder.put(SyncQueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (syncQueueViewModelProvider)));
      mapBuilder.put(TimesheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (timesheetViewModelProvider)));
      mapBuilder.put(TrainingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (trainingViewModelProvider)));
      mapBuilder.put(UnreadBadgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (unreadBadgeViewModelProvider)));
      mapBuilder.put(WorkOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) (workOrderViewModelProvider)));
      return mapBuilder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aIInspectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.ahjActivityLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.ahjBuildingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.ahjDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.analyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.assetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.commissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.communityConnectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.conflictViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.contractorDirectoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.crmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.customerBuildingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.customerDeficiencyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.customerReportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.customerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.dispatchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.documentLibraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.dvirViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.emergencyResponseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.enforcementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.expenseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.fleetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.glassesLiveViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Continues with ids 25 to 49; splitting the assignments across methods does not change
     * behaviour.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.glassesSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.globalSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.healthWellnessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.hydrantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.incidentCommandViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.inspectionCaptureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.inspectionWorkspaceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.inventoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.investigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.jobDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.locationServiceHolderProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.miloViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.nfirsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.portfolioDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.preIncidentPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.proposalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.quickStartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.serviceProviderOperationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.shiftScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.socialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.spInvoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Assigns the last six ids, 50 to 55, completing the 56 providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.submissionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.syncQueueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.timesheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.trainingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.unreadBadgeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.workOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Wraps a newly built string-keyed map on each call, so the map of providers is rebuilt per
      // request.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty on every call: no view model here is created through an assisted factory, so all 56
      // come from the provider map.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Dispatcher for view models and the holder. It keeps references to all three components, but
     * every case reads singleton providers or this component's own helpers and handle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.torvanix.app.ui.screens.glasses.AIInspectionViewModel 
          // Nine arguments: six singletons, the Context, this component's SavedStateHandle and
          // AuthRepository. It is the only case that reads viewModelCImpl.savedStateHandle.
          return (T) new AIInspectionViewModel(singletonCImpl.glassesManagerProvider.get(), singletonCImpl.provideTorvanixApiProvider.get(), singletonCImpl.networkMonitorProvider.get(), singletonCImpl.inspectionSessionRepositoryProvider.get(), singletonCImpl.inspectionRepositoryProvider.get(), singletonCImpl.customerRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.authRepositoryProvider.get());

          case 1: // com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel 
          // Like most AHJ view models here, it takes the cached TokenStore and the one
          // AhjRepository, so state in that repository is shared with the other fifteen AHJ view
          // models.
          return (T) new AhjActivityLogViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 2: // com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel 
          return (T) new AhjBuildingsViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 3: // com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel 
          return (T) new AhjDashboardViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 4: // com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel 
          // Takes AhjApi directly instead of AhjRepository, so building it creates none of that
          // repository's 28 DAOs.
          return (T) new AnalyticsViewModel(singletonCImpl.provideAhjApiProvider.get());

          case 5: // com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel 
          return (T) new AssetsViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 6: // com.torvanix.app.ui.auth.AuthViewModel 
          // All four arguments lead back to the same cached AuthRepository, directly or through a
          // new use case.
          return (T) new AuthViewModel(singletonCImpl.authRepositoryProvider.get(), viewModelCImpl.loginUseCase(), viewModelCImpl.verifyMfaUseCase(), viewModelCImpl.logoutUseCase());

          case 7: // com.torvanix.app.ui.viewmodels.portal.CommissionViewModel 
          return (T) new CommissionViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 8: // com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel 
          return (T) new CommunityConnectViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 9: // com.torvanix.app.ui.viewmodels.shared.ConflictViewModel 
          return (T) new ConflictViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.sharedRepositoryProvider.get());

          case 10: // com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel 
          return (T) new ContractorDirectoryViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 11: // com.torvanix.app.ui.viewmodels.portal.CrmViewModel 
          return (T) new CrmViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 12: // com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel 
          return (T) new CustomerBuildingDetailViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 13: // com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel 
          // Unlike most portal view models, it receives no TokenStore, only the shared
          // PortalRepository.
          return (T) new CustomerDeficiencyViewModel(singletonCImpl.portalRepositoryProvider.get());

          case 14: // com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel 
          // Also built without a TokenStore, only the shared PortalRepository.
          return (T) new CustomerReportsViewModel(singletonCImpl.portalRepositoryProvider.get());

          case 15: // com.torvanix.app.ui.viewmodels.tech.CustomerViewModel 
          // Takes two repositories; EquipmentRepository's first get() builds TechApi on the shared
          // Retrofit.
          return (T) new CustomerViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.customerRepositoryProvider.get(), singletonCImpl.equipmentRepositoryProvider.get());

          case 16: // com.torvanix.app.ui.viewmodels.tech.DashboardViewModel 
          // Gets its own CustomerDao call besides two repositories, the same DAO type
          // ScheduleRepository holds.
          return (T) new DashboardViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.scheduleRepositoryProvider.get(), singletonCImpl.timeEntryRepositoryProvider.get(), singletonCImpl.customerDao());

          case 17: // com.torvanix.app.ui.viewmodels.portal.DispatchViewModel 
          return (T) new DispatchViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 18: // com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel 
          return (T) new DocumentLibraryViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 19: // com.torvanix.app.ui.viewmodels.DvirViewModel 
          // The only consumer of DvirRepository; its first creation builds both the main Retrofit
          // chain and the S3 client.
          return (T) new DvirViewModel(singletonCImpl.dvirRepositoryProvider.get());

          case 20: // com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel 
          return (T) new EmergencyResponseViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 21: // com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel 
          return (T) new EnforcementViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 22: // com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel 
          return (T) new ExpenseViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 23: // com.torvanix.app.ui.viewmodels.portal.FleetViewModel 
          return (T) new FleetViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 24: // com.torvanix.app.ui.screens.glasses.GlassesLiveViewViewModel 
          // Combines the shared GlassesManager, GlassesApi and PresignedUploader.
          return (T) new GlassesLiveViewViewModel(singletonCImpl.glassesManagerProvider.get(), singletonCImpl.provideGlassesApiProvider.get(), singletonCImpl.presignedUploaderProvider.get());

          case 25: // com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel 
          // Shares GlassesManager with the other glasses view models and TorvanixApi with the
          // repositories.
          return (T) new GlassesSetupViewModel(singletonCImpl.glassesManagerProvider.get(), singletonCImpl.provideTorvanixApiProvider.get());

          case 26: // com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel 
          return (T) new GlobalSearchViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.sharedRepositoryProvider.get());

          case 27: // com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel 
          return (T) new HealthWellnessViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 28: // com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel 
          return (T) new HydrantViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 29: // com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel 
          return (T) new IncidentCommandViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 30: // com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel 
          return (T) new InspectionCaptureViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.inspectionCaptureRepositoryProvider.get(), singletonCImpl.locationServiceProvider.get());

          case 31: // com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel 
          // Receives twelve use cases, each newly created by a helper for this one view model.
          // Eleven wrap only the cached InspectionWorkspaceRepository; the photo upload one also
          // holds the uploader and Context.
          return (T) new InspectionWorkspaceViewModel(viewModelCImpl.loadRouteGraphUseCase(), viewModelCImpl.loadWorkspaceAssetUseCase(), viewModelCImpl.loadEvidenceRailUseCase(), viewModelCImpl.loadCompletionReviewUseCase(), viewModelCImpl.recordPassFailUseCase(), viewModelCImpl.recordNoteUseCase(), viewModelCImpl.recordDeficiencyUseCase(), viewModelCImpl.postAssetActionUseCase(), viewModelCImpl.updatePerformSessionUseCase(), viewModelCImpl.completeInspectionUseCase(), viewModelCImpl.uploadInspectionPhotoUseCase(), viewModelCImpl.submitInspectionSignatureUseCase());

          case 32: // com.torvanix.app.ui.viewmodels.portal.InventoryViewModel 
          return (T) new InventoryViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 33: // com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel 
          return (T) new InvestigationViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 34: // com.torvanix.app.ui.screens.tech.JobDetailViewModel 
          // Takes two APIs directly, with no repository between them and the view model.
          return (T) new JobDetailViewModel(singletonCImpl.provideTorvanixApiProvider.get(), singletonCImpl.provideInspectionWorkspaceApiProvider.get());

          case 35: // com.torvanix.app.ui.common.navigation.LocationServiceHolder 
          // Registered among the view models, but it only carries the cached LocationService, the
          // same one InspectionCaptureViewModel receives.
          return (T) new LocationServiceHolder(singletonCImpl.locationServiceProvider.get());

          case 36: // com.torvanix.app.ui.viewmodels.tech.MiloViewModel 
          return (T) new MiloViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.miloRepositoryProvider.get());

          case 37: // com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel 
          return (T) new NfirsViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 38: // com.torvanix.app.ui.viewmodels.shared.NotificationViewModel 
          return (T) new NotificationViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.sharedRepositoryProvider.get());

          case 39: // com.torvanix.app.ui.viewmodels.portal.PaymentViewModel 
          return (T) new PaymentViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 40: // com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel 
          return (T) new PortfolioDashboardViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 41: // com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel 
          return (T) new PreIncidentPlanViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 42: // com.torvanix.app.ui.viewmodels.portal.ProposalViewModel 
          return (T) new ProposalViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 43: // com.torvanix.app.ui.screens.tech.QuickStartViewModel 
          // Depends only on TorvanixApi, with no TokenStore.
          return (T) new QuickStartViewModel(singletonCImpl.provideTorvanixApiProvider.get());

          case 44: // com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel 
          return (T) new ScheduleViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.scheduleRepositoryProvider.get(), singletonCImpl.customerDao());

          case 45: // com.torvanix.app.ui.screens.sp.ServiceProviderOperationsViewModel 
          // Takes TechApi directly rather than one of the tech repositories.
          return (T) new ServiceProviderOperationsViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.provideTechApiProvider.get());

          case 46: // com.torvanix.app.ui.viewmodels.shared.SettingsViewModel 
          // Gets the shared Gson alongside the TokenStore and SharedRepository.
          return (T) new SettingsViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.sharedRepositoryProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 47: // com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel 
          return (T) new ShiftScheduleViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 48: // com.torvanix.app.ui.viewmodels.portal.SocialViewModel 
          return (T) new SocialViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 49: // com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel 
          // Receives the TokenStore and the shared PortalRepository, as the other portal view models do.
          return (T) new SpInvoiceViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.portalRepositoryProvider.get());

          case 50: // com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel 
          return (T) new SubmissionsViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 51: // com.torvanix.app.ui.screens.shared.SyncQueueViewModel 
          // Takes a fresh SyncQueueDao handle and the shared SyncManager, so it reads the same
          // queue table that SyncManager and SyncWorker use.
          return (T) new SyncQueueViewModel(singletonCImpl.syncQueueDao(), singletonCImpl.syncManagerProvider.get());

          case 52: // com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel 
          return (T) new TimesheetViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.timeEntryRepositoryProvider.get());

          case 53: // com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel 
          return (T) new TrainingViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.ahjRepositoryProvider.get());

          case 54: // com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel 
          return (T) new UnreadBadgeViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.sharedRepositoryProvider.get());

          case 55: // com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel 
          return (T) new WorkOrderViewModel(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.workOrderRepositoryProvider.get());

          // Any id outside 0 to 55 ends here with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a View before build(); the resulting component only links the parent components.
   */
  private static final class ViewCBuilder implements TorvanixApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View component with no bindings of its own. It keeps references to its parents.
   */
  private static final class ViewCImpl extends TorvanixApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Requires a Fragment before build(); the built component shares the activity component.
   */
  private static final class FragmentCBuilder implements TorvanixApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment component. Its only work is delegating the view model factory to the activity and
   * creating view-with-fragment builders.
   */
  private static final class FragmentCImpl extends TorvanixApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragment view models are resolved against the same 56 keys
      // and providers; each call still builds a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, chained to this fragment and its activity.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Requires a View before build(); it links the view to this fragment's component chain.
   */
  private static final class ViewWithFragmentCBuilder implements TorvanixApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * No bindings of its own; it only stores the four parent references.
   */
  private static final class ViewWithFragmentCImpl extends TorvanixApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Requires a Service before build(); the service component shares only the singleton, with no
   * activity parent.
   */
  private static final class ServiceCBuilder implements TorvanixApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TorvanixApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component that performs member injection for the two service types using singleton
   * providers.
   */
  private static final class ServiceCImpl extends TorvanixApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Entry point for LocationTrackingService; it delegates to the helper that sets its two
     * members.
     */
    @Override
    public void injectLocationTrackingService(LocationTrackingService locationTrackingService) {
      injectLocationTrackingService2(locationTrackingService);
    }

    /**
     * Entry point for TorvanixFirebaseService; it delegates to the three-member injection helper.
     */
    @Override
    public void injectTorvanixFirebaseService(TorvanixFirebaseService torvanixFirebaseService) {
      injectTorvanixFirebaseService2(torvanixFirebaseService);
    }

    /**
     * Sets the cached TokenStore and SyncManager, so this service enqueues through the same
     * SyncManager as the repositories.
     */
    private LocationTrackingService injectLocationTrackingService2(
        LocationTrackingService instance) {
      LocationTrackingService_MembersInjector.injectTokenStore(instance, singletonCImpl.tokenStoreProvider.get());
      LocationTrackingService_MembersInjector.injectSyncManager(instance, singletonCImpl.syncManagerProvider.get());
      return instance;
    }

    /**
     * Like the location service, but it also gets the cached AuthRepository. Injecting it builds
     * the full auth chain if nothing has yet.
     */
    private TorvanixFirebaseService injectTorvanixFirebaseService2(
        TorvanixFirebaseService instance) {
      TorvanixFirebaseService_MembersInjector.injectTokenStore(instance, singletonCImpl.tokenStoreProvider.get());
      TorvanixFirebaseService_MembersInjector.injectSyncManager(instance, singletonCImpl.syncManagerProvider.get());
      TorvanixFirebaseService_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }
  }
}
