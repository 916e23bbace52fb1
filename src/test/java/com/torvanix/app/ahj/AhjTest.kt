package com.torvanix.app.ahj

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import com.torvanix.app.TorvanixApp
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.data.local.entity.AhjInspectionDraftEntity
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.backend.StandInBackend
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.shadows.ShadowLooper

/** AHJ tests: the inspector signs in; Room rows are seeded and read through the app's own database. */
abstract class AhjTest : BackendTest() {

    /** The app's singleton database, the one its repositories write to. */
    val db: TorvanixDatabase by lazy {
        val component = (compose.activity.application as TorvanixApp).generatedComponent()
        val provider = component.javaClass.getDeclaredField("provideDatabaseProvider").apply { isAccessible = true }.get(component)
        provider.javaClass.getMethod("get").invoke(provider) as TorvanixDatabase
    }

    fun <T> room(block: suspend TorvanixDatabase.() -> T): T = runBlocking { db.block() }

    fun signInAsInspector() {
        signIn("inspector@ahj.test", "firecode1")
        waitFor("Pending Submissions")
    }

    /** The chief of a department the stand-in holds no records for: its AHJ calls are refused (404). */
    fun signInAsLakesideChief() {
        backend.users.add(StandInBackend.User("108", "chief@lakeside.test", "firecode2", "fire_chief", 22, "Cole Chief", "Lakeside Fire District"))
        signIn("chief@lakeside.test", "firecode2")
    }

    /** The one inspection draft on the device. */
    fun onlyDraft(): AhjInspectionDraftEntity {
        val id = room {
            withContext(Dispatchers.IO) {
                query("SELECT id FROM ahj_inspection_drafts", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
            }
        }.single()
        return room { ahjInspectionDraftDao().findById(id) }!!
    }

    /** Taps a bottom-bar tab. */
    fun tab(label: String) = compose.onNode(hasText(label) and isSelectable()).performClick()

    /** Opens an AHJ screen from the More tab. */
    fun openFromMore(label: String) {
        tab("More")
        tap(label)
    }

    /** Waits for the clickable node showing [text], scrolls to it when it sits in a scrolling list, and taps it. */
    fun tap(text: String) {
        val matcher = hasText(text) and hasClickAction()
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(matcher).also { runCatching { it.performScrollTo() } }.performClick()
    }

    /** Types [text] into the field labelled [label], scrolling to it first when it sits in a scrolling list. */
    fun type(label: String, text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(label).also { runCatching { it.performScrollTo() } }.performTextInput(text)
    }

    /** Replaces the text of the field labelled [label]. */
    fun replace(label: String, text: String) = compose.onNodeWithText(label).also { runCatching { it.performScrollTo() } }.performTextReplacement(text)

    fun shown(text: String): Boolean = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Waits for [condition], letting the app's main thread run (database results land there) between checks. */
    fun eventually(timeoutMs: Long = 10_000, condition: () -> Boolean) = compose.waitUntil(timeoutMs) { compose.waitForIdle(); condition() }

    fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** The write reached the outbox: its row is still queued, or the sync worker already sent it to the stand-in. */
    fun sentThroughOutbox(method: String, endpoint: String): Boolean =
        room { syncQueueDao().peek(100) }.any { it.method == method && it.endpoint == endpoint } ||
            backend.calls.any { it.method == method && it.path == endpoint }

    /** No write for [endpointPrefix] was queued or sent (the screens' list pulls are reads). */
    fun nothingSentTo(endpointPrefix: String): Boolean =
        room { syncQueueDao().peek(100) }.none { it.endpoint.startsWith(endpointPrefix) } &&
            backend.calls.none { it.method != "GET" && it.path.startsWith(endpointPrefix) }

    fun building(buildingId: Int, occupancy: String, status: String, owner: String) = AhjBuildingDetailEntity(
        id = "b-$buildingId", tenant_id = 21, building_id = buildingId, occupancy_type = occupancy, construction_type = "Type II-B",
        stories = 3, risk_score = 42, compliance_status = status, last_inspection_date = "2024-02-10", next_due_date = "2025-02-10",
        owner_name = owner, owner_phone = "555-0142", owner_email = "owner@$buildingId.test", nfpa704_health = 2,
        nfpa704_flammability = 3, nfpa704_instability = 0, nfpa704_special = "W", sync_status = "SYNCED", local_updated_at = 0L,
    )

    fun plan(buildingId: Int, json: String) =
        PreIncidentPlanEntity("plan-$buildingId", 88, 21, buildingId, json, null, null, null, "SYNCED", 0L)

    /**
     * A dialog that holds a text field keeps re-laying itself out under Robolectric, so Compose never
     * reports idle while it is open. [open] shows it; [block] then drives it through the dialog window's
     * own semantics (the actions a tap or typing would run), with frames pumped by hand until it closes.
     */
    fun inDialog(open: () -> Unit, block: DialogNodes.() -> Unit) {
        compose.mainClock.autoAdvance = false
        try {
            open()
            pumpFrames()
            DialogNodes().block()
        } finally {
            compose.mainClock.autoAdvance = true
        }
    }

    private fun pumpFrames() = repeat(5) {
        compose.mainClock.advanceTimeByFrame()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    inner class DialogNodes {
        private fun dialogNodes(): List<SemanticsNode> {
            val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            val roots = (wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<*>)
                .filterIsInstance<View>().filter { it !== compose.activity.window.decorView }
            fun composeRoots(v: View): List<RootForTest> =
                (if (v is RootForTest) listOf(v) else emptyList()) +
                    (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())
            return roots.flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        }

        private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

        fun click(text: String) {
            compose.runOnUiThread {
                val node = dialogNodes().first { n -> text in texts(n) && n.config.getOrNull(SemanticsActions.OnClick) != null }
                node.config[SemanticsActions.OnClick].action!!.invoke()
            }
            pumpFrames()
        }

        fun input(label: String, value: String) {
            compose.runOnUiThread {
                val node = dialogNodes().first { n -> label in texts(n) && n.config.getOrNull(SemanticsProperties.EditableText) != null }
                node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            pumpFrames()
        }
    }
}
