/*
 * Public helper that shows a fixed snackbar message and suspends until it closes.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.material3.SnackbarHostState

suspend fun showOrderSentSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Order dikirim ke dapur!")
}
