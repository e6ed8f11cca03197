/*
 * Shows the purchase form with jenis PB and stok direction 1, so saving adds each line's qty to
 * stok; each row ends with a delete button.
 */
package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.unit.dp
import snr.keikopos.feature.transaksi.*
import snr.keikopos.global.CustomIconButton

/**
 * A purchase from a supplier; saving raises each product's stok by its qty.
 */
@Composable
fun PembelianScreen(onBackClick: () -> Unit) {
    // remember keeps one view model for the screen's lifetime, so lines survive recomposition.
    val viewModel = remember { TransaksiViewModel("PB", 1, "Supplier") }
    TransaksiForm("Pembelian", viewModel, onBackClick) { index, _ ->
        CustomIconButton(
            Icons.Default.Delete, "Hapus item", { viewModel.deleteItem(index) }, MaterialTheme.colorScheme.error, 38.dp, "Hapus item",
        )
    }
}
