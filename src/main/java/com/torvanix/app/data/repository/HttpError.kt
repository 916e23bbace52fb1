package com.torvanix.app.data.repository

/** Chyba z HTTP odpovědi s HTTP status kódem (ne síťová chyba). */
class HttpError(val statusCode: Int, message: String) : Exception("HTTP $statusCode: $message")
