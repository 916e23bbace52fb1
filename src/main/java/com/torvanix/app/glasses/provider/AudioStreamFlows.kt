/*
 * Turns a stream of mixed glasses events into audio chunks, each tagged as coming from the glasses
 * over BLE.
 */
package com.torvanix.app.glasses.provider

import com.torvanix.app.glasses.GlassesEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Drops every element that is not an AudioFrame, including nulls.
 */
internal fun kotlinx.coroutines.flow.Flow<Any?>.filterAudioFrames():
    kotlinx.coroutines.flow.Flow<GlassesEvent.AudioFrame> =
    filterIsInstance<GlassesEvent.AudioFrame>()

internal fun kotlinx.coroutines.flow.Flow<GlassesEvent.AudioFrame>.toAudioChunks():
    kotlinx.coroutines.flow.Flow<AudioChunk> =
    map { AudioChunk(it.data, AudioSource.GLASSES_BLE) }
