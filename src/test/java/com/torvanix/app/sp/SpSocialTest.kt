/*
 * Creates social posts from the owner's Social screen and checks both the saved Room row and the
 * queued create body. Whether a schedule time is typed decides the status. A blank time gives
 * "queued". A typed time gives "scheduled", with that time stored as epoch milliseconds in the
 * device's time zone.
 */
package com.torvanix.app.sp

import com.torvanix.host.HostRunner
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpSocialTest : SpTest() {

    /** With no schedule time the post is "queued" for publishing now. */
    @Test fun postIsSavedQueuedAndListed() {
        signInOwner()
        openFromMore("Social")
        type("Post text", "Another building protected today")
        type("Platforms (comma separated)", "facebook, linkedin")
        // Clicking the consent control sets customer_consent, which is asserted true below.
        click("Customer consent")
        click("Publish")
        waitFor("facebook, linkedin")
        val post = room { socialPostDao().observeAll(11).first() }.single { it.server_id == null }
        assertEquals("queued" to true, post.status to post.customer_consent)
        // The comma-separated text is split and trimmed into a JSON array of two platforms.
        assertTrue(queued("api/social/posts").single().body_json.contains("\"platforms\":[\"facebook\",\"linkedin\"]"))
    }

    /** Listed beside the server's posts; a post with a photo and a time is "scheduled" for that time. */
    @Test fun postWithAPhotoIsScheduled() {
        signInOwner()
        openFromMore("Social")
        // Waiting for a pulled post first ensures the list has loaded, so the new post is the only
        // row without a server id.
        waitFor("Fire alarm testing finished at Riverside")
        type("Post text", "Spring sprinkler checks")
        type("Platforms (comma separated)", "facebook")
        type("Photo path", "/photos/riser.jpg")
        type("Schedule for (yyyy-MM-dd HH:mm, blank = now)", "2030-04-01 09:30")
        click("Publish")
        // The list shows the schedule time in ISO local form, with a T between the date and the
        // time.
        waitFor("facebook · for 2030-04-01T09:30")
        // The expected time is built in the system default zone, the same zone the typed text must
        // be read in for the values to match.
        val at = LocalDateTime.of(2030, 4, 1, 9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val post = room { socialPostDao().observeAll(11).first() }.single { it.server_id == null }
        assertEquals(Triple("scheduled", at, "/photos/riser.jpg"), Triple(post.status, post.scheduled_date, post.photo_local_path))
        val body = queued("api/social/posts").single().body_json
        // The body carries the photo's local path, and the schedule as epoch milliseconds rather
        // than as text.
        assertTrue(body.contains("\"photo_local_path\":\"/photos/riser.jpg\"") && body.contains("\"scheduled_date\":$at"))
    }
}
