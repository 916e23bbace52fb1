package com.sdk.responseholder

/** A card response holding its raw bytes, under the name this package's command uses. */
typealias ResponseHolder = com.s.ad.ResponseHolder
