/*
 * Plain-named wrappers for Java, where functions with inline-class parameters or results like
 * Color and Dp would otherwise get mangled names; @file:JvmName makes their class ComposeJava.
 */
@file:JvmName("ComposeJava")

package snr.keikopos.global

import androidx.compose.foundation.clickable
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.Dp

// Java-callable names for Compose calls taking or returning Color (a long) or Dp (a float).

@JvmName("surface")
@Composable
fun javaSurface(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    shadowElevation: Dp,
    content: @Composable () -> Unit,
) = Surface(modifier, shape, color, shadowElevation = shadowElevation, content = content)

/**
 * Takes only the click handler, since Java cannot leave out the Kotlin defaults of clickable.
 */
@JvmName("clickable")
fun javaClickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)

/**
 * Returns the same colour with only its alpha replaced.
 */
@JvmName("copy")
fun javaCopy(color: Color, alpha: Float) = color.copy(alpha = alpha)

/**
 * These getters read ColorScheme colours, whose property getters Java cannot reach by plain name.
 */
@JvmName("primary")
fun javaPrimary(scheme: ColorScheme) = scheme.primary

@JvmName("onSurface")
fun javaOnSurface(scheme: ColorScheme) = scheme.onSurface

@JvmName("surfaceVariant")
fun javaSurfaceVariant(scheme: ColorScheme) = scheme.surfaceVariant
