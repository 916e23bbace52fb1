/*
 * Drives the glasses-based AI inspection from start to finish on a tablet-sized screen, with
 * microphone and camera granted and StandInPhoneVoice installed as the phone's speech input. Every
 * test except the last starts from the same running inspection through startAiInspection and then
 * checks one path. These paths are answering the checklist, speaking, taking a photo and saving
 * for later; pausing and resuming audio capture; and trying to complete with checklist items still
 * open. The results are checked in the backend's glassesSessions and glassesUploads maps and in
 * the local Room rows. The last test checks how PhoneVideoRecorder handles repeated starts.
 */
package com.torvanix.app.glasses

import android.Manifest
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.torvanix.host.HostRunner
import com.torvanix.host.HostYuvImage
import com.torvanix.host.StandInPhoneVoice
import com.torvanix.host.backend.glassesSessions
import com.torvanix.host.backend.glassesUploads
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h1000dp", shadows = [HostYuvImage::class])
class AIInspectionTest : GlassesTest() {

    /**
     * Grants audio and camera access and installs the voice on the application before any test
     * starts capture.
     */
    @Before fun phone() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        StandInPhoneVoice.install(compose.activity.application)
    }

    /**
     * Connects the glasses, opens the capture view and starts the AI inspection; the final wait
     * confirms the first equipment item is shown with both checklist items still unanswered.
     */
    private fun startAiInspection() {
        connectMetaGlasses()
        openGlassesCapture()
        click("AI inspection")
        waitFor("Inspection #3001 · Glasses capture")
        click("Start inspection")
        waitFor("Main FACP | S/N: NF-30301 | Fire alarm panel walkthrough | 2 remaining")
    }

    @Test fun aGlassesInspectionIsCapturedAnsweredAndSavedForLater() {
        startAiInspection()
        // The counter falls from 2 to 1 to 0 as each item is passed; index 1 picks the second
        // item's Pass button.
        compose.onAllNodesWithText("Pass")[0].performClick()
        waitFor("1 remaining")
        compose.onAllNodesWithText("Pass")[1].performClick()
        waitFor("0 remaining")
        // The phrase is said only once the voice input reports it is listening, so the clock is
        // advanced until then.
        waitWhileTimePasses { StandInPhoneVoice.listening }
        StandInPhoneVoice.say("Panel normal, batteries dated this year")
        waitFor("Transcript: Panel normal, batteries dated this year")
        waitWhileTimePassesFor("Meta stream active")
        click("Take photo")
        waitWhileTimePassesFor("Photos: 1")
        click("Save and finish later")
        // single() also asserts that exactly one glasses session was created on the backend.
        val session = backend.glassesSessions.values.single()
        // Saving finishes asynchronously, so this wait advances the clock with a 30-second limit,
        // longer than the default 20 seconds.
        waitWhileTimePasses(30_000) { session.status == "saved_for_later" }

        assertEquals("Panel normal, batteries dated this year", session.transcript.single())
        val uploads = backend.glassesUploads
        // Evidence entries are keys into the uploads map; at least one of them must have actually
        // been received.
        assertTrue(session.evidence.any { uploads.getValue(it).received })
        assertEquals("audio/wav", uploads.getValue(session.audioKey!!).receivedType)
        assertEquals("video/mp4", uploads.getValue(session.videoKey!!).receivedType)
        // The session is also stored locally and is looked up by the backend's session id.
        val row = db { inspectionSessionDao().getLatestSessionForRemote(session.id) }!!
        assertEquals(listOf("saved_for_later", "meta_rayban"), listOf(row.sessionStatus, row.primaryDevice))
        val events = db { inspectionSessionDao().getEventsForSessionSync(row.localId) }.map { it.eventType }
        assertTrue(events.toString(), events.containsAll(listOf("session_started", "capture_stopped", "session_saved_for_later")))
        assertEquals(3001, db { inspectionDao().getInspectionByServerId(3001) }?.serverId)
    }

    @Test fun aPausedAndResumedCaptureUploadsTheAudioFromBeforeThePause() {
        startAiInspection()
        val session = backend.glassesSessions.values.single()
        val wav = File(compose.activity.filesDir, "inspection_audio/session_${session.id}.wav")
        // Waits until the WAV file holds more than its 44-byte header plus 32,000 bytes of
        // samples, so there is audio recorded before the pause.
        waitWhileTimePasses { wav.length() > 44 + 32_000 }
        click("Pause")
        waitFor("Resume")
        // The size is taken at the pause. Resuming must add more than 32,000 further bytes, and
        // the uploaded size must equal the whole file, so the audio from before the pause is kept.
        val beforePause = wav.length()
        click("Resume")
        waitWhileTimePasses { wav.length() > beforePause + 32_000 }
        click("Save and finish later")
        waitWhileTimePasses(30_000) { session.status == "saved_for_later" }
        assertEquals(wav.length(), backend.glassesUploads.getValue(session.audioKey!!).size)
    }

    @Test fun completingWithTheChecklistUnansweredIsHeldBack() {
        startAiInspection()
        click("Complete inspection")
        // Completion is held back in the app: the message and counts show 2 open checklist items,
        // and no complete request reaches the backend.
        waitWhileTimePassesFor("Resolve the remaining equipment checklist items and Milo review actions before completing the inspection.")
        waitFor("Checklist remaining: 2 | Milo review: 0")
        assertTrue(backend.calls.none { it.path == "api/inspections/3001/complete" })
    }

    @Test fun thePhoneRecorderIgnoresASecondStartButNotAStartRightAfterAStop() {
        val recorder = PhoneVideoRecorder(compose.activity.application)
        // A second start while already recording is ignored, so the file name still carries
        // session 1.
        recorder.startRecording("1")
        recorder.startRecording("2")
        waitWhileTimePasses { recorder.canCaptureStillPhoto() && recorder.getVideoFile() != null }
        assertTrue(recorder.getVideoFile()!!.name.startsWith("session_1_"))
        recorder.stopRecording()
        // After a stop, a new start is honoured and names the file after session 3.
        recorder.startRecording("3")
        waitWhileTimePasses { recorder.canCaptureStillPhoto() && recorder.getVideoFile() != null }
        assertTrue(recorder.getVideoFile()!!.name.startsWith("session_3_"))
        recorder.release()
    }
}
