package com.torvanix.app.ui.screens.shared

/** One help entry: the question shown in the list and the answer revealed on tap. */
data class Faq(val question: String, val answer: String)
