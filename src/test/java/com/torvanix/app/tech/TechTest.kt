package com.torvanix.app.tech

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.room.Room
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Signs the technician in and reads what the app wrote to its database. */
abstract class TechTest : BackendTest() {

    fun signInAsTech() {
        signInAs("technician")
        waitFor("Today's Jobs")
    }

    fun click(text: String) {
        waitFor(text)
        // A refresh clears and rewrites a list's rows, so a row just found can be gone for a moment: click again until it lands.
        val landed = runCatching { compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(text).performClick() }.isSuccess } }
        if (landed.isFailure) compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /**
     * Presses Capture and plays the phone's camera app: writes [faceScene] where the app asked for
     * the picture and answers OK.
     */
    fun takePhoto() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Each test has a new cache directory, while FileProvider keeps the first it saw in this JVM.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        click("Capture")
        val activity = shadowOf(compose.activity)
        val request = activity.nextStartedActivityForResult
        val uri = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        File(compose.activity.cacheDir, "captures/${uri.lastPathSegment}").outputStream()
            .use { faceScene().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        compose.runOnUiThread { activity.receiveResult(request.intent, Activity.RESULT_OK, Intent()) }
    }

    /** A grey scene with a striped skin-toned patch where a face would be (needs native graphics). */
    fun faceScene(): Bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, when {
            x !in 80 until 160 || y !in 80 until 160 -> Color.rgb(90, 90, 90)
            x % 2 == 0 -> Color.rgb(235, 175, 145)
            else -> Color.rgb(195, 135, 105)
        })
    }

    /** Waits until the stand-in has recorded a call to [path] and returns the last one. */
    fun awaitCall(method: String, path: String, timeoutMs: Long = 15_000): StandInBackend.Call {
        compose.waitUntil(timeoutMs) { backend.calls.any { it.method == method && it.path == path } }
        return backend.calls.last { it.method == method && it.path == path }
    }

    fun waitGone(text: String, timeoutMs: Long = 15_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()
    }

    /**
     * The bodies of the writes the app queued for [endpoint]: rows still in the sync queue, and those
     * the sync worker has already replayed to the stand-in (the worker removes a row once delivered).
     */
    fun writes(method: String, endpoint: String): List<String> =
        (db { syncQueueDao().peek(50).filter { it.method == method && it.endpoint == endpoint }.map { it.body_json } } +
            backend.calls.filter { it.method == method && it.path == endpoint }.map { it.body }).distinct()

    fun awaitWrites(method: String, endpoint: String, count: Int = 1): List<String> {
        compose.waitUntil(15_000) { writes(method, endpoint).size >= count }
        return writes(method, endpoint)
    }

    /** Runs [block] on the app's database file through a second Room handle. */
    fun <T> db(block: suspend TorvanixDatabase.() -> T): T {
        val db = appDatabase()
        return try { runBlocking { db.block() } } finally { db.close() }
    }

    /** Polls the database until [check] holds. */
    fun awaitDb(timeoutMs: Long = 15_000, check: suspend TorvanixDatabase.() -> Boolean) =
        compose.waitUntil(timeoutMs) { db(check) }
}
