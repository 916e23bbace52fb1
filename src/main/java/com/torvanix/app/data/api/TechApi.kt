/*
 * Retrofit service whose suspend functions each return a Response wrapper. A non-2xx reply
 * therefore comes back for the caller to inspect instead of being thrown. Every call except
 * miloChat is a GET built only from query parameters.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.EquipmentListResponseDto
import com.torvanix.app.data.model.InspectionListResponseDto
import com.torvanix.app.data.model.MiloChatPayload
import com.torvanix.app.data.model.MiloChatResponse
import com.torvanix.app.data.model.TimeEntryDto
import com.torvanix.app.data.model.WorkOrderListResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The technician's field endpoints: the schedule, work orders, time entries and the Milo assistant.
 * A technicianId of -1 asks for the whole company's rows.
 */
interface TechApi {

    /**
     * start_date and end_date are sent exactly as the strings given, and limit is 100 unless the
     * caller passes another value.
     */
    @GET("api/inspections")
    suspend fun getSchedules(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("technician_id") technicianId: Int,
        @Query("limit") limit: Int = 100,
    ): Response<InspectionListResponseDto>

    @GET("api/work-orders")
    suspend fun getWorkOrders(
        @Query("technician_id") technicianId: Int,
        @Query("status") status: String? = null,
    ): Response<WorkOrderListResponseDto>

    @GET("api/equipment")
    suspend fun getEquipment(@Query("customer_id") customerId: String): Response<EquipmentListResponseDto>

    /**
     * The Kotlin parameter is named employeeId, but it is sent as technician_id.
     */
    @GET("api/time-tracking/entries")
    suspend fun getTimeEntries(
        @Query("technician_id") employeeId: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Response<List<TimeEntryDto>>

    /**
     * The payload goes as the request body, encoded by whatever converter the Retrofit instance
     * was built with.
     */
    @POST("api/milo/chat")
    suspend fun miloChat(@Body payload: MiloChatPayload): Response<MiloChatResponse>
}
