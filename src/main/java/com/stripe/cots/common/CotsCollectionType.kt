package com.stripe.cots.common

/** What a collection is for. */
enum class CotsCollectionType { SALE }
