/*
 * Each test renders one preference composable with a Compose test rule, clicks the node found by
 * its semantics or text, and checks that the callback ran once. The callbacks write to local
 * variables, which are read after the click.
 */
package app.preference

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class PreferenceTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * SelectPreference takes ValueEnum constants, so this test enum implements it with its own
     * values.
     */
    enum class Size(override val value: Int) : ValueEnum<Size> { SMALL(0), MEDIUM(1), LARGE(2) }

    @Test
    fun switchCallsOnChanged() {
        var changes = 0
        rule.setContent { SwitchPreference("Sync", "Off", checked = false, onChanged = { changes++ }) }
        // The switch is found by its toggleable semantics, not by its label.
        rule.onNode(isToggleable()).performClick()
        assertEquals(1, changes)
    }

    @Test
    fun clickingAnOptionSelectsIt() {
        var selected: Size? = null
        rule.setContent { SelectPreference("Size", Size.SMALL, Size.values(), onSelected = { selected = it }) }
        // The option is found by the text LARGE, the constant's name, and the click must pass that
        // constant to onSelected.
        rule.onNodeWithText("LARGE").performClick()
        assertEquals(Size.LARGE, selected)
    }

    @Test
    fun actionRowCallsOnClick() {
        var clicks = 0
        rule.setContent { ActionPreference("Refresh", Icons.Filled.Refresh, onClick = { clicks++ }) }
        // The title and the icon are both named Refresh here, so the node is found by that content
        // description.
        rule.onNodeWithContentDescription("Refresh").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun highlightedButtonCallsOnClick() {
        var clicks = 0
        rule.setContent { HighlightedPreferenceButton("Daily", false, HorizontalPadding(4.dp, 4.dp), onClick = { clicks++ }) }
        rule.onNodeWithText("Daily").performClick()
        assertEquals(1, clicks)
    }
}
