/*
 * Opens a desktop Compose window that shows each of the four preference composables under a dark
 * Material theme. Each control reads a value kept with remember and writes it back from its
 * callback, so a click recomposes the screen with the new value.
 */
package app.preference

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

/** A settings screen of the four controls; run as the README says. */
enum class TextSize(override val value: Int) : ValueEnum<TextSize> { SMALL(0), MEDIUM(1), LARGE(2), HUGE(3) }

private val colors = darkColors(
    primary = Color(0xFF3D5AFE),
    onPrimary = Color.White,
    secondary = Color(0xFFF4511E),
    background = Color(0xFF121826),
    surface = Color(0xFF121826),
    onSurface = Color(0xFF1A237E),
)

/**
 * application runs until exitApplication is called, which closing the window does.
 */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Preferences") {
        MaterialTheme(colors = colors) {
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.padding(vertical = 16.dp)) {
                    // remember keeps these values across recompositions; without it, each
                    // recomposition would reset them to their start values.
                    var sync by remember { mutableStateOf(false) }
                    var size by remember { mutableStateOf(TextSize.MEDIUM) }
                    var refreshes by remember { mutableStateOf(0) }
                    var period by remember { mutableStateOf("Daily") }
                    // The summary text is derived from sync, so it changes with every toggle.
                    SwitchPreference("Sync", if (sync) "Sync is on" else "Sync is off", sync, onChanged = { sync = !sync })
                    // All four TextSize constants are offered, with MEDIUM chosen at start.
                    SelectPreference("Text size", size, TextSize.values(), onSelected = { size = it })
                    // The label is rebuilt from the counter, so each click shows the new count.
                    ActionPreference("Refreshed $refreshes times", Icons.Filled.Refresh, onClick = { refreshes++ })
                    Row(Modifier.padding(start = 16.dp)) {
                        for (option in listOf("Daily", "Weekly")) {
                            // Only the button whose option equals period is highlighted, so
                            // exactly one of the two is highlighted at any time.
                            HighlightedPreferenceButton(option, period == option, HorizontalPadding(8.dp, 8.dp), onClick = { period = option })
                        }
                    }
                }
            }
        }
    }
}
