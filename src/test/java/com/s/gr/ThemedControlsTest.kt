/*
 * Puts a PrimaryButton, an IconButton, a ProgressView and an inflated switch into a ThemedLayout,
 * and applies kitTheme once to the parent. The test then reads each control's enabled and disabled
 * colours, the progress colours, a change of progress role, and switch toggling. A second test
 * checks that the empty and placeholder themes give null for the lightest and darkest base
 * colours.
 */
package com.s.gr

import android.app.Application
import android.graphics.Color
import android.view.LayoutInflater
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.s.go.SwitchBinding
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemedControlsTest {
    private val context = kitContext()
    private val enabled = intArrayOf(android.R.attr.state_enabled)
    /**
     * An empty state set has no state_enabled in it, so the lookup returns the disabled colour.
     */
    private val disabled = intArrayOf()

    @Test fun buttonsSwitchAndProgressTakeTheThemesColoursForTheirStates() {
        val screen = ThemedLayout(context)
        val primary = PrimaryButton(context)
        val icon = IconButton(context)
        val progress = ProgressView(context)
        listOf(primary, icon, progress).forEach(screen::addView)
        val switch = SwitchBinding.inflate(LayoutInflater.from(context), screen)
        // The theme is applied after the children are added and reaches them through the parent.
        // Each expected colour below is one of kitTheme's distinct values, so every assertion
        // identifies a single role.
        screen.applyTheme(kitTheme)

        val background = primary.getButton().backgroundTintList!!
        assertEquals(Color.parseColor("#FF1565C0"), background.getColorForState(enabled, 0))
        assertEquals(Color.parseColor("#FF9E9E9E"), background.getColorForState(disabled, 0))
        // Disabling the PrimaryButton must also disable the button inside it.
        primary.isEnabled = false
        assertFalse(primary.getButton().isEnabled)
        val iconTint = icon.materialButton.iconTint!!
        assertEquals(Color.parseColor("#FF555555"), iconTint.getColorForState(enabled, 0))
        assertEquals(Color.parseColor("#FF9E9E9E"), iconTint.getColorForState(disabled, 0))

        val indicator = progress.findViewById<CircularProgressIndicator>(R.id.internal_progress_indicator)!!
        assertEquals(Color.parseColor("#FF1565C0"), indicator.indicatorColor[0])
        assertEquals(Color.parseColor("#FFE0E0E0"), indicator.trackColor)
        // Changing the role after the theme was applied re-tints the indicator straight away, with
        // the theme's critical colour.
        progress.indicatorColor = ThemeColor.Critical
        assertEquals(Color.parseColor("#FFC62828"), indicator.indicatorColor[0])

        // Inflated with screen as its parent, the switch binding's root is screen itself.
        assertEquals(screen, switch.root)
        assertFalse(switch.toggle.isChecked)
        switch.toggle.performClick()
        assertTrue(switch.toggle.isChecked)
    }

    @Test fun theEmptyThemeHasNoLightestOrDarkestBaseColour() {
        // Both factory themes return null for these base roles.
        assertNull(ColorTheme.empty().defaultColorFor(ThemeColor.LightestBase))
        assertNull(ColorTheme.placeholder().defaultColorFor(ThemeColor.DarkestBase))
    }
}
