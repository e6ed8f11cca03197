/*
 * Builds a 38dp inventory icon button that, when clicked, hands its fixed index to the onBatch
 * callback it was given.
 */
package snr.keikopos.feature.transaksi.returjual

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import snr.keikopos.global.CustomIconButton

/**
 * remember keyed on onBatch and index reuses one click lambda across recompositions and rebuilds
 * it only when either changes.
 */
@Composable
internal fun BatchButton(onBatch: (Int) -> Unit, index: Int) = CustomIconButton(
    icon = Icons.Default.Inventory,
    contentDescription = "Batch",
    tint = MaterialTheme.colorScheme.secondary,
    size = 38.dp,
    tooltip = "Atur batch (Ctrl+B)",
    onClick = remember(onBatch, index) { { onBatch(index) } },
)
