/*
 * Wraps Material3's OutlinedButton so callers choose the content and container colours. Unless a
 * border is passed, the border is 1 dp in the content colour, so it always matches the text. An
 * optional icon is drawn before the text.
 */
package snr.keikopos.global

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An outlined button in the given colours; Java calls it ButtonKt.CustomOutlinedButton. */
@JvmName("CustomOutlinedButton")
@Composable
fun CustomOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    containerColor: Color = Color.Transparent,
    border: BorderStroke? = null,
) = OutlinedButton(
    onClick,
    modifier,
    enabled,
    colors = ButtonDefaults.outlinedButtonColors(containerColor, contentColor),
    border = border ?: BorderStroke(1.dp, contentColor),
) {
    // The icon has a null description because the text beside it already names the button.
    if (icon != null) Icon(icon, null, Modifier.size(18.dp))
    Text(text)
}
