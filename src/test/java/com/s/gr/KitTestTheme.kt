package com.s.gr

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider

/** A Material context for the kit's views, and a theme whose roles have colours that tell them apart. */
fun kitContext(): Context = ContextThemeWrapper(
    ApplicationProvider.getApplicationContext(),
    com.google.android.material.R.style.Theme_Material3_Light_NoActionBar,
)

val kitTheme = ColorTheme(
    "#FF6D28D9", "#FF1565C0", "#FF00897B", "#FF9E9E9E", "#FF2E7D32", "#FFF9A825", "#FFC62828",
    "#FFFFFFFF", "#FFF2F2F2", "#FFE0E0E0", "#FFCCCCCC", "#FFAAAAAA", "#FF757575", "#FF555555",
    "#FF333333", "#FF111111", "#FF37474F",
)
