// Stand-in for the Torvanix backend (the real server is not here). An HTTP server on this
// machine, served by OkHttp's MockWebServer with a dispatcher of its own: it keeps users, sessions
// and records in memory and computes every answer from the requests it gets. Codes that the real
// server would e-mail (MFA, magic-link, password reset) go to an in-memory outbox.
package com.torvanix.host.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StandInBackend : Dispatcher() {

    data class User(
        val id: String,
        val email: String,
        val password: String,
        val role: String,
        val tenantId: Int,
        val name: String,
        val company: String,
        val mfa: Boolean = false,
        val roles: List<String> = listOf(role),
    )

    /** One request as the app sent it, for checks after the fact. */
    data class Call(val method: String, val path: String, val body: String, val headers: Map<String, String>)

    /** A message the real server would have e-mailed. */
    data class Mail(val to: String, val subject: String, val code: String)

    class Req(val method: String, val path: String, val query: Map<String, String>, val body: String, val user: User?, val raw: RecordedRequest) {
        fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    }

    private class Route(val method: String, val pattern: Regex, val open: Boolean, val handle: (Req, MatchResult) -> MockResponse)

    val gson = Gson()
    private val random = SecureRandom()
    private val server = MockWebServer()
    private val routes = CopyOnWriteArrayList<Route>()
    private val sessions = ConcurrentHashMap<String, User>()
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private val mfaChallenges = ConcurrentHashMap<String, Pair<User, String>>()
    private val magicCodes = ConcurrentHashMap<String, String>()
    val calls = CopyOnWriteArrayList<Call>()
    val outbox = CopyOnWriteArrayList<Mail>()

    /** Records written through the sync queue, by path (see SyncEndpoints). */
    val records = ConcurrentHashMap<String, StoredRecord>()

    val users = CopyOnWriteArrayList(
        listOf(
            User("101", "tech@torvanix.test", "fieldwork1", "technician", 11, "Terry Tech", "Northwind Fire Protection"),
            User("102", "owner@torvanix.test", "business1", "sp_owner", 11, "Olivia Owner", "Northwind Fire Protection"),
            User("103", "inspector@ahj.test", "firecode1", "ahj_inspector", 21, "Ian Inspector", "Riverton Fire Department"),
            User("104", "owner@building.test", "property1", "building_owner", 31, "Bea Building", "Harbor Plaza LLC"),
            User("105", "admin@torvanix.test", "platform1", "platform_admin", 1, "Ada Admin", "Torvanix"),
            User("106", "mfa.tech@torvanix.test", "fieldwork2", "technician", 11, "Max Mfa", "Northwind Fire Protection", mfa = true),
            User("107", "multi@torvanix.test", "workspaces1", "sp_owner", 11, "Morgan Multi", "Northwind Fire Protection",
                roles = listOf("sp_owner", "building_owner")),
            // The same person's customer-portal workspace, which api/auth/switch-role moves a session to.
            User("107", "multi@torvanix.test", "workspaces1", "building_owner", 31, "Morgan Multi", "Harbor Plaza LLC",
                roles = listOf("sp_owner", "building_owner")),
        )
    )

    init {
        server.dispatcher = this
        authEndpoints()
        techEndpoints()
        spEndpoints()
        portalEndpoints()
        ahjEndpoints()
        sharedEndpoints()
        glassesEndpoints()
        syncEndpoints()
    }

    /** Starts on 127.0.0.1 and returns the base URL the app should use. */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    /** Registers an endpoint; `open` ones need no bearer token. */
    fun on(method: String, path: String, open: Boolean = false, handle: (Req, MatchResult) -> MockResponse) {
        val pattern = Regex("^" + path.replace(Regex("\\{[a-zA-Z]+}"), "([^/]+)") + "$")
        routes.add(Route(method, pattern, open, handle))
    }

    fun json(body: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    fun error(code: Int, message: String): MockResponse = json(mapOf("error" to message), code)

    fun newId(): String = UUID.randomUUID().toString()

    fun code(): String = (100000 + random.nextInt(900000)).toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "No URL")
        val path = url.encodedPath.trimStart('/')
        val method = request.method ?: "GET"
        val body = request.body.clone().readUtf8()
        calls.add(Call(method, path, body, request.headers.toMap()))
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = bearer?.let { sessions[it] }
        val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        for (route in routes) {
            if (route.method != method) continue
            val match = route.pattern.find(path) ?: continue
            if (!route.open && user == null) return error(401, "Not signed in")
            return route.handle(Req(method, path, query, body, user, request), match)
        }
        return error(404, "No such endpoint: $method /$path")
    }

    // ── Sign-in ──────────────────────────────────────────────────────────

    private fun permissions(role: String): List<String> = when (role) {
        "technician" -> listOf("inspections.view", "inspections.edit", "customers.view", "work_orders.view")
        "sp_owner" -> listOf("inspections.view", "work_orders.view", "customers.view", "reports.view")
        "ahj_inspector" -> listOf("ahj.submissions.view", "ahj.premises.view", "ahj.enforcement.view")
        "building_owner" -> listOf("portal.properties.view", "portal.reports.view", "portal.deficiencies.view")
        else -> listOf("admin.support.view")
    }

    private fun signIn(user: User): MockResponse {
        val token = "tok-" + newId()
        val refresh = "ref-" + newId()
        sessions[token] = user
        refreshTokens[refresh] = user
        return json(
            mapOf(
                "token" to token,
                "refresh_token" to refresh,
                "user" to mapOf(
                    "id" to user.id, "email" to user.email, "role" to user.role, "tenantId" to user.tenantId,
                    "name" to user.name, "permissions" to permissions(user.role), "companyName" to user.company,
                    "is_company_admin" to (user.role == "sp_owner"),
                ),
                "role" to user.role,
                "roles" to user.roles,
                "tenantId" to user.tenantId,
                "expiresAt" to System.currentTimeMillis() + 3_600_000L,
            )
        )
    }

    private fun findUser(email: String?): User? = users.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    private fun authEndpoints() {
        on("POST", "api/auth/login", open = true) { r, _ ->
            val body = r.json()
            val user = findUser(body.get("email")?.asString)
            when {
                user == null || user.password != body.get("password")?.asString -> error(401, "Invalid email or password")
                user.mfa -> {
                    val challenge = "mfa-" + newId()
                    val code = code()
                    mfaChallenges[challenge] = user to code
                    outbox.add(Mail(user.email, "Your sign-in code", code))
                    json(mapOf("requiresMfa" to true, "mfaToken" to challenge))
                }
                else -> signIn(user)
            }
        }
        on("POST", "api/auth/verify-mfa", open = true) { r, _ ->
            val body = r.json()
            val challenge = mfaChallenges[body.get("mfaToken")?.asString.orEmpty()]
            when {
                challenge == null -> error(401, "This sign-in has expired. Please sign in again.")
                challenge.second != body.get("code")?.asString?.trim() -> error(401, "Incorrect code")
                else -> {
                    mfaChallenges.remove(body.get("mfaToken").asString)
                    signIn(challenge.first)
                }
            }
        }
        on("POST", "api/auth/magic-link/send", open = true) { r, _ ->
            val user = findUser(r.json().get("email")?.asString)
            if (user != null) {
                val code = code()
                magicCodes[user.email] = code
                outbox.add(Mail(user.email, "Your magic sign-in code", code))
            }
            json(mapOf("success" to true, "message" to "If the address is registered, a code is on its way."))
        }
        on("POST", "api/auth/magic-link/verify", open = true) { r, _ ->
            val body = r.json()
            val user = findUser(body.get("email")?.asString)
            if (user == null || magicCodes[user.email] != body.get("code")?.asString?.trim()) {
                error(401, "Incorrect or expired code")
            } else {
                magicCodes.remove(user.email)
                signIn(user)
            }
        }
        on("POST", "api/auth/forgot-password", open = true) { r, _ ->
            val user = findUser(r.json().get("email")?.asString)
            if (user != null) outbox.add(Mail(user.email, "Reset your password", code()))
            json(mapOf("success" to true, "message" to "If that email exists, a reset link is on the way."))
        }
        on("POST", "api/auth/refresh", open = true) { r, _ ->
            val user = refreshTokens[r.json().get("refresh_token")?.asString.orEmpty()]
            if (user == null) error(401, "Refresh token not recognised") else {
                val token = "tok-" + newId()
                sessions[token] = user
                json(mapOf("token" to token, "refresh_token" to r.json().get("refresh_token").asString, "success" to true,
                    "expiresAt" to System.currentTimeMillis() + 3_600_000L))
            }
        }
        on("POST", "api/auth/switch-role") { r, _ ->
            val role = r.json().get("role")?.asString
            // A user holds one entry per workspace (same id); a role none of them holds is refused.
            val workspace = users.firstOrNull { it.id == r.user!!.id && it.role == role && role in it.roles }
            if (workspace == null) error(403, "Your account does not hold the role $role") else signIn(workspace)
        }
        on("GET", "api/auth/me") { r, _ ->
            val u = r.user!!
            json(
                mapOf(
                    "id" to u.id, "email" to u.email, "name" to u.name, "role" to u.role, "activeRole" to u.role,
                    "roles" to u.roles, "tenantId" to u.tenantId.toString(), "companyName" to u.company,
                    "permissions" to permissions(u.role), "is_company_admin" to (u.role == "sp_owner"),
                )
            )
        }
        on("POST", "api/auth/logout", open = true) { r, _ ->
            r.raw.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.let { sessions.remove(it) }
            MockResponse().setResponseCode(204)
        }
        on("GET", "api/mobile/distribution", open = true) { r, _ ->
            val channel = r.raw.getHeader("X-Distribution-Channel") ?: "internal"
            json(
                mapOf(
                    "channel" to channel, "platform" to r.raw.getHeader("X-Mobile-Platform"),
                    "channelAllowed" to (channel in CHANNELS.map { it["key"] }),
                    "channels" to CHANNELS, "activeRole" to r.user?.role, "tenantId" to r.user?.tenantId,
                )
            )
        }
        on("GET", "api/mobile/features", open = true) { r, _ ->
            val channel = r.raw.getHeader("X-Distribution-Channel") ?: "internal"
            json(
                mapOf(
                    "channel" to channel, "platform" to r.raw.getHeader("X-Mobile-Platform"),
                    "channelAllowed" to (channel in CHANNELS.map { it["key"] }),
                    "features" to mapOf("glasses" to (channel == "internal"), "milo" to true, "offline_sync" to true),
                )
            )
        }
    }

    private companion object {
        val CHANNELS = listOf(
            mapOf("key" to "internal", "name" to "Internal", "description" to "Staff builds", "isDefaultPublic" to false),
            mapOf("key" to "public", "name" to "Public", "description" to "Store builds", "isDefaultPublic" to true),
        )
    }
}
