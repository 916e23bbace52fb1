package com.s.ed

/** The UI status codes an application ends with, under the name the flow classes use. */
typealias UiStatusCode = Selector

/** The mapping of status codes to UI statuses, under the name the outcome dispatcher uses. */
typealias UiStatusCodeMapping = SelectorWhenMappings
