package snr.keikopos.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/**
 * Fills the screen with a vertical gradient from the theme's primary container to its surface.
 */
@Composable
fun CommonGradientBackground(content: @Composable () -> Unit) = Box(
    Modifier.fillMaxSize().background(
        Brush.verticalGradient(listOf(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.surface))
    )
) { content() }
