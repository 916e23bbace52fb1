/*
 * Keeps a local customer store in step with the server. Reads and searches go straight to the DAO.
 * syncCustomers first pushes unsynced local rows through createCustomer, then pulls the server
 * list and upserts it. The pull tries the customers endpoint and falls back to the company
 * endpoint when the first yields nothing. createCustomer posts to the API only when the network
 * monitor reports online; otherwise, or on any error, it saves the row locally with its local id.
 */
package com.torvanix.app.data.repository

import android.util.Log
import com.torvanix.app.data.local.dao.CustomerDao
import com.torvanix.app.data.local.entity.CustomerEntity
import com.torvanix.app.data.remote.TorvanixApi
import com.torvanix.app.data.remote.NetworkMonitor
import com.torvanix.app.data.remote.dto.CustomerDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CustomerRepository @Inject constructor(
    private val customerDao: CustomerDao,
    private val api: TorvanixApi,
    private val networkMonitor: NetworkMonitor
) {

    fun getAllCustomers(): Flow<List<CustomerEntity>> {
        return customerDao.getAllCustomers()
    }

    suspend fun getAllCustomersSync(): List<CustomerEntity> {
        return customerDao.getAllCustomersSync()
    }

    fun searchCustomers(query: String): Flow<List<CustomerEntity>> {
        return customerDao.searchCustomers(query)
    }

    suspend fun getCustomerById(id: String): CustomerEntity? {
        return customerDao.getCustomerById(id)
    }

    /**
     * Returns success when the pull finishes or the server sends zero customers, and failure only
     * when both endpoints fail or an exception escapes. For example, a 200 from /api/customers
     * with an empty list still triggers the company call, and a failing company call then fails
     * the whole sync.
     */
    suspend fun syncCustomers(): Result<Unit> {
        return try {
            Log.d("CustomerSync", "Starting customer sync...")

            // Upload pending unsynced local customers first; the result is not checked.
            syncPendingLocalCustomers()

            // Try /api/customers first
            var customerDtos: List<CustomerDto>? = null
            val response = api.getCustomers()

            if (response.isSuccessful && response.body() != null) {
                // A successful response whose customers field is null counts as an empty list,
                // which leads to the fallback below.
                customerDtos = response.body()?.customers ?: emptyList()
                Log.d("CustomerSync", "Loaded ${customerDtos.size} customers from /api/customers")
            } else {
                val httpCode = response.code()
                // string() reads the error body, and only its first 200 characters are logged.
                val errorBody = response.errorBody()?.string()?.take(200)
                Log.w("CustomerSync", "/api/customers failed: HTTP $httpCode - $errorBody")
            }

            // Fall back to the company endpoint if nothing was loaded
            if (customerDtos.isNullOrEmpty()) {
                // Reached both when the first call failed and when it returned an empty or null
                // list.
                val companyResponse = api.getCompanyCustomers()
                if (companyResponse.isSuccessful && companyResponse.body() != null) {
                    customerDtos = companyResponse.body()!!.customers
                    Log.d("CustomerSync", "Loaded ${customerDtos.size} customers from /api/company/customers")
                } else {
                    val httpCode = companyResponse.code()
                    val errorBody = companyResponse.errorBody()?.string()?.take(200)
                    Log.e("CustomerSync", "/api/company/customers failed: HTTP $httpCode - $errorBody")
                    return Result.failure(Exception("Failed to fetch customers from both endpoints"))
                }
            }

            // An empty server list leaves local rows untouched rather than acting as a full
            // deletion.
            if (customerDtos.isEmpty()) {
                Log.w("CustomerSync", "API returned 0 customers - retaining local cache")
                return Result.success(Unit)
            }

            // Log the first customer for debugging
            val firstDto = customerDtos.firstOrNull()
            if (firstDto != null) {
                Log.d("CustomerSync", "First customer: id=${firstDto.id}, businessName=${firstDto.businessName}, companyName=${firstDto.companyName}, displayName=${firstDto.displayName}")
            }

            // Map DTOs to entities, skipping those without an id
            val entities = customerDtos.mapNotNull { dto ->
                val id = dto.id ?: return@mapNotNull null
                // The entity's businessName is taken from the DTO's displayName, not its
                // businessName. Each row gets its own syncedAt from the clock at mapping time.
                CustomerEntity(
                    id = id,
                    businessName = dto.displayName,
                    contactName = dto.contactName,
                    address = dto.address,
                    city = dto.city,
                    state = dto.state,
                    zip = dto.zip,
                    latitude = dto.latitude,
                    longitude = dto.longitude,
                    phone = dto.phone,
                    email = dto.email,
                    notes = dto.notes,
                    equipmentCount = dto.equipmentCount ?: 0,
                    taxExempt = dto.taxExempt ?: false,
                    syncedAt = System.currentTimeMillis()
                )
            }

            Log.d("CustomerSync", "Mapped ${entities.size} entities, upserting to DB...")
            // Only upserts, so local rows absent from the server response are not removed by this
            // method.
            customerDao.upsertCustomers(entities)
            Log.d("CustomerSync", "Successfully synced ${entities.size} customers")
            Result.success(Unit)
        } catch (e: Exception) {
            // Any exception from the API calls, body reading or the DAO ends here and is returned
            // as the failure.
            Log.e("CustomerSync", "SYNC FAILED: ${e.message}", e)
            Log.e("CustomerSync", "Exception type: ${e.javaClass.simpleName}")
            if (e.cause != null) {
                Log.e("CustomerSync", "Caused by: ${e.cause?.message}", e.cause)
            }
            Result.failure(e)
        }
    }

    /**
     * Uploads local customers that have not yet been synced.
     * Stops at the first failure and returns it.
     */
    suspend fun syncPendingLocalCustomers(): Result<Unit> {
        val unsynced = customerDao.getUnsyncedCustomers()
        if (unsynced.isEmpty()) return Result.success(Unit)

        Log.d("CustomerSync", "Uploading ${unsynced.size} unsynced local customers")
        // Uploads run one at a time in the order the DAO returned them, so each upload finishes
        // before the next starts.
        for (customer in unsynced) {
            val result = createCustomer(customer)
            if (result.isFailure) {
                return Result.failure(result.exceptionOrNull()!!)
            }
        }
        return Result.success(Unit)
    }

    suspend fun createCustomer(customer: CustomerEntity): Result<CustomerEntity> {
        return try {
            // The online check reads the monitor's current value once, before building the
            // request.
            if (networkMonitor.isOnline.value) {
                val dto = CustomerDto(
                    businessName = customer.businessName,
                    contactName = customer.contactName,
                    address = customer.address,
                    city = customer.city,
                    state = customer.state,
                    zip = customer.zip,
                    phone = customer.phone,
                    email = customer.email,
                    notes = customer.notes,
                    taxExempt = customer.taxExempt
                )
                // The DTO is built without the local id, so any server id comes back only in the
                // response body.
                val response = api.createCustomer(dto)
                if (response.isSuccessful && response.body() != null) {
                    // If the server returns a different id, the copy is stored under that id and
                    // the row under the local id is removed.
                    val created = response.body()!!
                    // Use the server-assigned id; if none was returned, keep the local id.
                    val synced = customer.copy(
                        id = created.id ?: customer.id,
                        syncedAt = System.currentTimeMillis()
                    )
                    // The new row is written before the old one is deleted, so at no point between
                    // the two calls is the customer missing from both ids.
                    customerDao.upsertCustomer(synced)
                    if (synced.id != customer.id) customerDao.deleteCustomer(customer)
                    return Result.success(synced)
                }
            }
            // Offline or unsuccessful response: persist locally with local id.
            customerDao.upsertCustomer(customer)
            // Every path that returns normally reports success. Whether the upload happened shows
            // only in the returned entity: the server-id copy with a new syncedAt when it did, and
            // the unchanged input otherwise.
            Result.success(customer)
        } catch (e: Exception) {
            // Exceptions from the network call or the DAO also fall back to the local save and are
            // reported as success, returning the input entity.
            customerDao.upsertCustomer(customer)
            Result.success(customer)
        }
    }

    suspend fun upsertCustomerLocal(customer: CustomerEntity) {
        customerDao.upsertCustomer(customer)
    }

    suspend fun getCustomerCount(): Int {
        return customerDao.getCustomerCount()
    }

    /**
     * Returns the same DAO flow as getAllCustomers.
     */
    fun observeAll(tenantId: Int): kotlinx.coroutines.flow.Flow<List<CustomerEntity>> = customerDao.getAllCustomers()
}
