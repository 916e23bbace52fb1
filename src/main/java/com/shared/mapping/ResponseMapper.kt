package com.shared.mapping

/** Reads a card's response into the command's content, or into its error when the response is not valid. */
interface ResponseMapper<Content, Error> {
    fun mapContent(data: ByteArray): Content

    fun mapError(data: ByteArray?): Error
}
