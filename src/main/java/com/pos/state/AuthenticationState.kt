package com.pos.state

/** The offline data authentication input, under the name the authentication pipeline reads it by. */
typealias AuthenticationState = com.s.ch.OfflineDataAuthenticationData
