package com.s.application

/** The selected card application (its label and priority), under the name the transaction context uses. */
typealias CardApplication = com.s.q.CardApplication
