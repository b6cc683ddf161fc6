/*
 * Holds start and end horizontal padding as two Dp values.
 */
package app.preference

import androidx.compose.ui.unit.Dp

data class HorizontalPadding(val start: Dp, val end: Dp)
