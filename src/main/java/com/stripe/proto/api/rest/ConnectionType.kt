package com.stripe.proto.api.rest

/** How an embedded reader's host is connected, as ReaderActivationInfo carries it (no value is named here). */
enum class ConnectionType
