/*
 * Renders the batch icon button for one item row as a composable function object, with a
 * BatchAction built from onBatch and the row index as its click handler.
 */
package snr.keikopos.feature.transaksi.returbeli

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import snr.keikopos.global.CustomIconButton

/**
 * Tombol icon "Batch" untuk baris tabel item retur beli.
 */
internal class ReturBeliBatchButton(
    private val onBatch: (Int) -> Unit,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handler is remembered per onBatch and index pair, so it is rebuilt only when the
        // callback or row changes.
        CustomIconButton(
            icon = Icons.Default.Inventory,
            contentDescription = "Batch",
            onClick = remember(onBatch, index) { BatchAction(onBatch, index) },
            tint = MaterialTheme.colorScheme.secondary,
            size = 38.dp,
            tooltip = "Atur batch (Ctrl+B)",
        )
    }
}
