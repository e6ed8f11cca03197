/*
 * Makes a click callback that writes its fixed kat into the shared selectedKategori state.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.runtime.MutableState

class SelectKategoriAction(
    private val kat: String,
    private val selectedKategori: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedKategori.value = kat
    }
}
