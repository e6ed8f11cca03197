/*
 * Shows one fixed snackbar message and suspends until it is dismissed.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.material3.SnackbarHostState

suspend fun showBillPrintedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Bill dicetak!")
}
