package com.sdk.signature

/** The signed dynamic application data check input, under the name the ODA data imports. */
typealias DynamicSignatureData = com.lorlatec.sda.StaticAuthenticationData
