/*
 * Hilt module installed in the singleton component. provideDatabase builds one TorvanixDatabase
 * under DATABASE_NAME, and each other provider takes that instance as its parameter and returns
 * one DAO from it. Consumers such as SyncManager declare only the DAO type in their constructor
 * and receive it through the matching provider here.
 */
package com.torvanix.app.di

import android.content.Context
import androidx.room.Room
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.data.local.dao.AhjActivityLogDao
import com.torvanix.app.data.local.dao.AhjBuildingDetailDao
import com.torvanix.app.data.local.dao.AhjInspectionDraftDao
import com.torvanix.app.data.local.dao.AhjSubmissionDao
import com.torvanix.app.data.local.dao.AssetCheckDao
import com.torvanix.app.data.local.dao.CertificationDao
import com.torvanix.app.data.local.dao.CommissionDao
import com.torvanix.app.data.local.dao.CommissionRuleDao
import com.torvanix.app.data.local.dao.CommunityProfileDao
import com.torvanix.app.data.local.dao.ComplaintDao
import com.torvanix.app.data.local.dao.CrmActivityDao
import com.torvanix.app.data.local.dao.CrmOpportunityDao
import com.torvanix.app.data.local.dao.CustomerBuildingDao
import com.torvanix.app.data.local.dao.CustomerContractorDao
import com.torvanix.app.data.local.dao.CustomerDao
import com.torvanix.app.data.local.dao.CustomerDocumentDao
import com.torvanix.app.data.local.dao.DepartmentAssetDao
import com.torvanix.app.data.local.dao.DispatchJobDao
import com.torvanix.app.data.local.dao.EnforcementActionDao
import com.torvanix.app.data.local.dao.EnforcementCaseDao
import com.torvanix.app.data.local.dao.EquipmentDao
import com.torvanix.app.data.local.dao.EvidenceCustodyLogDao
import com.torvanix.app.data.local.dao.ExpenseDao
import com.torvanix.app.data.local.dao.ExposureLogDao
import com.torvanix.app.data.local.dao.FuelLogDao
import com.torvanix.app.data.local.dao.HydrantDao
import com.torvanix.app.data.local.dao.HydrantFlowTestDao
import com.torvanix.app.data.local.dao.IncidentDao
import com.torvanix.app.data.local.dao.IncidentLogDao
import com.torvanix.app.data.local.dao.IncidentResourceDao
import com.torvanix.app.data.local.dao.InspectionDao
import com.torvanix.app.data.local.dao.InspectionSessionDao
import com.torvanix.app.data.local.dao.InspectionTemplateDao
import com.torvanix.app.data.local.dao.InventoryItemDao
import com.torvanix.app.data.local.dao.InvestigationDao
import com.torvanix.app.data.local.dao.InvestigationEvidenceDao
import com.torvanix.app.data.local.dao.InvoiceLineItemDao
import com.torvanix.app.data.local.dao.LeaveRequestDao
import com.torvanix.app.data.local.dao.MedicationInventoryDao
import com.torvanix.app.data.local.dao.MedicationLogDao
import com.torvanix.app.data.local.dao.MiloMessageDao
import com.torvanix.app.data.local.dao.NfirsReportDao
import com.torvanix.app.data.local.dao.NotificationDao
import com.torvanix.app.data.local.dao.PaymentDao
import com.torvanix.app.data.local.dao.PhysicalRecordDao
import com.torvanix.app.data.local.dao.PreIncidentPlanDao
import com.torvanix.app.data.local.dao.ProposalDao
import com.torvanix.app.data.local.dao.ProposalLineItemDao
import com.torvanix.app.data.local.dao.PurchaseOrderDao
import com.torvanix.app.data.local.dao.RecentSearchDao
import com.torvanix.app.data.local.dao.ScheduleDao
import com.torvanix.app.data.local.dao.ShiftScheduleDao
import com.torvanix.app.data.local.dao.SocialPostDao
import com.torvanix.app.data.local.dao.SyncConflictDao
import com.torvanix.app.data.local.dao.TimeEntryDao
import com.torvanix.app.data.local.dao.TrainingCourseDao
import com.torvanix.app.data.local.dao.TrainingRecordDao
import com.torvanix.app.data.local.dao.TruckStockDao
import com.torvanix.app.data.local.dao.UserPreferencesDao
import com.torvanix.app.data.local.dao.VehicleDao
import com.torvanix.app.data.local.dao.VehicleMaintenanceDao
import com.torvanix.app.data.local.dao.WorkOrderDao
import com.torvanix.app.data.sync.SyncQueueDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Opens the app's Room database once and hands each DAO out on its own, so consumers depend on
 * the DAO, not the database.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * This is the file name passed to Room.databaseBuilder. Renaming it makes Room start from a
     * new, empty file, leaving queued sync rows and any stored records in the old file.
     */
    const val DATABASE_NAME = "torvanix.db"

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): TorvanixDatabase =
        Room.databaseBuilder(context, TorvanixDatabase::class.java, DATABASE_NAME).build()

    /**
     * Providers are listed alphabetically by DAO type. A new DAO needs an accessor on
     * TorvanixDatabase and a provider here. Injecting a DAO that has no provider fails at build
     * time, and a second provider for the same type is a duplicate binding error.
     */
    @Provides
    fun provideAhjActivityLogDao(db: TorvanixDatabase): AhjActivityLogDao = db.ahjActivityLogDao()

    @Provides
    fun provideAhjBuildingDetailDao(db: TorvanixDatabase): AhjBuildingDetailDao = db.ahjBuildingDetailDao()

    @Provides
    fun provideAhjInspectionDraftDao(db: TorvanixDatabase): AhjInspectionDraftDao = db.ahjInspectionDraftDao()

    @Provides
    fun provideAhjSubmissionDao(db: TorvanixDatabase): AhjSubmissionDao = db.ahjSubmissionDao()

    /**
     * The declared return type is the key Hilt binds. The db parameter is satisfied by
     * provideDatabase, so calling this never builds a second database.
     */
    @Provides
    fun provideAssetCheckDao(db: TorvanixDatabase): AssetCheckDao = db.assetCheckDao()

    @Provides
    fun provideCertificationDao(db: TorvanixDatabase): CertificationDao = db.certificationDao()

    @Provides
    fun provideCommissionDao(db: TorvanixDatabase): CommissionDao = db.commissionDao()

    @Provides
    fun provideCommissionRuleDao(db: TorvanixDatabase): CommissionRuleDao = db.commissionRuleDao()

    @Provides
    fun provideCommunityProfileDao(db: TorvanixDatabase): CommunityProfileDao = db.communityProfileDao()

    @Provides
    fun provideComplaintDao(db: TorvanixDatabase): ComplaintDao = db.complaintDao()

    @Provides
    fun provideCrmActivityDao(db: TorvanixDatabase): CrmActivityDao = db.crmActivityDao()

    @Provides
    fun provideCrmOpportunityDao(db: TorvanixDatabase): CrmOpportunityDao = db.crmOpportunityDao()

    @Provides
    fun provideCustomerBuildingDao(db: TorvanixDatabase): CustomerBuildingDao = db.customerBuildingDao()

    @Provides
    fun provideCustomerContractorDao(db: TorvanixDatabase): CustomerContractorDao = db.customerContractorDao()

    /**
     * Like the other DAO providers, this one has no scope. Hilt calls db.customerDao() again on
     * each injection, and all the objects returned act on the same database, so writes through one
     * show up in reads through another.
     */
    @Provides
    fun provideCustomerDao(db: TorvanixDatabase): CustomerDao = db.customerDao()

    @Provides
    fun provideCustomerDocumentDao(db: TorvanixDatabase): CustomerDocumentDao = db.customerDocumentDao()

    @Provides
    fun provideDepartmentAssetDao(db: TorvanixDatabase): DepartmentAssetDao = db.departmentAssetDao()

    @Provides
    fun provideDispatchJobDao(db: TorvanixDatabase): DispatchJobDao = db.dispatchJobDao()

    @Provides
    fun provideEnforcementActionDao(db: TorvanixDatabase): EnforcementActionDao = db.enforcementActionDao()

    @Provides
    fun provideEnforcementCaseDao(db: TorvanixDatabase): EnforcementCaseDao = db.enforcementCaseDao()

    @Provides
    fun provideEquipmentDao(db: TorvanixDatabase): EquipmentDao = db.equipmentDao()

    @Provides
    fun provideEvidenceCustodyLogDao(db: TorvanixDatabase): EvidenceCustodyLogDao = db.evidenceCustodyLogDao()

    @Provides
    fun provideExpenseDao(db: TorvanixDatabase): ExpenseDao = db.expenseDao()

    @Provides
    fun provideExposureLogDao(db: TorvanixDatabase): ExposureLogDao = db.exposureLogDao()

    @Provides
    fun provideFuelLogDao(db: TorvanixDatabase): FuelLogDao = db.fuelLogDao()

    @Provides
    fun provideHydrantDao(db: TorvanixDatabase): HydrantDao = db.hydrantDao()

    @Provides
    fun provideHydrantFlowTestDao(db: TorvanixDatabase): HydrantFlowTestDao = db.hydrantFlowTestDao()

    /**
     * The binding has no qualifier, so the singleton graph can hold only one IncidentDao. Adding a
     * second database would require qualified providers.
     */
    @Provides
    fun provideIncidentDao(db: TorvanixDatabase): IncidentDao = db.incidentDao()

    @Provides
    fun provideIncidentLogDao(db: TorvanixDatabase): IncidentLogDao = db.incidentLogDao()

    @Provides
    fun provideIncidentResourceDao(db: TorvanixDatabase): IncidentResourceDao = db.incidentResourceDao()

    /**
     * The body is only the accessor call. Any setup that must happen once belongs in the DAO or
     * the database, not here, because Hilt may run this on every injection.
     */
    @Provides
    fun provideInspectionDao(db: TorvanixDatabase): InspectionDao = db.inspectionDao()

    @Provides
    fun provideInspectionSessionDao(db: TorvanixDatabase): InspectionSessionDao = db.inspectionSessionDao()

    @Provides
    fun provideInspectionTemplateDao(db: TorvanixDatabase): InspectionTemplateDao = db.inspectionTemplateDao()

    @Provides
    fun provideInventoryItemDao(db: TorvanixDatabase): InventoryItemDao = db.inventoryItemDao()

    @Provides
    fun provideInvestigationDao(db: TorvanixDatabase): InvestigationDao = db.investigationDao()

    @Provides
    fun provideInvestigationEvidenceDao(db: TorvanixDatabase): InvestigationEvidenceDao = db.investigationEvidenceDao()

    @Provides
    fun provideInvoiceLineItemDao(db: TorvanixDatabase): InvoiceLineItemDao = db.invoiceLineItemDao()

    @Provides
    fun provideLeaveRequestDao(db: TorvanixDatabase): LeaveRequestDao = db.leaveRequestDao()

    @Provides
    fun provideMedicationInventoryDao(db: TorvanixDatabase): MedicationInventoryDao = db.medicationInventoryDao()

    @Provides
    fun provideMedicationLogDao(db: TorvanixDatabase): MedicationLogDao = db.medicationLogDao()

    @Provides
    fun provideMiloMessageDao(db: TorvanixDatabase): MiloMessageDao = db.miloMessageDao()

    @Provides
    fun provideNfirsReportDao(db: TorvanixDatabase): NfirsReportDao = db.nfirsReportDao()

    @Provides
    fun provideNotificationDao(db: TorvanixDatabase): NotificationDao = db.notificationDao()

    /**
     * Building the DAO does no query work. Database access starts only when one of the DAO's
     * methods is called, so injecting it on the main thread is cheap.
     */
    @Provides
    fun providePaymentDao(db: TorvanixDatabase): PaymentDao = db.paymentDao()

    @Provides
    fun providePhysicalRecordDao(db: TorvanixDatabase): PhysicalRecordDao = db.physicalRecordDao()

    @Provides
    fun providePreIncidentPlanDao(db: TorvanixDatabase): PreIncidentPlanDao = db.preIncidentPlanDao()

    @Provides
    fun provideProposalDao(db: TorvanixDatabase): ProposalDao = db.proposalDao()

    @Provides
    fun provideProposalLineItemDao(db: TorvanixDatabase): ProposalLineItemDao = db.proposalLineItemDao()

    @Provides
    fun providePurchaseOrderDao(db: TorvanixDatabase): PurchaseOrderDao = db.purchaseOrderDao()

    @Provides
    fun provideRecentSearchDao(db: TorvanixDatabase): RecentSearchDao = db.recentSearchDao()

    @Provides
    fun provideScheduleDao(db: TorvanixDatabase): ScheduleDao = db.scheduleDao()

    @Provides
    fun provideShiftScheduleDao(db: TorvanixDatabase): ShiftScheduleDao = db.shiftScheduleDao()

    @Provides
    fun provideSocialPostDao(db: TorvanixDatabase): SocialPostDao = db.socialPostDao()

    @Provides
    fun provideSyncConflictDao(db: TorvanixDatabase): SyncConflictDao = db.syncConflictDao()

    /**
     * SyncManager injects SyncQueueDao through this provider. Its enqueue inserts into, and
     * clearQueue empties, the sync_queue table of this database. Because those writes go through
     * the same database, the observe flow emits again after each one.
     */
    @Provides
    fun provideSyncQueueDao(db: TorvanixDatabase): SyncQueueDao = db.syncQueueDao()

    @Provides
    fun provideTimeEntryDao(db: TorvanixDatabase): TimeEntryDao = db.timeEntryDao()

    @Provides
    fun provideTrainingCourseDao(db: TorvanixDatabase): TrainingCourseDao = db.trainingCourseDao()

    @Provides
    fun provideTrainingRecordDao(db: TorvanixDatabase): TrainingRecordDao = db.trainingRecordDao()

    @Provides
    fun provideTruckStockDao(db: TorvanixDatabase): TruckStockDao = db.truckStockDao()

    @Provides
    fun provideUserPreferencesDao(db: TorvanixDatabase): UserPreferencesDao = db.userPreferencesDao()

    @Provides
    fun provideVehicleDao(db: TorvanixDatabase): VehicleDao = db.vehicleDao()

    @Provides
    fun provideVehicleMaintenanceDao(db: TorvanixDatabase): VehicleMaintenanceDao = db.vehicleMaintenanceDao()

    /**
     * The module holds no state. It is an object whose functions Hilt calls directly, so adding or
     * removing a provider changes only which DAO types can be injected.
     */
    @Provides
    fun provideWorkOrderDao(db: TorvanixDatabase): WorkOrderDao = db.workOrderDao()
}
