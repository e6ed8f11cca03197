/*
 * Opens the supplier-return form in the shared TransaksiForm with batches on; each line gets a
 * batch control and a delete control.
 */
package snr.keikopos.feature.transaksi.returbeli

import androidx.compose.runtime.*
import snr.keikopos.feature.transaksi.TransaksiForm

@Composable
fun ReturBeliScreen(onBack: () -> Unit) {
    val viewModel = remember { ReturBeliViewModel() }
    TransaksiForm("Retur Beli", viewModel, onBack, batch = true) { index, onBatch ->
        ReturBeliBatchButton(onBatch, index)()
        ReturBeliDeleteButton(viewModel, index)()
    }
}
