/*
 * Overrides LocalDensity for its content, so every dp and sp size inside is scaled by a factor
 * taken from the available width.
 */
package snr.keikopos.global

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.*

/** Scales its content to the window width: 1 at 1200 dp, within 0.75 to 1.5. */
@Composable
fun ResponsiveScaleBox(content: @Composable () -> Unit) = BoxWithConstraints(Modifier.fillMaxSize()) {
    // For example, 900 dp gives 0.75, and 2400 dp is capped at 1.5.
    val scale = (maxWidth / 1200.dp).coerceIn(0.75f, 1.5f)
    val density = LocalDensity.current
    // Text scales with the density too, while the user's fontScale is kept as it was.
    CompositionLocalProvider(LocalDensity provides Density(density.density * scale, density.fontScale)) {
        content()
    }
}
