package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.SocialPostEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SocialPostDao_Impl(
  __db: RoomDatabase,
) : SocialPostDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSocialPostEntity: EntityInsertAdapter<SocialPostEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSocialPostEntity = object : EntityInsertAdapter<SocialPostEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `social_posts` (`id`,`server_id`,`tenant_id`,`content`,`platforms_json`,`photo_local_path`,`photo_s3_key`,`template_used`,`customer_consent`,`status`,`scheduled_date`,`posted_date`,`engagement_json`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SocialPostEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.content)
        statement.bindText(5, entity.platforms_json)
        val _tmpPhoto_local_path: String? = entity.photo_local_path
        if (_tmpPhoto_local_path == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhoto_local_path)
        }
        val _tmpPhoto_s3_key: String? = entity.photo_s3_key
        if (_tmpPhoto_s3_key == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhoto_s3_key)
        }
        val _tmpTemplate_used: String? = entity.template_used
        if (_tmpTemplate_used == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTemplate_used)
        }
        val _tmp: Int = if (entity.customer_consent) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindText(10, entity.status)
        val _tmpScheduled_date: Long? = entity.scheduled_date
        if (_tmpScheduled_date == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpScheduled_date)
        }
        val _tmpPosted_date: Long? = entity.posted_date
        if (_tmpPosted_date == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPosted_date)
        }
        val _tmpEngagement_json: String? = entity.engagement_json
        if (_tmpEngagement_json == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEngagement_json)
        }
        statement.bindText(14, entity.sync_status)
        statement.bindLong(15, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: SocialPostEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSocialPostEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<SocialPostEntity>> {
    val _sql: String = "SELECT * FROM social_posts WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    return createFlow(__db, false, arrayOf("social_posts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfPlatformsJson: Int = getColumnIndexOrThrow(_stmt, "platforms_json")
        val _columnIndexOfPhotoLocalPath: Int = getColumnIndexOrThrow(_stmt, "photo_local_path")
        val _columnIndexOfPhotoS3Key: Int = getColumnIndexOrThrow(_stmt, "photo_s3_key")
        val _columnIndexOfTemplateUsed: Int = getColumnIndexOrThrow(_stmt, "template_used")
        val _columnIndexOfCustomerConsent: Int = getColumnIndexOrThrow(_stmt, "customer_consent")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduled_date")
        val _columnIndexOfPostedDate: Int = getColumnIndexOrThrow(_stmt, "posted_date")
        val _columnIndexOfEngagementJson: Int = getColumnIndexOrThrow(_stmt, "engagement_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<SocialPostEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialPostEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpPlatforms_json: String
          _tmpPlatforms_json = _stmt.getText(_columnIndexOfPlatformsJson)
          val _tmpPhoto_local_path: String?
          if (_stmt.isNull(_columnIndexOfPhotoLocalPath)) {
            _tmpPhoto_local_path = null
          } else {
            _tmpPhoto_local_path = _stmt.getText(_columnIndexOfPhotoLocalPath)
          }
          val _tmpPhoto_s3_key: String?
          if (_stmt.isNull(_columnIndexOfPhotoS3Key)) {
            _tmpPhoto_s3_key = null
          } else {
            _tmpPhoto_s3_key = _stmt.getText(_columnIndexOfPhotoS3Key)
          }
          val _tmpTemplate_used: String?
          if (_stmt.isNull(_columnIndexOfTemplateUsed)) {
            _tmpTemplate_used = null
          } else {
            _tmpTemplate_used = _stmt.getText(_columnIndexOfTemplateUsed)
          }
          val _tmpCustomer_consent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCustomerConsent).toInt()
          _tmpCustomer_consent = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpScheduled_date: Long?
          if (_stmt.isNull(_columnIndexOfScheduledDate)) {
            _tmpScheduled_date = null
          } else {
            _tmpScheduled_date = _stmt.getLong(_columnIndexOfScheduledDate)
          }
          val _tmpPosted_date: Long?
          if (_stmt.isNull(_columnIndexOfPostedDate)) {
            _tmpPosted_date = null
          } else {
            _tmpPosted_date = _stmt.getLong(_columnIndexOfPostedDate)
          }
          val _tmpEngagement_json: String?
          if (_stmt.isNull(_columnIndexOfEngagementJson)) {
            _tmpEngagement_json = null
          } else {
            _tmpEngagement_json = _stmt.getText(_columnIndexOfEngagementJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              SocialPostEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpContent,_tmpPlatforms_json,_tmpPhoto_local_path,_tmpPhoto_s3_key,_tmpTemplate_used,_tmpCustomer_consent,_tmpStatus,_tmpScheduled_date,_tmpPosted_date,_tmpEngagement_json,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
