/*
 * Exposes the provider's file checks as predicates on remote files, one for photos or videos and
 * one for videos.
 */
package com.torvanix.app.glasses.provider

/**
 * The bound reference calls isPhotoOrVideo on this provider instance.
 */
internal fun photoOrVideoFilter(provider: HK15GlassesProvider): (HK15GlassesProvider.GlassesRemoteFile) -> Boolean =
    provider::isPhotoOrVideo

internal fun videoFileFilter(provider: HK15GlassesProvider): (HK15GlassesProvider.GlassesRemoteFile) -> Boolean =
    provider::isVideoFile
