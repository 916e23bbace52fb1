/*
 * The colours of a ColorTheme, by role. The layout attributes that name one (textThemeColor,
 * backgroundThemeColor, ...) hold its ordinal.
 */
package com.s.gr

enum class ThemeColor {
    Accent,
    Primary,
    Secondary,
    Disabled,
    Success,
    Warning,
    Critical,
    Base1,
    Base2,
    Base3,
    Base4,
    Base5,
    Base6,
    Base7,
    Base8,
    Base9,
    SecondaryButtonBackground,
    LightestBase,
    DarkestBase,
}
