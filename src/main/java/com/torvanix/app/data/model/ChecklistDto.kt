package com.torvanix.app.data.model

/** A checklist template plus its items. */
data class ChecklistDto(
    val template: ChecklistTemplateDto? = null,
    val items: List<ChecklistItemDto> = emptyList()
)
