/*
 * Optional presigned upload targets for audio and video, each possibly null.
 */
package com.torvanix.app.data.remote.dto

data class GlassesUploadUrls(
    val audio: PresignedUrlInfo? = null,
    val video: PresignedUrlInfo? = null
)
