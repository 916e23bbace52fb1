package com.torvanix.app.sp

import com.torvanix.host.HostRunner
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
        click("Customer consent")
        click("Publish")
        waitFor("facebook, linkedin")
        val post = room { socialPostDao().observeAll(11).first() }.single()
        assertEquals("queued" to true, post.status to post.customer_consent)
        assertTrue(queued("api/social/posts").single().body_json.contains("\"platforms\":[\"facebook\",\"linkedin\"]"))
    }
}
