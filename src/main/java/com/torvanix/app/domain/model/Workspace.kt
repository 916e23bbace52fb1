package com.torvanix.app.domain.model

/** The four role-based workspaces. */
enum class Workspace { SP, CUSTOMER, AHJ, ADMIN }
