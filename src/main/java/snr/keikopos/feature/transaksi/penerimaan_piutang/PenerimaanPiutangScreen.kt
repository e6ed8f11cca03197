/*
 * Records payments against open receivables through a searchable list, a row selection and an
 * amount field. Saving checks the selection and the amount, then calls bayarPiutang. It then
 * reloads the list with the same search text, so the paid row shows its new balance or drops out
 * once it rounds to zero.
 */
package snr.keikopos.feature.transaksi.penerimaan_piutang

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import snr.keikopos.db.dao.TransaksiDao
import snr.keikopos.global.*

/**
 * The open receivables, searched by customer or invoice number; a payment of the picked one
 * lowers its remaining balance.
 */
@Composable
fun PenerimaanPiutangScreen(onBack: () -> Unit) {
    var cari by remember { mutableStateOf("") }
    var daftar by remember { mutableStateOf(TransaksiDao.piutangTerbuka("")) }
    var selected by remember { mutableStateOf(-1) }
    var jumlah by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    ScreenScaffold("Penerimaan Piutang", onBack, ComposableSingletonsPenerimaanPiutangScreen.topBarActions) {
        FormRow {
            OutlinedTextField(
                cari, { cari = it }, Modifier.weight(1f), singleLine = true,
                label = { Text("Pelanggan / No Faktur") }, leadingIcon = ComposableSingletonsPenerimaanPiutangScreen.searchIcon,
            )
            // A new search clears the selection, since the old index could point at a different
            // row in the new list.
            Button({ daftar = TransaksiDao.piutangTerbuka(cari.trim()); selected = -1 }) {
                ComposableSingletonsPenerimaanPiutangScreen.smallSearchIcon()
                Text("Cari")
            }
        }
        Tabel(
            listOf("No Faktur", "Pelanggan", "Tanggal", "Sisa"),
            daftar.map { listOf(it.noFaktur, it.pelanggan, it.tanggal, rupiah(it.sisa)) },
            Modifier.weight(1f),
            selected,
            { selected = it },
        )
        FormRow {
            Field("Jumlah Bayar", jumlah) { jumlah = it }
            Button({
                // getOrNull turns -1, or an index past the end of the list, into null, which the
                // first check reports.
                val piutang = daftar.getOrNull(selected)
                val bayar = jumlah.toDoubleOrNull()
                message = when {
                    piutang == null -> "Pilih piutang yang dibayar"
                    bayar == null || bayar <= 0 -> "Jumlah harus angka lebih dari 0"
                    // With a sisa of 150000, a payment of 200000 is refused and 150000 is
                    // accepted.
                    bayar > piutang.sisa -> "Jumlah melebihi sisa piutang ${rupiah(piutang.sisa)}"
                    else -> "Pembayaran ${TransaksiDao.bayarPiutang(piutang, bayar)} untuk ${piutang.noFaktur} tersimpan".also {
                        daftar = TransaksiDao.piutangTerbuka(cari.trim())
                        // The paid row is selected again while it is still open; a paid-off row is
                        // gone, which gives -1.
                        selected = daftar.indexOfFirst { it.noFaktur == piutang.noFaktur }
                        jumlah = ""
                    }
                }
            }) { Text("Simpan") }
        }
        Text(message)
    }
}
