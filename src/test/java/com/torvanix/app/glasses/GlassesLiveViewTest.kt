/*
 * Checks the glasses live view on a tablet-sized screen. Starting the stream uploads a frame as a
 * JPEG through a presigned upload, links it to inspection 3001, and confirms it as a video_frame
 * chunk. A photo taken before the stream is live is refused with a prompt, and nothing is captured
 * or uploaded.
 */
package com.torvanix.app.glasses

import com.meta.wearable.dat.core.StandInMetaGlasses
import com.torvanix.host.HostRunner
import com.torvanix.host.HostYuvImage
import com.torvanix.host.backend.glassesSessions
import com.torvanix.host.backend.glassesUploads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h1000dp", shadows = [HostYuvImage::class])
class GlassesLiveViewTest : GlassesTest() {

    @Test fun theLiveStreamAttachesAFrameToTheInspectionThroughAPresignedUpload() {
        connectMetaGlasses()
        openGlassesCapture()
        click("Start stream")
        waitWhileTimePassesFor("Photos: 1 · linked to the inspection")
        val session = backend.glassesSessions.values.single()
        // The backend session belongs to inspection 3001 and has the backup-stream session type.
        assertEquals(listOf(3001, "inspection_backup_stream"), listOf(session.inspectionId, session.sessionType))
        val upload = backend.glassesUploads.getValue(session.evidence.single())
        // The one evidence key must point to an upload that arrived, is not empty and was sent as
        // image/jpeg.
        assertTrue(upload.received && upload.size > 0 && upload.receivedType == "image/jpeg")
        // awaitCall waits for the matching request; its body must mark the chunk as a video frame.
        assertTrue(awaitCall("POST", "api/inspections/3001/stream/chunk-confirm").body.contains("\"event_type\":\"video_frame\""))
    }

    @Test fun aPhotoBeforeTheStreamIsLiveAsksToStartTheStream() {
        connectMetaGlasses()
        openGlassesCapture()
        click("Take photo")
        waitFor("Start the live stream and confirm access in the Meta app.")
        // The photo count stays at zero and no upload was received.
        assertEquals(0, StandInMetaGlasses.photoCount)
        assertTrue(backend.glassesUploads.values.none { it.received })
    }
}
