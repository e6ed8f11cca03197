/*
 * Lets the user run the journal process and shows the resulting journal, reading it again after
 * each run.
 */
package snr.keikopos.feature.akuntansi.jurnal

import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import snr.keikopos.db.dao.TransaksiDao
import snr.keikopos.global.*

/**
 * Journals the transactions not yet journalled and lists the journal with its totals.
 */
@Composable
fun ProsesJurnalScreen(onBack: () -> Unit) {
    var jurnal by remember { mutableStateOf(TransaksiDao.jurnal()) }
    var message by remember { mutableStateOf("") }
    ScreenScaffold("Proses Jurnal", onBack) {
        Button({
            // prosesJurnal returns how many transactions it journalled, so 3 gives "3 transaksi
            // dijurnal"; the list is then reread so the new lines appear.
            message = "${TransaksiDao.prosesJurnal()} transaksi dijurnal"
            jurnal = TransaksiDao.jurnal()
        }) { Text("Proses Jurnal") }
        Text(message)
        Tabel(
            listOf("Tanggal", "Akun", "Keterangan", "Debet", "Kredit"),
            jurnal.map { listOf(it.tanggal, it.akun, it.keterangan, rupiah(it.debet), rupiah(it.kredit)) },
            Modifier.weight(1f),
        )
        // Every journalled transaction adds one debet and one kredit line of the same total, so
        // the two sums are meant to match.
        Text("Total debet: ${rupiah(jurnal.sumOf { it.debet })}   Total kredit: ${rupiah(jurnal.sumOf { it.kredit })}")
    }
}
