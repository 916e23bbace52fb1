package com.s.cf

/** The ICC public key retrieval the authentication pipeline checks, under the name it uses. */
typealias AuthenticationContext = com.sdk.keys.OdaKeyRetriever
