/*
 * Implements the database declared by TorvanixDatabase. Each DAO accessor hands out one lazily
 * built XDao_Impl bound to this database. The open delegate from createOpenDelegate creates or
 * drops seventy-three tables, writes a fixed identity hash into room_master_table, prepares
 * invalidation tracking on every open and validates the schema by column name against
 * EXPECTED_COLUMNS. createInvalidationTracker and clearAllTables each repeat the full table-name
 * list, as does dropAllTables. Adding, renaming or removing a table therefore means editing
 * createAllTables, dropAllTables, both name lists and EXPECTED_COLUMNS together. The class
 * contributes no auto-migrations, and its delegate reports version 1.
 */
package com.torvanix.app.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.torvanix.app.data.local.dao.AhjActivityLogDao
import com.torvanix.app.data.local.dao.AhjActivityLogDao_Impl
import com.torvanix.app.data.local.dao.AhjBuildingDetailDao
import com.torvanix.app.data.local.dao.AhjBuildingDetailDao_Impl
import com.torvanix.app.data.local.dao.AhjInspectionDraftDao
import com.torvanix.app.data.local.dao.AhjInspectionDraftDao_Impl
import com.torvanix.app.data.local.dao.AhjSubmissionDao
import com.torvanix.app.data.local.dao.AhjSubmissionDao_Impl
import com.torvanix.app.data.local.dao.AssetCheckDao
import com.torvanix.app.data.local.dao.AssetCheckDao_Impl
import com.torvanix.app.data.local.dao.CertificationDao
import com.torvanix.app.data.local.dao.CertificationDao_Impl
import com.torvanix.app.data.local.dao.CommissionDao
import com.torvanix.app.data.local.dao.CommissionDao_Impl
import com.torvanix.app.data.local.dao.CommissionRuleDao
import com.torvanix.app.data.local.dao.CommissionRuleDao_Impl
import com.torvanix.app.data.local.dao.CommunityProfileDao
import com.torvanix.app.data.local.dao.CommunityProfileDao_Impl
import com.torvanix.app.data.local.dao.ComplaintDao
import com.torvanix.app.data.local.dao.ComplaintDao_Impl
import com.torvanix.app.data.local.dao.CrmActivityDao
import com.torvanix.app.data.local.dao.CrmActivityDao_Impl
import com.torvanix.app.data.local.dao.CrmOpportunityDao
import com.torvanix.app.data.local.dao.CrmOpportunityDao_Impl
import com.torvanix.app.data.local.dao.CustomerBuildingDao
import com.torvanix.app.data.local.dao.CustomerBuildingDao_Impl
import com.torvanix.app.data.local.dao.CustomerContractorDao
import com.torvanix.app.data.local.dao.CustomerContractorDao_Impl
import com.torvanix.app.data.local.dao.CustomerDao
import com.torvanix.app.data.local.dao.CustomerDao_Impl
import com.torvanix.app.data.local.dao.CustomerDocumentDao
import com.torvanix.app.data.local.dao.CustomerDocumentDao_Impl
import com.torvanix.app.data.local.dao.DepartmentAssetDao
import com.torvanix.app.data.local.dao.DepartmentAssetDao_Impl
import com.torvanix.app.data.local.dao.DispatchJobDao
import com.torvanix.app.data.local.dao.DispatchJobDao_Impl
import com.torvanix.app.data.local.dao.EnforcementActionDao
import com.torvanix.app.data.local.dao.EnforcementActionDao_Impl
import com.torvanix.app.data.local.dao.EnforcementCaseDao
import com.torvanix.app.data.local.dao.EnforcementCaseDao_Impl
import com.torvanix.app.data.local.dao.EquipmentDao
import com.torvanix.app.data.local.dao.EquipmentDao_Impl
import com.torvanix.app.data.local.dao.EvidenceCustodyLogDao
import com.torvanix.app.data.local.dao.EvidenceCustodyLogDao_Impl
import com.torvanix.app.data.local.dao.ExpenseDao
import com.torvanix.app.data.local.dao.ExpenseDao_Impl
import com.torvanix.app.data.local.dao.ExposureLogDao
import com.torvanix.app.data.local.dao.ExposureLogDao_Impl
import com.torvanix.app.data.local.dao.FuelLogDao
import com.torvanix.app.data.local.dao.FuelLogDao_Impl
import com.torvanix.app.data.local.dao.HydrantDao
import com.torvanix.app.data.local.dao.HydrantDao_Impl
import com.torvanix.app.data.local.dao.HydrantFlowTestDao
import com.torvanix.app.data.local.dao.HydrantFlowTestDao_Impl
import com.torvanix.app.data.local.dao.IncidentDao
import com.torvanix.app.data.local.dao.IncidentDao_Impl
import com.torvanix.app.data.local.dao.IncidentLogDao
import com.torvanix.app.data.local.dao.IncidentLogDao_Impl
import com.torvanix.app.data.local.dao.IncidentResourceDao
import com.torvanix.app.data.local.dao.IncidentResourceDao_Impl
import com.torvanix.app.data.local.dao.InspectionDao
import com.torvanix.app.data.local.dao.InspectionDao_Impl
import com.torvanix.app.data.local.dao.InspectionSessionDao
import com.torvanix.app.data.local.dao.InspectionSessionDao_Impl
import com.torvanix.app.data.local.dao.InspectionSignatureDao
import com.torvanix.app.data.local.dao.InspectionSignatureDao_Impl
import com.torvanix.app.data.local.dao.InspectionStepDao
import com.torvanix.app.data.local.dao.InspectionStepDao_Impl
import com.torvanix.app.data.local.dao.InspectionTemplateDao
import com.torvanix.app.data.local.dao.InspectionTemplateDao_Impl
import com.torvanix.app.data.local.dao.InspectionTypeDao
import com.torvanix.app.data.local.dao.InspectionTypeDao_Impl
import com.torvanix.app.data.local.dao.InventoryItemDao
import com.torvanix.app.data.local.dao.InventoryItemDao_Impl
import com.torvanix.app.data.local.dao.InvestigationDao
import com.torvanix.app.data.local.dao.InvestigationDao_Impl
import com.torvanix.app.data.local.dao.InvestigationEvidenceDao
import com.torvanix.app.data.local.dao.InvestigationEvidenceDao_Impl
import com.torvanix.app.data.local.dao.InvoiceLineItemDao
import com.torvanix.app.data.local.dao.InvoiceLineItemDao_Impl
import com.torvanix.app.data.local.dao.LeaveRequestDao
import com.torvanix.app.data.local.dao.LeaveRequestDao_Impl
import com.torvanix.app.data.local.dao.MedicationInventoryDao
import com.torvanix.app.data.local.dao.MedicationInventoryDao_Impl
import com.torvanix.app.data.local.dao.MedicationLogDao
import com.torvanix.app.data.local.dao.MedicationLogDao_Impl
import com.torvanix.app.data.local.dao.MiloMessageDao
import com.torvanix.app.data.local.dao.MiloMessageDao_Impl
import com.torvanix.app.data.local.dao.NfirsReportDao
import com.torvanix.app.data.local.dao.NfirsReportDao_Impl
import com.torvanix.app.data.local.dao.NotificationDao
import com.torvanix.app.data.local.dao.NotificationDao_Impl
import com.torvanix.app.data.local.dao.PaymentDao
import com.torvanix.app.data.local.dao.PaymentDao_Impl
import com.torvanix.app.data.local.dao.PhotoDao
import com.torvanix.app.data.local.dao.PhotoDao_Impl
import com.torvanix.app.data.local.dao.PhysicalRecordDao
import com.torvanix.app.data.local.dao.PhysicalRecordDao_Impl
import com.torvanix.app.data.local.dao.PreIncidentPlanDao
import com.torvanix.app.data.local.dao.PreIncidentPlanDao_Impl
import com.torvanix.app.data.local.dao.ProposalDao
import com.torvanix.app.data.local.dao.ProposalDao_Impl
import com.torvanix.app.data.local.dao.ProposalLineItemDao
import com.torvanix.app.data.local.dao.ProposalLineItemDao_Impl
import com.torvanix.app.data.local.dao.PurchaseOrderDao
import com.torvanix.app.data.local.dao.PurchaseOrderDao_Impl
import com.torvanix.app.data.local.dao.RecentSearchDao
import com.torvanix.app.data.local.dao.RecentSearchDao_Impl
import com.torvanix.app.data.local.dao.ScheduleDao
import com.torvanix.app.data.local.dao.ScheduleDao_Impl
import com.torvanix.app.data.local.dao.ShiftScheduleDao
import com.torvanix.app.data.local.dao.ShiftScheduleDao_Impl
import com.torvanix.app.data.local.dao.SocialPostDao
import com.torvanix.app.data.local.dao.SocialPostDao_Impl
import com.torvanix.app.data.local.dao.SyncConflictDao
import com.torvanix.app.data.local.dao.SyncConflictDao_Impl
import com.torvanix.app.data.local.dao.TimeEntryDao
import com.torvanix.app.data.local.dao.TimeEntryDao_Impl
import com.torvanix.app.data.local.dao.TrainingCourseDao
import com.torvanix.app.data.local.dao.TrainingCourseDao_Impl
import com.torvanix.app.data.local.dao.TrainingRecordDao
import com.torvanix.app.data.local.dao.TrainingRecordDao_Impl
import com.torvanix.app.data.local.dao.TruckStockDao
import com.torvanix.app.data.local.dao.TruckStockDao_Impl
import com.torvanix.app.data.local.dao.UserPreferencesDao
import com.torvanix.app.data.local.dao.UserPreferencesDao_Impl
import com.torvanix.app.data.local.dao.VehicleDao
import com.torvanix.app.data.local.dao.VehicleDao_Impl
import com.torvanix.app.data.local.dao.VehicleMaintenanceDao
import com.torvanix.app.data.local.dao.VehicleMaintenanceDao_Impl
import com.torvanix.app.data.local.dao.WorkOrderDao
import com.torvanix.app.data.local.dao.WorkOrderDao_Impl
import com.torvanix.app.data.sync.SyncQueueDao
import com.torvanix.app.data.sync.SyncQueueDao_Impl
import kotlin.reflect.KClass

// Hand-written in the shape of Room 2.7+'s generated database class (Room finds it by the _Impl suffix).
// Table and column names are the ones that the DAO _Impl classes read and write.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TorvanixDatabase_Impl : TorvanixDatabase() {
  /**
   * Each DAO sits behind a Kotlin lazy, whose default synchronized mode builds the XDao_Impl once,
   * passing this database, even when two threads ask at the same moment. The matching override
   * further down returns .value. All sixty-seven fields follow this pattern.
   */
  private val _ahjActivityLogDao: Lazy<AhjActivityLogDao> = lazy { AhjActivityLogDao_Impl(this) }

  private val _ahjBuildingDetailDao: Lazy<AhjBuildingDetailDao> = lazy { AhjBuildingDetailDao_Impl(this) }

  private val _ahjInspectionDraftDao: Lazy<AhjInspectionDraftDao> = lazy { AhjInspectionDraftDao_Impl(this) }

  private val _ahjSubmissionDao: Lazy<AhjSubmissionDao> = lazy { AhjSubmissionDao_Impl(this) }

  private val _assetCheckDao: Lazy<AssetCheckDao> = lazy { AssetCheckDao_Impl(this) }

  private val _certificationDao: Lazy<CertificationDao> = lazy { CertificationDao_Impl(this) }

  private val _commissionDao: Lazy<CommissionDao> = lazy { CommissionDao_Impl(this) }

  private val _commissionRuleDao: Lazy<CommissionRuleDao> = lazy { CommissionRuleDao_Impl(this) }

  private val _communityProfileDao: Lazy<CommunityProfileDao> = lazy { CommunityProfileDao_Impl(this) }

  private val _complaintDao: Lazy<ComplaintDao> = lazy { ComplaintDao_Impl(this) }

  private val _crmActivityDao: Lazy<CrmActivityDao> = lazy { CrmActivityDao_Impl(this) }

  private val _crmOpportunityDao: Lazy<CrmOpportunityDao> = lazy { CrmOpportunityDao_Impl(this) }

  private val _customerBuildingDao: Lazy<CustomerBuildingDao> = lazy { CustomerBuildingDao_Impl(this) }

  private val _customerContractorDao: Lazy<CustomerContractorDao> = lazy { CustomerContractorDao_Impl(this) }

  private val _customerDao: Lazy<CustomerDao> = lazy { CustomerDao_Impl(this) }

  private val _customerDocumentDao: Lazy<CustomerDocumentDao> = lazy { CustomerDocumentDao_Impl(this) }

  private val _departmentAssetDao: Lazy<DepartmentAssetDao> = lazy { DepartmentAssetDao_Impl(this) }

  private val _dispatchJobDao: Lazy<DispatchJobDao> = lazy { DispatchJobDao_Impl(this) }

  private val _enforcementActionDao: Lazy<EnforcementActionDao> = lazy { EnforcementActionDao_Impl(this) }

  private val _enforcementCaseDao: Lazy<EnforcementCaseDao> = lazy { EnforcementCaseDao_Impl(this) }

  private val _equipmentDao: Lazy<EquipmentDao> = lazy { EquipmentDao_Impl(this) }

  private val _evidenceCustodyLogDao: Lazy<EvidenceCustodyLogDao> = lazy { EvidenceCustodyLogDao_Impl(this) }

  private val _expenseDao: Lazy<ExpenseDao> = lazy { ExpenseDao_Impl(this) }

  private val _exposureLogDao: Lazy<ExposureLogDao> = lazy { ExposureLogDao_Impl(this) }

  private val _fuelLogDao: Lazy<FuelLogDao> = lazy { FuelLogDao_Impl(this) }

  private val _hydrantDao: Lazy<HydrantDao> = lazy { HydrantDao_Impl(this) }

  private val _hydrantFlowTestDao: Lazy<HydrantFlowTestDao> = lazy { HydrantFlowTestDao_Impl(this) }

  private val _incidentDao: Lazy<IncidentDao> = lazy { IncidentDao_Impl(this) }

  private val _incidentLogDao: Lazy<IncidentLogDao> = lazy { IncidentLogDao_Impl(this) }

  private val _incidentResourceDao: Lazy<IncidentResourceDao> = lazy { IncidentResourceDao_Impl(this) }

  private val _inspectionDao: Lazy<InspectionDao> = lazy { InspectionDao_Impl(this) }

  private val _inspectionSessionDao: Lazy<InspectionSessionDao> = lazy { InspectionSessionDao_Impl(this) }

  private val _inspectionSignatureDao: Lazy<InspectionSignatureDao> = lazy { InspectionSignatureDao_Impl(this) }

  private val _inspectionStepDao: Lazy<InspectionStepDao> = lazy { InspectionStepDao_Impl(this) }

  private val _inspectionTemplateDao: Lazy<InspectionTemplateDao> = lazy { InspectionTemplateDao_Impl(this) }

  private val _inspectionTypeDao: Lazy<InspectionTypeDao> = lazy { InspectionTypeDao_Impl(this) }

  private val _inventoryItemDao: Lazy<InventoryItemDao> = lazy { InventoryItemDao_Impl(this) }

  private val _investigationDao: Lazy<InvestigationDao> = lazy { InvestigationDao_Impl(this) }

  private val _investigationEvidenceDao: Lazy<InvestigationEvidenceDao> = lazy { InvestigationEvidenceDao_Impl(this) }

  private val _invoiceLineItemDao: Lazy<InvoiceLineItemDao> = lazy { InvoiceLineItemDao_Impl(this) }

  private val _leaveRequestDao: Lazy<LeaveRequestDao> = lazy { LeaveRequestDao_Impl(this) }

  private val _medicationInventoryDao: Lazy<MedicationInventoryDao> = lazy { MedicationInventoryDao_Impl(this) }

  private val _medicationLogDao: Lazy<MedicationLogDao> = lazy { MedicationLogDao_Impl(this) }

  private val _miloMessageDao: Lazy<MiloMessageDao> = lazy { MiloMessageDao_Impl(this) }

  private val _nfirsReportDao: Lazy<NfirsReportDao> = lazy { NfirsReportDao_Impl(this) }

  private val _notificationDao: Lazy<NotificationDao> = lazy { NotificationDao_Impl(this) }

  private val _paymentDao: Lazy<PaymentDao> = lazy { PaymentDao_Impl(this) }

  private val _photoDao: Lazy<PhotoDao> = lazy { PhotoDao_Impl(this) }

  private val _physicalRecordDao: Lazy<PhysicalRecordDao> = lazy { PhysicalRecordDao_Impl(this) }

  private val _preIncidentPlanDao: Lazy<PreIncidentPlanDao> = lazy { PreIncidentPlanDao_Impl(this) }

  private val _proposalDao: Lazy<ProposalDao> = lazy { ProposalDao_Impl(this) }

  private val _proposalLineItemDao: Lazy<ProposalLineItemDao> = lazy { ProposalLineItemDao_Impl(this) }

  private val _purchaseOrderDao: Lazy<PurchaseOrderDao> = lazy { PurchaseOrderDao_Impl(this) }

  private val _recentSearchDao: Lazy<RecentSearchDao> = lazy { RecentSearchDao_Impl(this) }

  private val _scheduleDao: Lazy<ScheduleDao> = lazy { ScheduleDao_Impl(this) }

  private val _shiftScheduleDao: Lazy<ShiftScheduleDao> = lazy { ShiftScheduleDao_Impl(this) }

  private val _socialPostDao: Lazy<SocialPostDao> = lazy { SocialPostDao_Impl(this) }

  private val _syncConflictDao: Lazy<SyncConflictDao> = lazy { SyncConflictDao_Impl(this) }

  /**
   * SyncQueueDao and its Impl come from com.torvanix.app.data.sync rather than the dao package,
   * yet they are built and held the same way as the rest.
   */
  private val _syncQueueDao: Lazy<SyncQueueDao> = lazy { SyncQueueDao_Impl(this) }

  private val _timeEntryDao: Lazy<TimeEntryDao> = lazy { TimeEntryDao_Impl(this) }

  private val _trainingCourseDao: Lazy<TrainingCourseDao> = lazy { TrainingCourseDao_Impl(this) }

  private val _trainingRecordDao: Lazy<TrainingRecordDao> = lazy { TrainingRecordDao_Impl(this) }

  private val _truckStockDao: Lazy<TruckStockDao> = lazy { TruckStockDao_Impl(this) }

  private val _userPreferencesDao: Lazy<UserPreferencesDao> = lazy { UserPreferencesDao_Impl(this) }

  private val _vehicleDao: Lazy<VehicleDao> = lazy { VehicleDao_Impl(this) }

  private val _vehicleMaintenanceDao: Lazy<VehicleMaintenanceDao> = lazy { VehicleMaintenanceDao_Impl(this) }

  private val _workOrderDao: Lazy<WorkOrderDao> = lazy { WorkOrderDao_Impl(this) }

  /**
   * Returns the delegate Room drives while opening the file. It creates the schema on an empty
   * database, drops everything on a destructive rebuild, and answers Room's schema checks through
   * onValidateSchema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version is the literal 1, matching @Database(version = 1). IDENTITY_HASH is passed as
    // both the identity hash and the legacy hash, so either comparison Room makes against the
    // stored value accepts the string that createAllTables writes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      // Every statement uses IF NOT EXISTS, so running it over existing tables leaves them and
      // their rows untouched. A table whose existing columns differ from this SQL is not altered;
      // onValidateSchema is what reports absent columns.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Like many tables below, rows are keyed by a TEXT id that the writer must supply and
        // carry a nullable server_id. Each row also needs tenant_id, sync_status and
        // local_updated_at. No index is declared, so filtering on tenant_id or sync_status scans
        // every row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ahj_activity_log` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `shift_date` TEXT NOT NULL, `activity_type` TEXT NOT NULL, `description` TEXT NOT NULL, `duration_minutes` INTEGER, `personnel_json` TEXT, `auto_generated` INTEGER NOT NULL, `source_module` TEXT, `timestamp` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Unlike its neighbours this table has no server_id column. building_id is an INTEGER NOT
        // NULL with no foreign key to buildings, and the four nfpa704 columns are all nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ahj_building_details` (`id` TEXT NOT NULL, `tenant_id` INTEGER NOT NULL, `building_id` INTEGER NOT NULL, `occupancy_type` TEXT, `construction_type` TEXT, `stories` INTEGER, `risk_score` INTEGER, `compliance_status` TEXT NOT NULL, `last_inspection_date` TEXT, `next_due_date` TEXT, `owner_name` TEXT, `owner_phone` TEXT, `owner_email` TEXT, `nfpa704_health` INTEGER, `nfpa704_flammability` INTEGER, `nfpa704_instability` INTEGER, `nfpa704_special` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds a nullable TEXT server_inspection_id in place of server_id. checklist_data_json,
        // photo_keys_json and deficiencies_json are NOT NULL, so a draft needs some non-null text
        // in each, while signatures_json may be null. current_step is a required INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ahj_inspection_drafts` (`id` TEXT NOT NULL, `server_inspection_id` TEXT, `tenant_id` INTEGER NOT NULL, `ahj_id` TEXT, `premises_id` TEXT, `premises_name` TEXT, `premises_address` TEXT, `inspection_type` TEXT NOT NULL, `trigger_type` TEXT NOT NULL, `complaint_reference` TEXT, `gps_lat` REAL, `gps_lng` REAL, `checklist_data_json` TEXT NOT NULL, `photo_keys_json` TEXT NOT NULL, `signatures_json` TEXT, `inspector_signature_url` TEXT, `occupant_signature_url` TEXT, `occupant_name` TEXT, `occupant_title` TEXT, `deficiencies_json` TEXT NOT NULL, `violations_found` INTEGER NOT NULL, `critical_violations` INTEGER NOT NULL, `overall_result` TEXT, `notes` TEXT, `status` TEXT NOT NULL, `created_offline` INTEGER NOT NULL, `current_step` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The first table with indexes. The four that follow are plain non-unique indexes, so
        // here, unlike certifications, two rows may share a server_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ahj_submissions` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `contractor_name` TEXT, `contractor_license` TEXT, `building_id` INTEGER, `building_name` TEXT, `building_address` TEXT, `system_type` TEXT, `submission_date` TEXT NOT NULL, `status` TEXT NOT NULL, `reviewer_id` INTEGER, `review_date` TEXT, `review_notes` TEXT, `report_data_json` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Index statements must run after their table's CREATE, and IF NOT EXISTS lets a repeated
        // create pass run them again without error.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ahj_submissions_tenant_id` ON `ahj_submissions` (`tenant_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ahj_submissions_server_id` ON `ahj_submissions` (`server_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ahj_submissions_sync_status` ON `ahj_submissions` (`sync_status`)")
        // status is indexed as well as sync_status, so filtering on either column avoids a full
        // scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ahj_submissions_status` ON `ahj_submissions` (`status`)")
        // asset_local_id is NOT NULL and indexed below but declares no foreign key, so SQLite
        // never removes these rows when the row that id names is deleted. pass is a required
        // INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `asset_checks` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `asset_local_id` TEXT NOT NULL, `date` TEXT NOT NULL, `checked_by` TEXT, `checklist_json` TEXT NOT NULL, `pass` INTEGER NOT NULL, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_checks_tenant_id` ON `asset_checks` (`tenant_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_checks_server_id` ON `asset_checks` (`server_id`)")
        // The same sync_status index appears on only some tables; where it is absent, a
        // sync_status filter reads the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_checks_sync_status` ON `asset_checks` (`sync_status`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_checks_asset_local_id` ON `asset_checks` (`asset_local_id`)")
        // Holds nothing but an INTEGER id. It is the parent table named by customer_buildings'
        // foreign key on building_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `buildings` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `certifications` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `cert_name` TEXT NOT NULL, `issue_date` TEXT, `expiration_date` TEXT, `issuing_authority` TEXT, `cert_number` TEXT, `status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Non-unique index on member_id, so one member_id may appear on many certification rows
        // and lookups by it avoid a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_certifications_member_id` ON `certifications` (`member_id`)")
        // A UNIQUE index on a nullable column. SQLite treats NULLs as distinct, so any number of
        // rows may have server_id NULL. A second row with, say, server_id 17 fails with a
        // constraint error, or replaces the first under INSERT OR REPLACE.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_certifications_server_id` ON `certifications` (`server_id`)")
        // base_amount, rate and earned_amount are separate REAL NOT NULL columns, and nothing in
        // the schema derives earned_amount from the other two. deficiency_id, proposal_id and
        // invoice_id are nullable INTEGERs with no foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `commissions` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `employee_id` INTEGER NOT NULL, `period_start` TEXT NOT NULL, `period_end` TEXT NOT NULL, `commission_type` TEXT NOT NULL, `base_amount` REAL NOT NULL, `rate` REAL NOT NULL, `earned_amount` REAL NOT NULL, `status` TEXT NOT NULL, `deficiency_id` INTEGER, `proposal_id` INTEGER, `invoice_id` INTEGER, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_commissions_employee_id` ON `commissions` (`employee_id`)")
        // Same unique server_id rule as certifications: at most one row per non-null server_id.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_commissions_server_id` ON `commissions` (`server_id`)")
        // employee_id may be NULL here, unlike commissions, so a rule row need not name an
        // employee. is_override is a required INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `commission_rules` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `employee_id` INTEGER, `rule_type` TEXT NOT NULL, `rate` REAL NOT NULL, `is_override` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_commission_rules_employee_id` ON `commission_rules` (`employee_id`)")
        // Again unique on server_id, with NULLs not counted as duplicates.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_commission_rules_server_id` ON `commission_rules` (`server_id`)")
        // address and profile_type are required. The four *_json columns are nullable TEXT, and
        // SQLite does not check what they contain.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `community_profiles` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `profile_type` TEXT NOT NULL, `occupants_json` TEXT, `pets_json` TEXT, `medical_equipment_json` TEXT, `emergency_contacts_json` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // urgency and status are NOT NULL TEXT with no CHECK constraint, so any string is stored
        // as given. assigned_inspector_id is a nullable INTEGER with no foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `complaints` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `complainant_name` TEXT, `complainant_phone` TEXT, `address` TEXT NOT NULL, `nature` TEXT NOT NULL, `urgency` TEXT NOT NULL, `status` TEXT NOT NULL, `assigned_inspector_id` INTEGER, `investigation_notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // opportunity_local_id is NOT NULL TEXT with neither a foreign key nor an index, so
        // fetching one opportunity_local_id's rows scans the table. created_at is an INTEGER,
        // while follow_up_date is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `crm_activities` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `opportunity_local_id` TEXT NOT NULL, `activity_type` TEXT NOT NULL, `note` TEXT, `follow_up_date` TEXT, `created_by` INTEGER, `created_at` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // estimated_value (REAL) and probability (INTEGER) are both NOT NULL. The schema places no
        // range on probability.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `crm_opportunities` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `prospect_name` TEXT NOT NULL, `company` TEXT, `phone` TEXT, `email` TEXT, `source` TEXT, `stage` TEXT NOT NULL, `estimated_value` REAL NOT NULL, `probability` INTEGER NOT NULL, `expected_close_date` TEXT, `assigned_to` INTEGER, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `customer_buildings` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `building_id` INTEGER NOT NULL, `relationship` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`building_id`) REFERENCES `buildings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // Its foreign key points at users(localId), not users.id. SQLite accepts a non-primary-key
        // parent column only when it has a UNIQUE index, and index_users_localId supplies that.
        // The rate and day-count columns are nullable REALs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `customer_contractors` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `contractor_name` TEXT NOT NULL, `contractor_id` INTEGER, `trades_json` TEXT, `license_number` TEXT, `insurance_status` TEXT, `insurance_expiry` TEXT, `ontime_rate` REAL, `resolution_rate` REAL, `avg_response_days` REAL, `rejection_rate` REAL, `phone` TEXT, `email` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`localId`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_contractors_contractor_id` ON `customer_contractors` (`contractor_id`)")
        // Indexes contractor_id and sync_status; license_number and insurance_expiry are not
        // indexed.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_contractors_sync_status` ON `customer_contractors` (`sync_status`)")
        // References users(localId) with no action on delete, and customer_buildings(id) with ON
        // DELETE SET NULL. If foreign keys were enforced, deleting that customer_buildings row
        // would null building_id. upload_date is an INTEGER NOT NULL and is indexed below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `customer_documents` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `building_id` INTEGER, `document_name` TEXT NOT NULL, `document_type` TEXT NOT NULL, `local_file_path` TEXT, `s3_key` TEXT, `sharing_level` TEXT NOT NULL, `upload_date` INTEGER NOT NULL, `uploaded_by` INTEGER, `notes` TEXT, `upload_status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`localId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`building_id`) REFERENCES `customer_buildings`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_documents_document_type` ON `customer_documents` (`document_type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_documents_upload_date` ON `customer_documents` (`upload_date`)")
        // document_type, upload_date and sync_status each get their own single-column index; no
        // index spans two of them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_documents_sync_status` ON `customer_documents` (`sync_status`)")
        // Uses camelCase column names and has no tenant_id, server_id or sync_status; its only
        // sync marker is the nullable syncedAt. equipmentCount is a stored INTEGER NOT NULL, and
        // nothing in the schema keeps it equal to the number of equipment rows with that
        // customerId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`id` TEXT NOT NULL, `businessName` TEXT NOT NULL, `contactName` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `notes` TEXT, `equipmentCount` INTEGER NOT NULL, `taxExempt` INTEGER NOT NULL, `syncedAt` INTEGER, PRIMARY KEY(`id`))")
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign ids and never reuse one: with rows
        // 1 to 5 present and row 5 deleted, the next insert still gets 6. localInspectionId is NOT
        // NULL but, unlike inspection_items, has no foreign key to inspections.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deficiencies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `linkedDeficiencyId` INTEGER, `localInspectionId` INTEGER NOT NULL, `deviceLocalId` INTEGER, `equipmentId` INTEGER NOT NULL, `equipmentLabel` TEXT NOT NULL, `deficiencyType` TEXT NOT NULL, `description` TEXT NOT NULL, `nfpaCitation` TEXT, `severity` TEXT NOT NULL, `correctiveAction` TEXT, `dueDate` TEXT, `status` TEXT NOT NULL, `resolved` INTEGER NOT NULL, `resolutionNotes` TEXT, `resolutionPhotoUrl` TEXT, `photoCount` INTEGER NOT NULL, `syncedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        // asset_type and unit_number are required; year is a nullable INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `department_assets` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `asset_type` TEXT NOT NULL, `unit_number` TEXT NOT NULL, `make` TEXT, `model` TEXT, `year` INTEGER, `vin` TEXT, `station_assignment` TEXT, `status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // schedule_local_id, customer_id and building_id are nullable links with no foreign keys.
        // milo_suggestion is a nullable INTEGER, so it can be absent as well as set, while
        // priority is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dispatch_jobs` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `schedule_local_id` TEXT, `customer_id` TEXT, `customer_name` TEXT, `address` TEXT, `building_id` INTEGER, `assigned_tech_id` INTEGER, `status` TEXT NOT NULL, `priority` TEXT NOT NULL, `milo_suggestion` INTEGER, `milo_reason` TEXT, `time_window_start` TEXT, `time_window_end` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // action_date and the other dates are TEXT, so ORDER BY on them compares strings character
        // by character, not calendar values. case_local_id is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `enforcement_actions` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `case_local_id` TEXT NOT NULL, `action_type` TEXT NOT NULL, `action_date` TEXT NOT NULL, `document_s3_key` TEXT, `tracking_number` TEXT, `delivery_date` TEXT, `response_date` TEXT, `response_summary` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // case_number, violation_type, current_stage, opened_date and status are all required
        // TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `enforcement_cases` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `case_number` TEXT NOT NULL, `building_id` INTEGER, `violation_type` TEXT NOT NULL, `current_stage` TEXT NOT NULL, `opened_date` TEXT NOT NULL, `last_action_date` TEXT, `due_date` TEXT, `status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by an INTEGER id without AUTOINCREMENT, so the writer supplies it. customerId is
        // NOT NULL TEXT, the same type as customers.id, though no foreign key joins them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`id` INTEGER NOT NULL, `customerId` TEXT NOT NULL, `type` TEXT NOT NULL, `manufacturer` TEXT, `model` TEXT, `serialNumber` TEXT, `location` TEXT, `barcode` TEXT, `notes` TEXT, `lastInspectionDate` TEXT, `nextDueDate` TEXT, `syncedAt` INTEGER, PRIMARY KEY(`id`))")
        // from_person, to_person, transfer_date and signature_hash are all NOT NULL, so no row can
        // be stored without a signature_hash string. The schema neither computes nor checks that
        // hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `evidence_custody_log` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `evidence_local_id` TEXT NOT NULL, `from_person` TEXT NOT NULL, `to_person` TEXT NOT NULL, `transfer_date` TEXT NOT NULL, `purpose` TEXT, `signature_hash` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // amount and mileage are REAL NOT NULL, so a row needs a number for mileage even when
        // there is none to report. The two receipt columns are nullable, and upload_status is kept
        // apart from sync_status.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expenses` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `employee_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `category` TEXT NOT NULL, `amount` REAL NOT NULL, `description` TEXT, `receipt_local_path` TEXT, `receipt_s3_key` TEXT, `customer_id` TEXT, `job_type` TEXT, `mileage` REAL NOT NULL, `upload_status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // duration_minutes is a required INTEGER. incident_local_id may be null, so an exposure
        // row can exist with no incident link.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exposure_logs` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `incident_local_id` TEXT, `incident_date` TEXT NOT NULL, `hazard_type` TEXT NOT NULL, `duration_minutes` INTEGER NOT NULL, `ppe_worn` TEXT, `decontamination_status` TEXT, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // gallons and cost are REAL and mileage is INTEGER, all NOT NULL. vehicle_local_id names a
        // vehicle row by text only, with no foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fuel_log` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `vehicle_local_id` TEXT NOT NULL, `date` TEXT NOT NULL, `gallons` REAL NOT NULL, `cost` REAL NOT NULL, `mileage` INTEGER NOT NULL, `fuel_type` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // hydrant_id_number is a required TEXT column without a unique index, so two rows may
        // carry the same value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hydrants` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `hydrant_id_number` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `address` TEXT, `model` TEXT, `manufacturer` TEXT, `install_date` TEXT, `flow_class` TEXT NOT NULL, `status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // static_pressure_psi, residual_pressure_psi and flow_rate_gpm are REAL NOT NULL; the
        // schema stores them as given and computes nothing from them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hydrant_flow_tests` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `hydrant_local_id` TEXT NOT NULL, `test_date` TEXT NOT NULL, `static_pressure_psi` REAL NOT NULL, `residual_pressure_psi` REAL NOT NULL, `flow_rate_gpm` REAL NOT NULL, `tester_name` TEXT, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // start_time, controlled_time and clear_time are nullable INTEGERs, so an incident can be
        // stored before any of those times is known. Beyond the common columns, only status is
        // required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incidents` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `incident_number` TEXT, `address` TEXT, `incident_type` TEXT, `start_time` INTEGER, `controlled_time` INTEGER, `clear_time` INTEGER, `status` TEXT NOT NULL, `ic_data_json` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // entry_text and timestamp are required. incident_local_id is not indexed here, unlike in
        // incident_resources, so listing one incident's entries reads the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incident_log` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `incident_local_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `author` TEXT, `entry_text` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // resource_type, unit_id and status are required, and the two indexes below cover
        // incident_local_id and sync_status.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incident_resources` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `incident_local_id` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `unit_id` TEXT NOT NULL, `status` TEXT NOT NULL, `assignment` TEXT, `personnel_json` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_resources_incident_local_id` ON `incident_resources` (`incident_local_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_resources_sync_status` ON `incident_resources` (`sync_status`)")
        // Keyed by an AUTOINCREMENT localId instead of id, with a required displayOrder INTEGER.
        // Four non-unique indexes follow, including one on the nullable syncedAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_devices` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `localInspectionId` INTEGER NOT NULL, `equipmentLocalId` INTEGER, `deviceType` TEXT NOT NULL, `status` TEXT NOT NULL, `locationDescription` TEXT NOT NULL, `floorLevel` TEXT, `gpsLat` REAL, `gpsLng` REAL, `serialNumber` TEXT, `barcodeData` TEXT, `notes` TEXT, `displayOrder` INTEGER NOT NULL, `syncedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inspection_devices_localInspectionId` ON `inspection_devices` (`localInspectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inspection_devices_serverId` ON `inspection_devices` (`serverId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inspection_devices_status` ON `inspection_devices` (`status`)")
        // Indexing syncedAt lets queries for rows where it is or is not NULL use the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inspection_devices_syncedAt` ON `inspection_devices` (`syncedAt`)")
        // The parent of inspection_items through localId. AUTOINCREMENT means a deleted
        // inspection's localId is never handed out again, so leftover items cannot attach to a new
        // inspection through a reused id. retryCount is a required INTEGER, and both signature
        // columns are nullable TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspections` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `customerId` TEXT NOT NULL, `customerName` TEXT NOT NULL, `inspectionType` TEXT NOT NULL, `gpsLat` REAL, `gpsLng` REAL, `gpsAccuracy` REAL, `techSignatureBase64` TEXT, `customerSignatureBase64` TEXT, `status` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `completedAt` INTEGER, `syncedAt` INTEGER, `retryCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // The foreign key to inspections(localId) says ON DELETE CASCADE, but because onOpen
        // leaves foreign keys off, deleting an inspection leaves its items in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localInspectionId` INTEGER NOT NULL, `equipmentId` INTEGER NOT NULL, `equipmentLabel` TEXT NOT NULL, `checklistItemId` INTEGER NOT NULL, `checklistItemDesc` TEXT NOT NULL, `nfpaCode` TEXT, `result` TEXT NOT NULL, `notes` TEXT, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`localInspectionId`) REFERENCES `inspections`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // localInspectionId and remoteSessionId are both nullable, so a session can be stored
        // before either link exists. lastEventAt is NOT NULL while endedAt may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_sessions` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localInspectionId` INTEGER, `remoteSessionId` INTEGER, `customerId` TEXT, `customerName` TEXT, `sessionSource` TEXT NOT NULL, `primaryDevice` TEXT, `inspectionTypesCsv` TEXT, `sessionStatus` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `lastEventAt` INTEGER NOT NULL, `lastKnownGpsLat` REAL, `lastKnownGpsLng` REAL, `lastKnownGpsAccuracy` REAL, `syncStatus` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // sessionLocalId is NOT NULL but is neither indexed nor a foreign key. uploadStatus is a
        // required column of its own.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_session_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionLocalId` INTEGER NOT NULL, `localInspectionId` INTEGER, `eventType` TEXT NOT NULL, `eventSource` TEXT NOT NULL, `eventPayloadJson` TEXT, `relatedMediaUri` TEXT, `equipmentLocalId` INTEGER, `gpsLat` REAL, `gpsLng` REAL, `gpsAccuracy` REAL, `uploadStatus` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // signature_data and signature_hash are both NOT NULL TEXT, and signed_at is a required
        // INTEGER. inspection_id is an INTEGER, the same type as inspections.localId, though no
        // foreign key is declared.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_signatures` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `inspection_id` INTEGER NOT NULL, `signer_type` TEXT NOT NULL, `signer_name` TEXT NOT NULL, `signer_title` TEXT, `signature_data` TEXT NOT NULL, `signature_hash` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `signed_at` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // step_number is a required INTEGER, but no unique index covers inspection_id with
        // step_number, so the schema accepts two rows with the same number in one inspection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_steps` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `inspection_id` INTEGER NOT NULL, `step_number` INTEGER NOT NULL, `step_type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `result` TEXT, `notes` TEXT, `severity` TEXT, `nfpa_reference` TEXT, `equipment_id` TEXT, `photo_local_path` TEXT, `completed_at` INTEGER, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Has no tenant, server or sync columns. Rows are keyed by TEXT id with a required
        // form_schema text, and frequency_months may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_templates` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `equipment_type` TEXT NOT NULL, `nfpa_standard` TEXT NOT NULL, `trade` TEXT, `frequency_months` INTEGER, `form_schema` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by type_code TEXT rather than an id column, so inserting a row with an existing
        // type_code is a primary-key conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inspection_types` (`type_code` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `code_reference` TEXT, `default_frequency_months` INTEGER, PRIMARY KEY(`type_code`))")
        // quantity_on_hand and reorder_point are INTEGER NOT NULL and unit_cost is REAL NOT NULL.
        // The schema accepts any integer for either count.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sku` TEXT, `quantity_on_hand` INTEGER NOT NULL, `reorder_point` INTEGER NOT NULL, `unit_cost` REAL NOT NULL, `supplier` TEXT, `location` TEXT, `barcode` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // case_number and date_opened are required; incident_local_id and building_id are optional
        // links without foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `investigations` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `case_number` TEXT NOT NULL, `incident_local_id` TEXT, `building_id` INTEGER, `address` TEXT, `date_opened` TEXT NOT NULL, `status` TEXT NOT NULL, `assigned_investigator_id` INTEGER, `origin_area` TEXT, `cause_classification` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // evidence_number, description and collection_date are required, and photo_local_path is
        // nullable TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `investigation_evidence` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `investigation_local_id` TEXT NOT NULL, `evidence_number` TEXT NOT NULL, `description` TEXT NOT NULL, `collected_by` TEXT, `collection_date` TEXT NOT NULL, `storage_location` TEXT, `photo_local_path` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // quantity, unit_price and total are separate REAL NOT NULL columns, and sort_order is a
        // required INTEGER. The schema does not compute total, so for 3 at 12.5 the writer must
        // store 37.5 itself.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `invoice_line_items` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `invoice_local_id` TEXT NOT NULL, `description` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit_price` REAL NOT NULL, `total` REAL NOT NULL, `sort_order` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // start_date and end_date are required TEXT; nothing in the schema compares one against
        // the other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leave_requests` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `leave_type` TEXT NOT NULL, `status` TEXT NOT NULL, `approver_id` INTEGER, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // quantity and controlled_substance are required INTEGERs; lot_number and expiration_date
        // may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `medication_inventory` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `medication_name` TEXT NOT NULL, `unit_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `lot_number` TEXT, `expiration_date` TEXT, `controlled_substance` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // dosage is required TEXT and timestamp a required INTEGER; administering_medic and
        // witness_name may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `medication_log` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `medication_local_id` TEXT NOT NULL, `incident_number` TEXT, `dosage` TEXT NOT NULL, `administering_medic` TEXT, `witness_name` TEXT, `timestamp` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Has no tenant_id or sync_status. A single required INTEGER synced column carries sync
        // state, and role and content are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `milo_messages` (`id` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `current_screen` TEXT, `current_record_id` TEXT, `timestamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // modules_data_json is required, and validation_status and submission_status are each
        // required and stored apart from sync_status.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nfirs_reports` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `incident_local_id` TEXT, `incident_number` TEXT, `report_date` TEXT, `incident_type_code` TEXT, `modules_data_json` TEXT NOT NULL, `validation_status` TEXT NOT NULL, `submission_status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // user_id and is_read are required. No index exists on either, so per-user or unread
        // filters scan the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT, `deep_link_route` TEXT, `deep_link_type` TEXT, `is_read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // amount (REAL) and receipt_sent (INTEGER) are NOT NULL. invoice_local_id is a required
        // text link with no foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `invoice_local_id` TEXT NOT NULL, `amount` REAL NOT NULL, `payment_method` TEXT NOT NULL, `check_number` TEXT, `payment_date` TEXT NOT NULL, `notes` TEXT, `receipt_sent` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // local_file_path is required while s3_key may be null, and both upload_status and
        // sync_status are required. inspection_id is a nullable INTEGER while equipment_id is
        // nullable TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photos` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `inspection_id` INTEGER, `equipment_id` TEXT, `photo_type` TEXT NOT NULL, `local_file_path` TEXT NOT NULL, `s3_key` TEXT, `latitude` REAL, `longitude` REAL, `timestamp` INTEGER NOT NULL, `upload_status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // member_id, date and clearance_status are required; provider and notes may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `physical_records` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `provider` TEXT, `clearance_status` TEXT NOT NULL, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // building_id and plan_data_json are required. The floor plan has both a nullable local
        // path and a nullable S3 key column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pre_incident_plans` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `building_id` INTEGER NOT NULL, `plan_data_json` TEXT NOT NULL, `floor_plan_local_path` TEXT, `floor_plan_s3_key` TEXT, `last_updated_by` INTEGER, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // total_amount, tax_amount and discount_amount are REAL NOT NULL and stored side by side,
        // with nothing deriving one from another. The five *_date columns are nullable INTEGERs
        // that stay null until written, and tiered is a required INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `proposals` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `customer_id` TEXT, `proposal_number` TEXT, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `total_amount` REAL NOT NULL, `tax_amount` REAL NOT NULL, `discount_amount` REAL NOT NULL, `notes` TEXT, `terms` TEXT, `tiered` INTEGER NOT NULL, `created_by` INTEGER, `sent_date` INTEGER, `viewed_date` INTEGER, `accepted_date` INTEGER, `declined_date` INTEGER, `expired_date` INTEGER, `decline_reason` TEXT, `deficiency_id` INTEGER, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Same quantity, unit_price, total and sort_order layout as invoice_line_items, plus a
        // nullable tier text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `proposal_line_items` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `proposal_local_id` TEXT NOT NULL, `tier` TEXT, `description` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit_price` REAL NOT NULL, `total` REAL NOT NULL, `sort_order` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // supplier, status, total_amount and order_date are required; received_date may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_orders` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `supplier` TEXT NOT NULL, `status` TEXT NOT NULL, `total_amount` REAL NOT NULL, `order_date` TEXT NOT NULL, `received_date` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Three columns only, keyed by TEXT id. searched_at has no index, so ordering by it sorts
        // the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` TEXT NOT NULL, `query_text` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // technician_id, job_type and scheduled_date are required; the two time-window columns are
        // optional TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `technician_id` INTEGER NOT NULL, `customer_id` TEXT, `building_id` INTEGER, `job_type` TEXT NOT NULL, `scheduled_date` TEXT NOT NULL, `time_window_start` TEXT, `time_window_end` TEXT, `status` TEXT NOT NULL, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // date, shift_pattern, personnel_json and minimum_staffing are all required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shift_schedules` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `shift_pattern` TEXT NOT NULL, `personnel_json` TEXT NOT NULL, `minimum_staffing` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // platforms_json is required and customer_consent is a required INTEGER. scheduled_date
        // and posted_date are nullable INTEGERs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `social_posts` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `platforms_json` TEXT NOT NULL, `photo_local_path` TEXT, `photo_s3_key` TEXT, `template_used` TEXT, `customer_consent` INTEGER NOT NULL, `status` TEXT NOT NULL, `scheduled_date` INTEGER, `posted_date` INTEGER, `engagement_json` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // local_data_json, server_data_json and both *_updated_at columns are required, while
        // resolved_at and resolved_by stay null until written. There is no tenant_id or
        // sync_status.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sync_conflicts` (`id` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `local_data_json` TEXT NOT NULL, `server_data_json` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, `server_updated_at` INTEGER NOT NULL, `resolution_status` TEXT NOT NULL, `resolved_at` INTEGER, `resolved_by` INTEGER, PRIMARY KEY(`id`))")
        // AUTOINCREMENT ids rise with every insert and are never reused, so ordering by id follows
        // insertion order. Each row needs endpoint, method, body_json, idempotency_key,
        // entity_type, created_at and attempts. idempotency_key has no index, and last_error may
        // be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `endpoint` TEXT NOT NULL, `method` TEXT NOT NULL, `body_json` TEXT NOT NULL, `idempotency_key` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `entity_local_id` TEXT, `created_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `last_error` TEXT)")
        // break_minutes (INTEGER) and mileage (REAL) are NOT NULL, while start_time and end_time
        // are nullable INTEGERs, so a row can hold a start_time with no end_time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `time_entries` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `employee_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `customer_id` TEXT, `job_type` TEXT, `start_time` INTEGER, `end_time` INTEGER, `break_minutes` INTEGER NOT NULL, `mileage` REAL NOT NULL, `status` TEXT NOT NULL, `notes` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // ce_hours is a required REAL; prerequisites and frequency_required are optional TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `training_courses` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `category` TEXT NOT NULL, `ce_hours` REAL NOT NULL, `prerequisites` TEXT, `frequency_required` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // member_id, course_local_id, completion_date and hours are required, and score is stored
        // as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `training_records` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `course_local_id` TEXT NOT NULL, `completion_date` TEXT NOT NULL, `hours` REAL NOT NULL, `instructor` TEXT, `score` TEXT, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `truck_stock` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `vehicle_local_id` TEXT NOT NULL, `item_local_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `par_level` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds only id and localId, both INTEGER NOT NULL. customer_buildings references id,
        // while customer_contractors and customer_documents reference localId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `localId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The unique index makes localId a valid parent key for those two foreign keys. Inserting
        // two users rows with localId 5 fails with a constraint error.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_localId` ON `users` (`localId`)")
        // Keyed by TEXT id with a required user_id and no tenant_id. wifi_only_sync and
        // biometric_enabled are required INTEGERs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_preferences` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `notification_matrix_json` TEXT NOT NULL, `wifi_only_sync` INTEGER NOT NULL, `biometric_enabled` INTEGER NOT NULL, `language` TEXT NOT NULL, `last_role` TEXT, `last_sync_at` INTEGER, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // unit_number, status and current_mileage are required. assigned_tech_id is a nullable
        // INTEGER without a foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicles` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `unit_number` TEXT NOT NULL, `make` TEXT, `model` TEXT, `year` INTEGER, `vin` TEXT, `license_plate` TEXT, `assigned_tech_id` INTEGER, `status` TEXT NOT NULL, `current_mileage` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // service_date and cost are required; mileage_at_service may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_maintenance` (`id` TEXT NOT NULL, `server_id` INTEGER, `tenant_id` INTEGER NOT NULL, `vehicle_local_id` TEXT NOT NULL, `maintenance_type` TEXT NOT NULL, `description` TEXT, `cost` REAL NOT NULL, `vendor` TEXT, `mileage_at_service` INTEGER, `service_date` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by an INTEGER id the writer supplies, with no server_id or sync_status column.
        // customer_id is required TEXT and updated_at a required INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `work_orders` (`id` INTEGER NOT NULL, `tenant_id` INTEGER NOT NULL, `customer_id` TEXT NOT NULL, `service_address_id` INTEGER, `status` TEXT NOT NULL, `scheduled_date` TEXT, `completed_at` INTEGER, `technician_id` INTEGER, `notes` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Statements run in order, so if any CREATE above throws, this call writes neither this
        // table nor the hash row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row under the fixed id, so a repeated create pass overwrites
        // the stored hash instead of adding a second row. The $IDENTITY_HASH template puts the
        // constant straight into the SQL text.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      // Drops each of the seventy-three tables by name, and SQLite drops a table's indexes along
      // with it. room_master_table is left in place, and createAllTables later overwrites its row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ahj_activity_log`")
        connection.execSQL("DROP TABLE IF EXISTS `ahj_building_details`")
        connection.execSQL("DROP TABLE IF EXISTS `ahj_inspection_drafts`")
        connection.execSQL("DROP TABLE IF EXISTS `ahj_submissions`")
        connection.execSQL("DROP TABLE IF EXISTS `asset_checks`")
        connection.execSQL("DROP TABLE IF EXISTS `buildings`")
        connection.execSQL("DROP TABLE IF EXISTS `certifications`")
        connection.execSQL("DROP TABLE IF EXISTS `commissions`")
        connection.execSQL("DROP TABLE IF EXISTS `commission_rules`")
        connection.execSQL("DROP TABLE IF EXISTS `community_profiles`")
        connection.execSQL("DROP TABLE IF EXISTS `complaints`")
        connection.execSQL("DROP TABLE IF EXISTS `crm_activities`")
        connection.execSQL("DROP TABLE IF EXISTS `crm_opportunities`")
        connection.execSQL("DROP TABLE IF EXISTS `customer_buildings`")
        connection.execSQL("DROP TABLE IF EXISTS `customer_contractors`")
        connection.execSQL("DROP TABLE IF EXISTS `customer_documents`")
        connection.execSQL("DROP TABLE IF EXISTS `customers`")
        connection.execSQL("DROP TABLE IF EXISTS `deficiencies`")
        connection.execSQL("DROP TABLE IF EXISTS `department_assets`")
        connection.execSQL("DROP TABLE IF EXISTS `dispatch_jobs`")
        connection.execSQL("DROP TABLE IF EXISTS `enforcement_actions`")
        connection.execSQL("DROP TABLE IF EXISTS `enforcement_cases`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment`")
        connection.execSQL("DROP TABLE IF EXISTS `evidence_custody_log`")
        connection.execSQL("DROP TABLE IF EXISTS `expenses`")
        connection.execSQL("DROP TABLE IF EXISTS `exposure_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `fuel_log`")
        connection.execSQL("DROP TABLE IF EXISTS `hydrants`")
        connection.execSQL("DROP TABLE IF EXISTS `hydrant_flow_tests`")
        connection.execSQL("DROP TABLE IF EXISTS `incidents`")
        connection.execSQL("DROP TABLE IF EXISTS `incident_log`")
        connection.execSQL("DROP TABLE IF EXISTS `incident_resources`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_devices`")
        connection.execSQL("DROP TABLE IF EXISTS `inspections`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_items`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_session_events`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_signatures`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_templates`")
        connection.execSQL("DROP TABLE IF EXISTS `inspection_types`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_items`")
        connection.execSQL("DROP TABLE IF EXISTS `investigations`")
        connection.execSQL("DROP TABLE IF EXISTS `investigation_evidence`")
        connection.execSQL("DROP TABLE IF EXISTS `invoice_line_items`")
        connection.execSQL("DROP TABLE IF EXISTS `leave_requests`")
        connection.execSQL("DROP TABLE IF EXISTS `medication_inventory`")
        connection.execSQL("DROP TABLE IF EXISTS `medication_log`")
        connection.execSQL("DROP TABLE IF EXISTS `milo_messages`")
        connection.execSQL("DROP TABLE IF EXISTS `nfirs_reports`")
        connection.execSQL("DROP TABLE IF EXISTS `notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `payments`")
        connection.execSQL("DROP TABLE IF EXISTS `photos`")
        connection.execSQL("DROP TABLE IF EXISTS `physical_records`")
        connection.execSQL("DROP TABLE IF EXISTS `pre_incident_plans`")
        connection.execSQL("DROP TABLE IF EXISTS `proposals`")
        connection.execSQL("DROP TABLE IF EXISTS `proposal_line_items`")
        connection.execSQL("DROP TABLE IF EXISTS `purchase_orders`")
        connection.execSQL("DROP TABLE IF EXISTS `recent_searches`")
        connection.execSQL("DROP TABLE IF EXISTS `schedules`")
        connection.execSQL("DROP TABLE IF EXISTS `shift_schedules`")
        connection.execSQL("DROP TABLE IF EXISTS `social_posts`")
        connection.execSQL("DROP TABLE IF EXISTS `sync_conflicts`")
        connection.execSQL("DROP TABLE IF EXISTS `sync_queue`")
        connection.execSQL("DROP TABLE IF EXISTS `time_entries`")
        connection.execSQL("DROP TABLE IF EXISTS `training_courses`")
        connection.execSQL("DROP TABLE IF EXISTS `training_records`")
        connection.execSQL("DROP TABLE IF EXISTS `truck_stock`")
        // Dropping users or buildings succeeds even though other tables name them in foreign keys,
        // because those keys are not enforced.
        connection.execSQL("DROP TABLE IF EXISTS `users`")
        connection.execSQL("DROP TABLE IF EXISTS `user_preferences`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicles`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_maintenance`")
        connection.execSQL("DROP TABLE IF EXISTS `work_orders`")
      }

      // Empty: no seed rows are written after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open. internalInitInvalidationTracker prepares the tracker from
      // createInvalidationTracker on this connection so that writes to listed tables reach
      // observers.
      public override fun onOpen(connection: SQLiteConnection) {
        // The foreign keys stay declared but unenforced (SQLite's default): nothing in the app writes
        // the users and buildings parent rows.
        internalInitInvalidationTracker(connection)
      }

      // Room calls this before a migration. dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers; a database created by this class, which declares no FTS tables, has none.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Empty: nothing is rebuilt or checked between the migration and validation.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks only that each listed column name exists, table by table in the map's insertion
      // order, stopping at the first failing table. A table that does not exist reads back with no
      // columns, so every expected column counts as absent. Types, NOT NULL, keys, indexes,
      // foreign keys and extra columns are never compared.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        for ((_tableName, _columns) in EXPECTED_COLUMNS) {
          val _existing: TableInfo = TableInfo.read(connection, _tableName)
          // Example: if customers had every column except taxExempt, _missing is [taxExempt] and
          // the message reads "customers lacks columns [taxExempt]".
          val _missing: List<String> = _columns.filter { it !in _existing.columns.keys }
          if (_missing.isNotEmpty()) {
            // A false result makes Room reject the open. Later tables are not checked, so the
            // message names only the first failing table.
            return RoomOpenDelegate.ValidationResult(false, "$_tableName lacks columns $_missing")
          }
        }
        // Reached only when every table in EXPECTED_COLUMNS has all its listed columns; a table
        // created above but absent from the map would pass unchecked.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No FTS shadow tables and no views, so both maps stay empty. The names passed must match the
   * tables created above, because the tracker refuses observers for a table name it was not given.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ahj_activity_log", "ahj_building_details", "ahj_inspection_drafts", "ahj_submissions", "asset_checks", "buildings", "certifications", "commissions", "commission_rules", "community_profiles", "complaints", "crm_activities", "crm_opportunities", "customer_buildings", "customer_contractors", "customer_documents", "customers", "deficiencies", "department_assets", "dispatch_jobs", "enforcement_actions", "enforcement_cases", "equipment", "evidence_custody_log", "expenses", "exposure_logs", "fuel_log", "hydrants", "hydrant_flow_tests", "incidents", "incident_log", "incident_resources", "inspection_devices", "inspections", "inspection_items", "inspection_sessions", "inspection_session_events", "inspection_signatures", "inspection_steps", "inspection_templates", "inspection_types", "inventory_items", "investigations", "investigation_evidence", "invoice_line_items", "leave_requests", "medication_inventory", "medication_log", "milo_messages", "nfirs_reports", "notifications", "payments", "photos", "physical_records", "pre_incident_plans", "proposals", "proposal_line_items", "purchase_orders", "recent_searches", "schedules", "shift_schedules", "social_posts", "sync_conflicts", "sync_queue", "time_entries", "training_courses", "training_records", "truck_stock", "users", "user_preferences", "vehicles", "vehicle_maintenance", "work_orders")
  }

  /**
   * false tells performClear that it need not switch off foreign-key checks before deleting each
   * listed table's rows. room_master_table is not listed, so the hash survives.
   */
  public override fun clearAllTables() {
    super.performClear(false, "ahj_activity_log", "ahj_building_details", "ahj_inspection_drafts", "ahj_submissions", "asset_checks", "buildings", "certifications", "commissions", "commission_rules", "community_profiles", "complaints", "crm_activities", "crm_opportunities", "customer_buildings", "customer_contractors", "customer_documents", "customers", "deficiencies", "department_assets", "dispatch_jobs", "enforcement_actions", "enforcement_cases", "equipment", "evidence_custody_log", "expenses", "exposure_logs", "fuel_log", "hydrants", "hydrant_flow_tests", "incidents", "incident_log", "incident_resources", "inspection_devices", "inspections", "inspection_items", "inspection_sessions", "inspection_session_events", "inspection_signatures", "inspection_steps", "inspection_templates", "inspection_types", "inventory_items", "investigations", "investigation_evidence", "invoice_line_items", "leave_requests", "medication_inventory", "medication_log", "milo_messages", "nfirs_reports", "notifications", "payments", "photos", "physical_records", "pre_incident_plans", "proposals", "proposal_line_items", "purchase_orders", "recent_searches", "schedules", "shift_schedules", "social_posts", "sync_conflicts", "sync_queue", "time_entries", "training_courses", "training_records", "truck_stock", "users", "user_preferences", "vehicles", "vehicle_maintenance", "work_orders")
  }

  /**
   * Maps each DAO interface to the converter classes its Impl reports. Room checks these against
   * the converter instances handed to its builder, so a DAO needing a converter nobody supplied is
   * caught when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AhjActivityLogDao::class, AhjActivityLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AhjBuildingDetailDao::class, AhjBuildingDetailDao_Impl.getRequiredConverters())
    // Three Impls, this one, CustomerDocumentDao_Impl and EvidenceCustodyLogDao_Impl, expose
    // requiredConverters as a property rather than through getRequiredConverters(); both forms
    // yield the list stored here.
    _typeConvertersMap.put(AhjInspectionDraftDao::class, AhjInspectionDraftDao_Impl.requiredConverters)
    _typeConvertersMap.put(AhjSubmissionDao::class, AhjSubmissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AssetCheckDao::class, AssetCheckDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CertificationDao::class, CertificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommissionDao::class, CommissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommissionRuleDao::class, CommissionRuleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommunityProfileDao::class, CommunityProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ComplaintDao::class, ComplaintDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CrmActivityDao::class, CrmActivityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CrmOpportunityDao::class, CrmOpportunityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerBuildingDao::class, CustomerBuildingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerContractorDao::class, CustomerContractorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerDao::class, CustomerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerDocumentDao::class, CustomerDocumentDao_Impl.requiredConverters)
    _typeConvertersMap.put(DepartmentAssetDao::class, DepartmentAssetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DispatchJobDao::class, DispatchJobDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EnforcementActionDao::class, EnforcementActionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EnforcementCaseDao::class, EnforcementCaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentDao::class, EquipmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EvidenceCustodyLogDao::class, EvidenceCustodyLogDao_Impl.requiredConverters)
    _typeConvertersMap.put(ExpenseDao::class, ExpenseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExposureLogDao::class, ExposureLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FuelLogDao::class, FuelLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HydrantDao::class, HydrantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HydrantFlowTestDao::class, HydrantFlowTestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IncidentDao::class, IncidentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IncidentLogDao::class, IncidentLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IncidentResourceDao::class, IncidentResourceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InspectionDao::class, InspectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InspectionSessionDao::class, InspectionSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InspectionSignatureDao::class, InspectionSignatureDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InspectionStepDao::class, InspectionStepDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InspectionTemplateDao::class, InspectionTemplateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InspectionTypeDao::class, InspectionTypeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryItemDao::class, InventoryItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvestigationDao::class, InvestigationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvestigationEvidenceDao::class, InvestigationEvidenceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvoiceLineItemDao::class, InvoiceLineItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeaveRequestDao::class, LeaveRequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MedicationInventoryDao::class, MedicationInventoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MedicationLogDao::class, MedicationLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MiloMessageDao::class, MiloMessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NfirsReportDao::class, NfirsReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentDao::class, PaymentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoDao::class, PhotoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhysicalRecordDao::class, PhysicalRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PreIncidentPlanDao::class, PreIncidentPlanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProposalDao::class, ProposalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProposalLineItemDao::class, ProposalLineItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PurchaseOrderDao::class, PurchaseOrderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchDao::class, RecentSearchDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduleDao::class, ScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShiftScheduleDao::class, ShiftScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SocialPostDao::class, SocialPostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncConflictDao::class, SyncConflictDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncQueueDao::class, SyncQueueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimeEntryDao::class, TimeEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrainingCourseDao::class, TrainingCourseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrainingRecordDao::class, TrainingRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TruckStockDao::class, TruckStockDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserPreferencesDao::class, UserPreferencesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VehicleDao::class, VehicleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VehicleMaintenanceDao::class, VehicleMaintenanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WorkOrderDao::class, WorkOrderDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, matching the empty list from createAutoMigrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Returns a new empty list, so this class contributes no auto-migration for any step between
   * schema versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Reading .value builds the DAO on the first call only; later calls on this database return the
   * same instance.
   */
  public override fun ahjActivityLogDao(): AhjActivityLogDao = _ahjActivityLogDao.value

  public override fun ahjBuildingDetailDao(): AhjBuildingDetailDao = _ahjBuildingDetailDao.value

  public override fun ahjInspectionDraftDao(): AhjInspectionDraftDao = _ahjInspectionDraftDao.value

  public override fun ahjSubmissionDao(): AhjSubmissionDao = _ahjSubmissionDao.value

  public override fun assetCheckDao(): AssetCheckDao = _assetCheckDao.value

  public override fun certificationDao(): CertificationDao = _certificationDao.value

  public override fun commissionDao(): CommissionDao = _commissionDao.value

  public override fun commissionRuleDao(): CommissionRuleDao = _commissionRuleDao.value

  public override fun communityProfileDao(): CommunityProfileDao = _communityProfileDao.value

  public override fun complaintDao(): ComplaintDao = _complaintDao.value

  public override fun crmActivityDao(): CrmActivityDao = _crmActivityDao.value

  public override fun crmOpportunityDao(): CrmOpportunityDao = _crmOpportunityDao.value

  public override fun customerBuildingDao(): CustomerBuildingDao = _customerBuildingDao.value

  public override fun customerContractorDao(): CustomerContractorDao = _customerContractorDao.value

  public override fun customerDao(): CustomerDao = _customerDao.value

  public override fun customerDocumentDao(): CustomerDocumentDao = _customerDocumentDao.value

  public override fun departmentAssetDao(): DepartmentAssetDao = _departmentAssetDao.value

  public override fun dispatchJobDao(): DispatchJobDao = _dispatchJobDao.value

  public override fun enforcementActionDao(): EnforcementActionDao = _enforcementActionDao.value

  public override fun enforcementCaseDao(): EnforcementCaseDao = _enforcementCaseDao.value

  public override fun equipmentDao(): EquipmentDao = _equipmentDao.value

  public override fun evidenceCustodyLogDao(): EvidenceCustodyLogDao = _evidenceCustodyLogDao.value

  public override fun expenseDao(): ExpenseDao = _expenseDao.value

  public override fun exposureLogDao(): ExposureLogDao = _exposureLogDao.value

  public override fun fuelLogDao(): FuelLogDao = _fuelLogDao.value

  public override fun hydrantDao(): HydrantDao = _hydrantDao.value

  public override fun hydrantFlowTestDao(): HydrantFlowTestDao = _hydrantFlowTestDao.value

  public override fun incidentDao(): IncidentDao = _incidentDao.value

  public override fun incidentLogDao(): IncidentLogDao = _incidentLogDao.value

  public override fun incidentResourceDao(): IncidentResourceDao = _incidentResourceDao.value

  public override fun inspectionDao(): InspectionDao = _inspectionDao.value

  public override fun inspectionSessionDao(): InspectionSessionDao = _inspectionSessionDao.value

  public override fun inspectionSignatureDao(): InspectionSignatureDao = _inspectionSignatureDao.value

  public override fun inspectionStepDao(): InspectionStepDao = _inspectionStepDao.value

  public override fun inspectionTemplateDao(): InspectionTemplateDao = _inspectionTemplateDao.value

  public override fun inspectionTypeDao(): InspectionTypeDao = _inspectionTypeDao.value

  public override fun inventoryItemDao(): InventoryItemDao = _inventoryItemDao.value

  public override fun investigationDao(): InvestigationDao = _investigationDao.value

  public override fun investigationEvidenceDao(): InvestigationEvidenceDao = _investigationEvidenceDao.value

  public override fun invoiceLineItemDao(): InvoiceLineItemDao = _invoiceLineItemDao.value

  public override fun leaveRequestDao(): LeaveRequestDao = _leaveRequestDao.value

  public override fun medicationInventoryDao(): MedicationInventoryDao = _medicationInventoryDao.value

  public override fun medicationLogDao(): MedicationLogDao = _medicationLogDao.value

  public override fun miloMessageDao(): MiloMessageDao = _miloMessageDao.value

  public override fun nfirsReportDao(): NfirsReportDao = _nfirsReportDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun paymentDao(): PaymentDao = _paymentDao.value

  public override fun photoDao(): PhotoDao = _photoDao.value

  public override fun physicalRecordDao(): PhysicalRecordDao = _physicalRecordDao.value

  public override fun preIncidentPlanDao(): PreIncidentPlanDao = _preIncidentPlanDao.value

  public override fun proposalDao(): ProposalDao = _proposalDao.value

  public override fun proposalLineItemDao(): ProposalLineItemDao = _proposalLineItemDao.value

  public override fun purchaseOrderDao(): PurchaseOrderDao = _purchaseOrderDao.value

  public override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value

  public override fun scheduleDao(): ScheduleDao = _scheduleDao.value

  public override fun shiftScheduleDao(): ShiftScheduleDao = _shiftScheduleDao.value

  public override fun socialPostDao(): SocialPostDao = _socialPostDao.value

  public override fun syncConflictDao(): SyncConflictDao = _syncConflictDao.value

  public override fun syncQueueDao(): SyncQueueDao = _syncQueueDao.value

  public override fun timeEntryDao(): TimeEntryDao = _timeEntryDao.value

  public override fun trainingCourseDao(): TrainingCourseDao = _trainingCourseDao.value

  public override fun trainingRecordDao(): TrainingRecordDao = _trainingRecordDao.value

  public override fun truckStockDao(): TruckStockDao = _truckStockDao.value

  public override fun userPreferencesDao(): UserPreferencesDao = _userPreferencesDao.value

  public override fun vehicleDao(): VehicleDao = _vehicleDao.value

  public override fun vehicleMaintenanceDao(): VehicleMaintenanceDao = _vehicleMaintenanceDao.value

  public override fun workOrderDao(): WorkOrderDao = _workOrderDao.value

  /**
   * Private, so the hash and the expected-column map are visible only inside this class, with one
   * copy shared by every instance.
   */
  private companion object {
    /**
     * A fixed string rather than a value computed from the schema, so editing a CREATE statement
     * leaves it unchanged. A database file with differently shaped tables but this stored hash
     * passes Room's hash check, and only onValidateSchema's column-name test can then reject it.
     * For that reason EXPECTED_COLUMNS below must track every column the DAOs read, in step with
     * createAllTables.
     */
    const val IDENTITY_HASH: String = "torvanix-schema-1"

    /** The columns each table must have, as the DAOs read them. */
    val EXPECTED_COLUMNS: Map<String, List<String>> = mapOf(
      "ahj_activity_log" to listOf("id", "server_id", "tenant_id", "shift_date", "activity_type", "description", "duration_minutes", "personnel_json", "auto_generated", "source_module", "timestamp", "sync_status", "local_updated_at"),
      "ahj_building_details" to listOf("id", "tenant_id", "building_id", "occupancy_type", "construction_type", "stories", "risk_score", "compliance_status", "last_inspection_date", "next_due_date", "owner_name", "owner_phone", "owner_email", "nfpa704_health", "nfpa704_flammability", "nfpa704_instability", "nfpa704_special", "sync_status", "local_updated_at"),
      "ahj_inspection_drafts" to listOf("id", "server_inspection_id", "tenant_id", "ahj_id", "premises_id", "premises_name", "premises_address", "inspection_type", "trigger_type", "complaint_reference", "gps_lat", "gps_lng", "checklist_data_json", "photo_keys_json", "signatures_json", "inspector_signature_url", "occupant_signature_url", "occupant_name", "occupant_title", "deficiencies_json", "violations_found", "critical_violations", "overall_result", "notes", "status", "created_offline", "current_step", "sync_status", "local_updated_at"),
      "ahj_submissions" to listOf("id", "server_id", "tenant_id", "contractor_name", "contractor_license", "building_id", "building_name", "building_address", "system_type", "submission_date", "status", "reviewer_id", "review_date", "review_notes", "report_data_json", "sync_status", "local_updated_at"),
      "asset_checks" to listOf("id", "server_id", "tenant_id", "asset_local_id", "date", "checked_by", "checklist_json", "pass", "notes", "sync_status", "local_updated_at"),
      "buildings" to listOf("id"),
      "certifications" to listOf("id", "server_id", "tenant_id", "member_id", "cert_name", "issue_date", "expiration_date", "issuing_authority", "cert_number", "status", "sync_status", "local_updated_at"),
      "commissions" to listOf("id", "server_id", "tenant_id", "employee_id", "period_start", "period_end", "commission_type", "base_amount", "rate", "earned_amount", "status", "deficiency_id", "proposal_id", "invoice_id", "sync_status", "local_updated_at"),
      "commission_rules" to listOf("id", "server_id", "tenant_id", "employee_id", "rule_type", "rate", "is_override", "sync_status", "local_updated_at"),
      "community_profiles" to listOf("id", "server_id", "tenant_id", "address", "profile_type", "occupants_json", "pets_json", "medical_equipment_json", "emergency_contacts_json", "sync_status", "local_updated_at"),
      "complaints" to listOf("id", "server_id", "tenant_id", "complainant_name", "complainant_phone", "address", "nature", "urgency", "status", "assigned_inspector_id", "investigation_notes", "sync_status", "local_updated_at"),
      "crm_activities" to listOf("id", "server_id", "tenant_id", "opportunity_local_id", "activity_type", "note", "follow_up_date", "created_by", "created_at", "sync_status", "local_updated_at"),
      "crm_opportunities" to listOf("id", "server_id", "tenant_id", "prospect_name", "company", "phone", "email", "source", "stage", "estimated_value", "probability", "expected_close_date", "assigned_to", "notes", "sync_status", "local_updated_at"),
      "customer_buildings" to listOf("id", "server_id", "tenant_id", "user_id", "building_id", "relationship", "sync_status", "local_updated_at"),
      "customer_contractors" to listOf("id", "server_id", "tenant_id", "user_id", "contractor_name", "contractor_id", "trades_json", "license_number", "insurance_status", "insurance_expiry", "ontime_rate", "resolution_rate", "avg_response_days", "rejection_rate", "phone", "email", "sync_status", "local_updated_at"),
      "customer_documents" to listOf("id", "server_id", "tenant_id", "user_id", "building_id", "document_name", "document_type", "local_file_path", "s3_key", "sharing_level", "upload_date", "uploaded_by", "notes", "upload_status", "sync_status", "local_updated_at"),
      "customers" to listOf("id", "businessName", "contactName", "address", "city", "state", "zip", "latitude", "longitude", "phone", "email", "notes", "equipmentCount", "taxExempt", "syncedAt"),
      "deficiencies" to listOf("id", "serverId", "linkedDeficiencyId", "localInspectionId", "deviceLocalId", "equipmentId", "equipmentLabel", "deficiencyType", "description", "nfpaCitation", "severity", "correctiveAction", "dueDate", "status", "resolved", "resolutionNotes", "resolutionPhotoUrl", "photoCount", "syncedAt", "createdAt", "updatedAt"),
      "department_assets" to listOf("id", "server_id", "tenant_id", "asset_type", "unit_number", "make", "model", "year", "vin", "station_assignment", "status", "sync_status", "local_updated_at"),
      "dispatch_jobs" to listOf("id", "server_id", "tenant_id", "schedule_local_id", "customer_id", "customer_name", "address", "building_id", "assigned_tech_id", "status", "priority", "milo_suggestion", "milo_reason", "time_window_start", "time_window_end", "sync_status", "local_updated_at"),
      "enforcement_actions" to listOf("id", "server_id", "tenant_id", "case_local_id", "action_type", "action_date", "document_s3_key", "tracking_number", "delivery_date", "response_date", "response_summary", "sync_status", "local_updated_at"),
      "enforcement_cases" to listOf("id", "server_id", "tenant_id", "case_number", "building_id", "violation_type", "current_stage", "opened_date", "last_action_date", "due_date", "status", "sync_status", "local_updated_at"),
      "equipment" to listOf("id", "customerId", "type", "manufacturer", "model", "serialNumber", "location", "barcode", "notes", "lastInspectionDate", "nextDueDate", "syncedAt"),
      "evidence_custody_log" to listOf("id", "server_id", "tenant_id", "evidence_local_id", "from_person", "to_person", "transfer_date", "purpose", "signature_hash", "sync_status", "local_updated_at"),
      "expenses" to listOf("id", "server_id", "tenant_id", "employee_id", "date", "category", "amount", "description", "receipt_local_path", "receipt_s3_key", "customer_id", "job_type", "mileage", "upload_status", "sync_status", "local_updated_at"),
      "exposure_logs" to listOf("id", "server_id", "tenant_id", "member_id", "incident_local_id", "incident_date", "hazard_type", "duration_minutes", "ppe_worn", "decontamination_status", "notes", "sync_status", "local_updated_at"),
      "fuel_log" to listOf("id", "server_id", "tenant_id", "vehicle_local_id", "date", "gallons", "cost", "mileage", "fuel_type", "sync_status", "local_updated_at"),
      "hydrants" to listOf("id", "server_id", "tenant_id", "hydrant_id_number", "latitude", "longitude", "address", "model", "manufacturer", "install_date", "flow_class", "status", "sync_status", "local_updated_at"),
      "hydrant_flow_tests" to listOf("id", "server_id", "tenant_id", "hydrant_local_id", "test_date", "static_pressure_psi", "residual_pressure_psi", "flow_rate_gpm", "tester_name", "notes", "sync_status", "local_updated_at"),
      "incidents" to listOf("id", "server_id", "tenant_id", "incident_number", "address", "incident_type", "start_time", "controlled_time", "clear_time", "status", "ic_data_json", "sync_status", "local_updated_at"),
      "incident_log" to listOf("id", "server_id", "tenant_id", "incident_local_id", "timestamp", "author", "entry_text", "sync_status", "local_updated_at"),
      "incident_resources" to listOf("id", "server_id", "tenant_id", "incident_local_id", "resource_type", "unit_id", "status", "assignment", "personnel_json", "sync_status", "local_updated_at"),
      "inspection_devices" to listOf("localId", "serverId", "localInspectionId", "equipmentLocalId", "deviceType", "status", "locationDescription", "floorLevel", "gpsLat", "gpsLng", "serialNumber", "barcodeData", "notes", "displayOrder", "syncedAt", "createdAt", "updatedAt"),
      "inspections" to listOf("localId", "serverId", "customerId", "customerName", "inspectionType", "gpsLat", "gpsLng", "gpsAccuracy", "techSignatureBase64", "customerSignatureBase64", "status", "startedAt", "completedAt", "syncedAt", "retryCount", "createdAt"),
      "inspection_items" to listOf("id", "localInspectionId", "equipmentId", "equipmentLabel", "checklistItemId", "checklistItemDesc", "nfpaCode", "result", "notes", "createdAt"),
      "inspection_sessions" to listOf("localId", "localInspectionId", "remoteSessionId", "customerId", "customerName", "sessionSource", "primaryDevice", "inspectionTypesCsv", "sessionStatus", "startedAt", "endedAt", "lastEventAt", "lastKnownGpsLat", "lastKnownGpsLng", "lastKnownGpsAccuracy", "syncStatus", "createdAt"),
      "inspection_session_events" to listOf("id", "sessionLocalId", "localInspectionId", "eventType", "eventSource", "eventPayloadJson", "relatedMediaUri", "equipmentLocalId", "gpsLat", "gpsLng", "gpsAccuracy", "uploadStatus", "createdAt"),
      "inspection_signatures" to listOf("id", "server_id", "tenant_id", "inspection_id", "signer_type", "signer_name", "signer_title", "signature_data", "signature_hash", "latitude", "longitude", "signed_at", "sync_status", "local_updated_at"),
      "inspection_steps" to listOf("id", "server_id", "tenant_id", "inspection_id", "step_number", "step_type", "title", "description", "result", "notes", "severity", "nfpa_reference", "equipment_id", "photo_local_path", "completed_at", "sync_status", "local_updated_at"),
      "inspection_templates" to listOf("id", "code", "name", "equipment_type", "nfpa_standard", "trade", "frequency_months", "form_schema"),
      "inspection_types" to listOf("type_code", "category", "name", "icon", "code_reference", "default_frequency_months"),
      "inventory_items" to listOf("id", "server_id", "tenant_id", "name", "sku", "quantity_on_hand", "reorder_point", "unit_cost", "supplier", "location", "barcode", "sync_status", "local_updated_at"),
      "investigations" to listOf("id", "server_id", "tenant_id", "case_number", "incident_local_id", "building_id", "address", "date_opened", "status", "assigned_investigator_id", "origin_area", "cause_classification", "sync_status", "local_updated_at"),
      "investigation_evidence" to listOf("id", "server_id", "tenant_id", "investigation_local_id", "evidence_number", "description", "collected_by", "collection_date", "storage_location", "photo_local_path", "sync_status", "local_updated_at"),
      "invoice_line_items" to listOf("id", "server_id", "tenant_id", "invoice_local_id", "description", "quantity", "unit_price", "total", "sort_order", "sync_status", "local_updated_at"),
      "leave_requests" to listOf("id", "server_id", "tenant_id", "member_id", "start_date", "end_date", "leave_type", "status", "approver_id", "notes", "sync_status", "local_updated_at"),
      "medication_inventory" to listOf("id", "server_id", "tenant_id", "medication_name", "unit_id", "quantity", "lot_number", "expiration_date", "controlled_substance", "sync_status", "local_updated_at"),
      "medication_log" to listOf("id", "server_id", "tenant_id", "medication_local_id", "incident_number", "dosage", "administering_medic", "witness_name", "timestamp", "sync_status", "local_updated_at"),
      "milo_messages" to listOf("id", "role", "content", "current_screen", "current_record_id", "timestamp", "synced"),
      "nfirs_reports" to listOf("id", "server_id", "tenant_id", "incident_local_id", "incident_number", "report_date", "incident_type_code", "modules_data_json", "validation_status", "submission_status", "sync_status", "local_updated_at"),
      "notifications" to listOf("id", "server_id", "tenant_id", "user_id", "type", "title", "body", "deep_link_route", "deep_link_type", "is_read", "created_at", "sync_status", "local_updated_at"),
      "payments" to listOf("id", "server_id", "tenant_id", "invoice_local_id", "amount", "payment_method", "check_number", "payment_date", "notes", "receipt_sent", "sync_status", "local_updated_at"),
      "photos" to listOf("id", "server_id", "tenant_id", "inspection_id", "equipment_id", "photo_type", "local_file_path", "s3_key", "latitude", "longitude", "timestamp", "upload_status", "sync_status", "local_updated_at"),
      "physical_records" to listOf("id", "server_id", "tenant_id", "member_id", "date", "provider", "clearance_status", "notes", "sync_status", "local_updated_at"),
      "pre_incident_plans" to listOf("id", "server_id", "tenant_id", "building_id", "plan_data_json", "floor_plan_local_path", "floor_plan_s3_key", "last_updated_by", "sync_status", "local_updated_at"),
      "proposals" to listOf("id", "server_id", "tenant_id", "customer_id", "proposal_number", "title", "status", "total_amount", "tax_amount", "discount_amount", "notes", "terms", "tiered", "created_by", "sent_date", "viewed_date", "accepted_date", "declined_date", "expired_date", "decline_reason", "deficiency_id", "sync_status", "local_updated_at"),
      "proposal_line_items" to listOf("id", "server_id", "tenant_id", "proposal_local_id", "tier", "description", "quantity", "unit_price", "total", "sort_order", "sync_status", "local_updated_at"),
      "purchase_orders" to listOf("id", "server_id", "tenant_id", "supplier", "status", "total_amount", "order_date", "received_date", "sync_status", "local_updated_at"),
      "recent_searches" to listOf("id", "query_text", "searched_at"),
      "schedules" to listOf("id", "server_id", "tenant_id", "technician_id", "customer_id", "building_id", "job_type", "scheduled_date", "time_window_start", "time_window_end", "status", "notes", "sync_status", "local_updated_at"),
      "shift_schedules" to listOf("id", "server_id", "tenant_id", "date", "shift_pattern", "personnel_json", "minimum_staffing", "sync_status", "local_updated_at"),
      "social_posts" to listOf("id", "server_id", "tenant_id", "content", "platforms_json", "photo_local_path", "photo_s3_key", "template_used", "customer_consent", "status", "scheduled_date", "posted_date", "engagement_json", "sync_status", "local_updated_at"),
      "sync_conflicts" to listOf("id", "entity_type", "entity_id", "local_data_json", "server_data_json", "local_updated_at", "server_updated_at", "resolution_status", "resolved_at", "resolved_by"),
      "sync_queue" to listOf("id", "endpoint", "method", "body_json", "idempotency_key", "entity_type", "entity_local_id", "created_at", "attempts", "last_error"),
      "time_entries" to listOf("id", "server_id", "tenant_id", "employee_id", "date", "customer_id", "job_type", "start_time", "end_time", "break_minutes", "mileage", "status", "notes", "sync_status", "local_updated_at"),
      "training_courses" to listOf("id", "server_id", "tenant_id", "title", "description", "category", "ce_hours", "prerequisites", "frequency_required", "sync_status", "local_updated_at"),
      "training_records" to listOf("id", "server_id", "tenant_id", "member_id", "course_local_id", "completion_date", "hours", "instructor", "score", "sync_status", "local_updated_at"),
      "truck_stock" to listOf("id", "server_id", "tenant_id", "vehicle_local_id", "item_local_id", "quantity", "par_level", "sync_status", "local_updated_at"),
      "users" to listOf("id", "localId"),
      "user_preferences" to listOf("id", "user_id", "notification_matrix_json", "wifi_only_sync", "biometric_enabled", "language", "last_role", "last_sync_at", "sync_status", "local_updated_at"),
      "vehicles" to listOf("id", "server_id", "tenant_id", "unit_number", "make", "model", "year", "vin", "license_plate", "assigned_tech_id", "status", "current_mileage", "sync_status", "local_updated_at"),
      "vehicle_maintenance" to listOf("id", "server_id", "tenant_id", "vehicle_local_id", "maintenance_type", "description", "cost", "vendor", "mileage_at_service", "service_date", "sync_status", "local_updated_at"),
      "work_orders" to listOf("id", "tenant_id", "customer_id", "service_address_id", "status", "scheduled_date", "completed_at", "technician_id", "notes", "updated_at"),
    )
  }
}
