package snr.keikopos.global

import androidx.compose.foundation.layout.size
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * An icon button of the given size and tint, with the tooltip text shown on hover.
 */
@Composable
fun CustomIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    tint: Color,
    size: Dp,
    tooltip: String,
) = TooltipBox(
    positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above),
    tooltip = { PlainTooltip { Text(tooltip) } },
    state = rememberTooltipState(),
) {
    IconButton(onClick, Modifier.size(size)) { Icon(icon, contentDescription, tint = tint) }
}
