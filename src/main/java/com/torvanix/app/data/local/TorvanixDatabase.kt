/*
 * Lists the seventy-three entity classes that make up the Room schema, fixes the schema at version
 * 1 with no exported schema files, and declares an abstract accessor for each of the sixty-seven
 * DAOs. Room instantiates TorvanixDatabase_Impl, which overrides every accessor with a DAO built
 * lazily for that database object. The Impl also holds the SQL that creates, drops, validates and
 * clears the tables. Because that SQL is written by hand, this entity list, the version number and
 * these accessors must change together with it, its two table-name lists, its converter map and
 * its EXPECTED_COLUMNS.
 */
package com.torvanix.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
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
import com.torvanix.app.data.local.dao.InspectionSignatureDao
import com.torvanix.app.data.local.dao.InspectionStepDao
import com.torvanix.app.data.local.dao.InspectionTemplateDao
import com.torvanix.app.data.local.dao.InspectionTypeDao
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
import com.torvanix.app.data.local.dao.PhotoDao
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
import com.torvanix.app.data.local.entity.AhjActivityLogEntity
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import com.torvanix.app.data.local.entity.AhjInspectionDraftEntity
import com.torvanix.app.data.local.entity.AhjSubmissionEntity
import com.torvanix.app.data.local.entity.AssetCheckEntity
import com.torvanix.app.data.local.entity.BuildingEntity
import com.torvanix.app.data.local.entity.CertificationEntity
import com.torvanix.app.data.local.entity.CommissionEntity
import com.torvanix.app.data.local.entity.CommissionRuleEntity
import com.torvanix.app.data.local.entity.CommunityProfileEntity
import com.torvanix.app.data.local.entity.ComplaintEntity
import com.torvanix.app.data.local.entity.CrmActivityEntity
import com.torvanix.app.data.local.entity.CrmOpportunityEntity
import com.torvanix.app.data.local.entity.CustomerBuildingEntity
import com.torvanix.app.data.local.entity.CustomerContractorEntity
import com.torvanix.app.data.local.entity.CustomerDocumentEntity
import com.torvanix.app.data.local.entity.CustomerEntity
import com.torvanix.app.data.local.entity.DeficiencyEntity
import com.torvanix.app.data.local.entity.DepartmentAssetEntity
import com.torvanix.app.data.local.entity.DispatchJobEntity
import com.torvanix.app.data.local.entity.EnforcementActionEntity
import com.torvanix.app.data.local.entity.EnforcementCaseEntity
import com.torvanix.app.data.local.entity.EquipmentEntity
import com.torvanix.app.data.local.entity.EvidenceCustodyLogEntity
import com.torvanix.app.data.local.entity.ExpenseEntity
import com.torvanix.app.data.local.entity.ExposureLogEntity
import com.torvanix.app.data.local.entity.FuelLogEntity
import com.torvanix.app.data.local.entity.HydrantEntity
import com.torvanix.app.data.local.entity.HydrantFlowTestEntity
import com.torvanix.app.data.local.entity.IncidentEntity
import com.torvanix.app.data.local.entity.IncidentLogEntity
import com.torvanix.app.data.local.entity.IncidentResourceEntity
import com.torvanix.app.data.local.entity.InspectionDeviceEntity
import com.torvanix.app.data.local.entity.InspectionEntity
import com.torvanix.app.data.local.entity.InspectionItemEntity
import com.torvanix.app.data.local.entity.InspectionSessionEntity
import com.torvanix.app.data.local.entity.InspectionSessionEventEntity
import com.torvanix.app.data.local.entity.InspectionSignatureEntity
import com.torvanix.app.data.local.entity.InspectionStepEntity
import com.torvanix.app.data.local.entity.InspectionTemplateEntity
import com.torvanix.app.data.local.entity.InspectionTypeEntity
import com.torvanix.app.data.local.entity.InventoryItemEntity
import com.torvanix.app.data.local.entity.InvestigationEntity
import com.torvanix.app.data.local.entity.InvestigationEvidenceEntity
import com.torvanix.app.data.local.entity.InvoiceLineItemEntity
import com.torvanix.app.data.local.entity.LeaveRequestEntity
import com.torvanix.app.data.local.entity.MedicationInventoryEntity
import com.torvanix.app.data.local.entity.MedicationLogEntity
import com.torvanix.app.data.local.entity.MiloMessageEntity
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.app.data.local.entity.NotificationEntity
import com.torvanix.app.data.local.entity.PaymentEntity
import com.torvanix.app.data.local.entity.PhotoEntity
import com.torvanix.app.data.local.entity.PhysicalRecordEntity
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity
import com.torvanix.app.data.local.entity.ProposalEntity
import com.torvanix.app.data.local.entity.ProposalLineItemEntity
import com.torvanix.app.data.local.entity.PurchaseOrderEntity
import com.torvanix.app.data.local.entity.RecentSearchEntity
import com.torvanix.app.data.local.entity.ScheduleEntity
import com.torvanix.app.data.local.entity.ShiftScheduleEntity
import com.torvanix.app.data.local.entity.SocialPostEntity
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.data.local.entity.TimeEntryEntity
import com.torvanix.app.data.local.entity.TrainingCourseEntity
import com.torvanix.app.data.local.entity.TrainingRecordEntity
import com.torvanix.app.data.local.entity.TruckStockEntity
import com.torvanix.app.data.local.entity.UserEntity
import com.torvanix.app.data.local.entity.UserPreferencesEntity
import com.torvanix.app.data.local.entity.VehicleEntity
import com.torvanix.app.data.local.entity.VehicleMaintenanceEntity
import com.torvanix.app.data.local.entity.WorkOrderEntity
import com.torvanix.app.data.sync.SyncQueueDao
import com.torvanix.app.data.sync.SyncQueueEntity

/**
 * The app's single Room database. Room finds the hand-written TorvanixDatabase_Impl by its suffix.
 */
@Database(
    entities = [
        AhjActivityLogEntity::class,
        AhjBuildingDetailEntity::class,
        AhjInspectionDraftEntity::class,
        AhjSubmissionEntity::class,
        AssetCheckEntity::class,
        BuildingEntity::class,
        CertificationEntity::class,
        CommissionEntity::class,
        CommissionRuleEntity::class,
        CommunityProfileEntity::class,
        ComplaintEntity::class,
        CrmActivityEntity::class,
        CrmOpportunityEntity::class,
        CustomerBuildingEntity::class,
        CustomerContractorEntity::class,
        CustomerDocumentEntity::class,
        CustomerEntity::class,
        DeficiencyEntity::class,
        DepartmentAssetEntity::class,
        DispatchJobEntity::class,
        EnforcementActionEntity::class,
        EnforcementCaseEntity::class,
        EquipmentEntity::class,
        EvidenceCustodyLogEntity::class,
        ExpenseEntity::class,
        ExposureLogEntity::class,
        FuelLogEntity::class,
        HydrantEntity::class,
        HydrantFlowTestEntity::class,
        IncidentEntity::class,
        IncidentLogEntity::class,
        IncidentResourceEntity::class,
        InspectionDeviceEntity::class,
        InspectionEntity::class,
        InspectionItemEntity::class,
        InspectionSessionEntity::class,
        InspectionSessionEventEntity::class,
        InspectionSignatureEntity::class,
        InspectionStepEntity::class,
        InspectionTemplateEntity::class,
        InspectionTypeEntity::class,
        InventoryItemEntity::class,
        InvestigationEntity::class,
        InvestigationEvidenceEntity::class,
        InvoiceLineItemEntity::class,
        LeaveRequestEntity::class,
        MedicationInventoryEntity::class,
        MedicationLogEntity::class,
        MiloMessageEntity::class,
        NfirsReportEntity::class,
        NotificationEntity::class,
        PaymentEntity::class,
        PhotoEntity::class,
        PhysicalRecordEntity::class,
        PreIncidentPlanEntity::class,
        ProposalEntity::class,
        ProposalLineItemEntity::class,
        PurchaseOrderEntity::class,
        RecentSearchEntity::class,
        ScheduleEntity::class,
        ShiftScheduleEntity::class,
        SocialPostEntity::class,
        SyncConflictEntity::class,
        SyncQueueEntity::class,
        TimeEntryEntity::class,
        TrainingCourseEntity::class,
        TrainingRecordEntity::class,
        TruckStockEntity::class,
        UserEntity::class,
        UserPreferencesEntity::class,
        VehicleEntity::class,
        VehicleMaintenanceEntity::class,
        WorkOrderEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * The version 1 in the annotation and the literal 1 passed to RoomOpenDelegate in the Impl must
 * agree, and the Impl's createAutoMigrations returns an empty list. BuildingEntity,
 * DeficiencyEntity, InspectionDeviceEntity, InspectionItemEntity, InspectionSessionEventEntity and
 * UserEntity are listed as entities but have no accessor named after them here. Their tables are
 * created, validated and cleared like the rest, but this class declares no DAO for them.
 */
abstract class TorvanixDatabase : RoomDatabase() {
    // Each accessor is overridden in TorvanixDatabase_Impl to return the value of a lazy holding
    // an XDao_Impl constructed with that database. Every call on one database object therefore
    // yields the same DAO, created on first use.
    abstract fun ahjActivityLogDao(): AhjActivityLogDao
    abstract fun ahjBuildingDetailDao(): AhjBuildingDetailDao
    // AhjInspectionDraftDao_Impl, like CustomerDocumentDao_Impl and EvidenceCustodyLogDao_Impl,
    // exposes requiredConverters as a property, and the Impl's converter map reads that property
    // instead of calling getRequiredConverters().
    abstract fun ahjInspectionDraftDao(): AhjInspectionDraftDao
    abstract fun ahjSubmissionDao(): AhjSubmissionDao
    abstract fun assetCheckDao(): AssetCheckDao
    abstract fun certificationDao(): CertificationDao
    abstract fun commissionDao(): CommissionDao
    abstract fun commissionRuleDao(): CommissionRuleDao
    abstract fun communityProfileDao(): CommunityProfileDao
    abstract fun complaintDao(): ComplaintDao
    abstract fun crmActivityDao(): CrmActivityDao
    abstract fun crmOpportunityDao(): CrmOpportunityDao
    abstract fun customerBuildingDao(): CustomerBuildingDao
    abstract fun customerContractorDao(): CustomerContractorDao
    abstract fun customerDao(): CustomerDao
    abstract fun customerDocumentDao(): CustomerDocumentDao
    abstract fun departmentAssetDao(): DepartmentAssetDao
    abstract fun dispatchJobDao(): DispatchJobDao
    abstract fun enforcementActionDao(): EnforcementActionDao
    abstract fun enforcementCaseDao(): EnforcementCaseDao
    abstract fun equipmentDao(): EquipmentDao
    abstract fun evidenceCustodyLogDao(): EvidenceCustodyLogDao
    abstract fun expenseDao(): ExpenseDao
    abstract fun exposureLogDao(): ExposureLogDao
    abstract fun fuelLogDao(): FuelLogDao
    abstract fun hydrantDao(): HydrantDao
    abstract fun hydrantFlowTestDao(): HydrantFlowTestDao
    abstract fun incidentDao(): IncidentDao
    abstract fun incidentLogDao(): IncidentLogDao
    abstract fun incidentResourceDao(): IncidentResourceDao
    abstract fun inspectionDao(): InspectionDao
    abstract fun inspectionSessionDao(): InspectionSessionDao
    abstract fun inspectionSignatureDao(): InspectionSignatureDao
    abstract fun inspectionStepDao(): InspectionStepDao
    abstract fun inspectionTemplateDao(): InspectionTemplateDao
    abstract fun inspectionTypeDao(): InspectionTypeDao
    abstract fun inventoryItemDao(): InventoryItemDao
    abstract fun investigationDao(): InvestigationDao
    abstract fun investigationEvidenceDao(): InvestigationEvidenceDao
    abstract fun invoiceLineItemDao(): InvoiceLineItemDao
    abstract fun leaveRequestDao(): LeaveRequestDao
    abstract fun medicationInventoryDao(): MedicationInventoryDao
    abstract fun medicationLogDao(): MedicationLogDao
    abstract fun miloMessageDao(): MiloMessageDao
    abstract fun nfirsReportDao(): NfirsReportDao
    abstract fun notificationDao(): NotificationDao
    abstract fun paymentDao(): PaymentDao
    abstract fun photoDao(): PhotoDao
    abstract fun physicalRecordDao(): PhysicalRecordDao
    abstract fun preIncidentPlanDao(): PreIncidentPlanDao
    abstract fun proposalDao(): ProposalDao
    abstract fun proposalLineItemDao(): ProposalLineItemDao
    abstract fun purchaseOrderDao(): PurchaseOrderDao
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun shiftScheduleDao(): ShiftScheduleDao
    abstract fun socialPostDao(): SocialPostDao
    abstract fun syncConflictDao(): SyncConflictDao
    // The only accessor whose DAO type is imported from com.torvanix.app.data.sync rather than the
    // local dao package; SyncQueueEntity, from the same package, is in the entity list above.
    abstract fun syncQueueDao(): SyncQueueDao
    abstract fun timeEntryDao(): TimeEntryDao
    abstract fun trainingCourseDao(): TrainingCourseDao
    abstract fun trainingRecordDao(): TrainingRecordDao
    abstract fun truckStockDao(): TruckStockDao
    abstract fun userPreferencesDao(): UserPreferencesDao
    abstract fun vehicleDao(): VehicleDao
    abstract fun vehicleMaintenanceDao(): VehicleMaintenanceDao
    // A DAO added here also needs, in the Impl, a lazy field, an override returning its value and
    // an entry in getRequiredTypeConverterClasses. Without the override, TorvanixDatabase_Impl
    // stays abstract and does not compile.
    abstract fun workOrderDao(): WorkOrderDao
}
