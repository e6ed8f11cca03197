/*
 * Renders the delete icon button for one item row as a composable function object, tinted with the
 * theme's error color, with a DeleteItemAction built from the view model and row index as its
 * click handler.
 */
package snr.keikopos.feature.transaksi.returbeli

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import snr.keikopos.global.CustomIconButton

/**
 * Tombol icon "Hapus" untuk baris tabel item retur beli.
 */
internal class ReturBeliDeleteButton(
    private val viewModel: ReturBeliViewModel,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomIconButton(
            icon = Icons.Default.Delete,
            contentDescription = "Hapus item",
            onClick = remember(viewModel, index) {
                // Remembered per viewModel and index, so recompositions reuse the same handler
                // until either one changes.
                DeleteItemAction(viewModel, index)
            },
            tint = MaterialTheme.colorScheme.error,
            size = 38.dp,
            tooltip = "Hapus item (Del)",
        )
    }
}
