package app.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    /** Mid grey: seen on light and dark rows, and unlike a checked switch's thumb. */
    val switchUncheckedThumb = Color(0xFF9E9E9E)
}
