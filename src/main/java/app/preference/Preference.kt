/*
 * Provides composable settings rows: a tappable icon row, a horizontally scrolling single-choice
 * row, a titled switch and a pill-shaped toggle button. Each one is stateless. It draws the value
 * it is given and reports taps through a callback, so the caller must keep the state and recompose
 * with the new value before anything visibly changes. Two private helpers give titles and
 * summaries a shared text style built on the theme's secondary color.
 */
package app.preference

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.AppColors

/**
 * The whole full-width row, padding included, is the click target, and the title doubles as the
 * icon's content description.
 */
@Composable
fun ActionPreference(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = title,
            tint = MaterialTheme.colors.secondary,
        )
        PreferenceTitle(title = title, modifier = Modifier.padding(horizontal = 18.dp))
    }
}

/**
 * Highlights whichever option equals selected and reports a tap through onSelected without
 * changing the highlight itself.
 */
@Composable
fun <T : ValueEnum<T>> SelectPreference(
    title: String,
    selected: T,
    options: Array<T>,
    onSelected: (T) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Start the row scrolled to the selected option
        val listState = rememberLazyListState(options.indexOf(selected))
        PreferenceTitle(title, modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp))
        LazyRow(
            state = listState,
        ) {
            // Each option's value is its item key, so values within options must be distinct,
            // because Compose rejects repeated keys in one lazy list.
            items(options, { it.value }) { option ->
                val selectedColor = MaterialTheme.colors.primary
                val deselectedColor = Color.Transparent
                val isSelected = selected == option
                // The background fades between the primary color and transparent rather than
                // switching at once, so a new selection crossfades after the caller passes it
                // back.
                val backgroundColor by animateColorAsState(
                    targetValue = when (isSelected) {
                        true -> selectedColor
                        false -> deselectedColor
                    },
                )

                TextButton(
                    modifier = Modifier.padding(start = 8.dp),
                    shape = RoundedCornerShape(percent = 50),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = backgroundColor,
                        contentColor = MaterialTheme.colors.onPrimary,
                    ),
                    onClick = { onSelected(option) },
                ) {
                    Text(text = option.name)
                }
            }
        }
    }
}

/**
 * Only the Switch reacts to taps, not the text beside it.
 */
@Composable
fun SwitchPreference(
    title: String,
    subtitle: String,
    checked: Boolean,
    onChanged: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Weights 0.8 and 0.2 split the row's width four to one between the text column and the
        // switch.
        Column(
            modifier = Modifier
                .weight(0.8f)
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                )
        ) {
            PreferenceTitle(title)
            PreferenceSummary(subtitle)
        }
        // The new Boolean from the switch is dropped, so onChanged must invert checked itself; if
        // checked is never updated, the switch stays where it was.
        Switch(
            modifier = Modifier.weight(0.2f).align(Alignment.CenterVertically),
            checked = checked,
            onCheckedChange = { onChanged() },
            colors = SwitchDefaults.colors(uncheckedThumbColor = AppColors.switchUncheckedThumb),
        )
    }
}

/**
 * The modifier lets each caller set its own padding; SwitchPreference passes none because its
 * column already supplies padding.
 */
@Composable
private fun PreferenceTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = title,
        color = MaterialTheme.colors.secondary,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.subtitle2,
    )
}

/**
 * Uses the same secondary color at medium content alpha, so the summary reads dimmer than the
 * title.
 */
@Composable
private fun PreferenceSummary(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.medium),
        style = MaterialTheme.typography.caption,
    )
}

/**
 * Draws a round pill whose fill shows checked; the start and end spacing comes from the padding
 * argument.
 */
@Composable
fun HighlightedPreferenceButton(
    title: String,
    checked: Boolean,
    padding: HorizontalPadding,
    onClick: () -> Unit,
) {
    // For example, checked true animates toward the theme's onSurface color and false toward
    // onPrimary.
    val backgroundColor by animateColorAsState(
        targetValue = when (checked) {
            true -> MaterialTheme.colors.onSurface
            false -> MaterialTheme.colors.onPrimary
        },
    )

    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(start = padding.start, end = padding.end),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
        ),
    ) {
        // A single line that never wraps, so a long title is cut with an ellipsis instead of
        // making the pill taller.
        Text(
            text = title,
            color = MaterialTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.caption,
        )
    }
}
