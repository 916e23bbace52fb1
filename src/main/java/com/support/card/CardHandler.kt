package com.support.card

/** Handles the card the reader finds in its field. */
interface CardHandler

/** The card handler a reader is initialised with. */
class DefaultCardHandler : CardHandler
