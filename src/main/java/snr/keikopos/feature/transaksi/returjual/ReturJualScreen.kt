/*
 * Opens the customer-return form in the shared TransaksiForm with batches on, each line ending in
 * a batch button and a delete button.
 */
package snr.keikopos.feature.transaksi.returjual

import androidx.compose.runtime.*
import snr.keikopos.feature.transaksi.TransaksiForm

@Composable
fun ReturJualScreen(onBack: () -> Unit) {
    val viewModel = remember { ReturJualViewModel() }
    TransaksiForm("Retur Jual", viewModel, onBack, batch = true) { index, onBatch ->
        BatchButton(onBatch, index)
        DeleteItemButton(viewModel, index)
    }
}
