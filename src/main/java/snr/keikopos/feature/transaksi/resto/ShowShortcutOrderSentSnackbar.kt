/*
 * Also file-private; it shows the same text as showOrderSentSnackbar and suspends until dismissed.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.material3.SnackbarHostState

private suspend fun showShortcutOrderSentSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Order dikirim ke dapur!")
}
