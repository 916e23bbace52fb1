package com.lorlatec.config

/** What the terminal accepts of recovered signed data, under the name the authentication input imports. */
typealias TerminalConfig = com.sdk.validation.CertificateValidator
