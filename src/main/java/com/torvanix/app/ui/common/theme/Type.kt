package com.torvanix.app.ui.common.theme

import androidx.compose.material3.Typography

/** Material's default type scale; the brand sets colours, not fonts. */
val TorvanixTypography = Typography()
