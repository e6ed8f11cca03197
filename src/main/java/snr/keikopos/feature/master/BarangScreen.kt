/*
 * Edits the product master. Five text fields feed one form list. Simpan validates that list and
 * upserts it through BarangDao, and Hapus deletes by kode. The table reloads from the database
 * after either action.
 */
package snr.keikopos.feature.master

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import snr.keikopos.db.dao.BarangDao
import snr.keikopos.global.*
import snr.keikopos.models.v_BarangModel

/**
 * The product list with a form: Simpan adds a new kode or updates an existing one, Hapus deletes
 * the product whose kode is in the form, and a click on a row puts that product in the form.
 */
@Composable
fun BarangScreen(onBack: () -> Unit) {
    var items by remember { mutableStateOf(BarangDao.all()) }
    // Values are held by position as kode, nama, jenis, harga, gambar; the destructuring and the
    // field labels both rely on this order.
    var form by remember { mutableStateOf(listOf("", "", "", "", "")) }
    var message by remember { mutableStateOf("") }
    val (kode, nama, jenis, harga, gambar) = form
    ScreenScaffold("Master Barang", onBack) {
        FormRow {
            listOf("Kode", "Nama", "Jenis", "Harga", "Gambar (file)").forEachIndexed { i, label ->
                Field(label, form[i], Modifier.weight(1f)) { value -> form = form.toMutableList().also { it[i] = value } }
            }
        }
        FormRow {
            Button({
                val hargaValue = harga.toDoubleOrNull()
                message = when {
                    kode.isBlank() || nama.isBlank() -> "Kode dan nama harus diisi"
                    hargaValue == null -> "Harga harus angka"
                    else -> "Barang $kode disimpan".also {
                        BarangDao.save(v_BarangModel(kode.trim(), nama.trim(), jenis.trim(), hargaValue, 0, gambar.ifBlank { null }))
                    }
                }
                items = BarangDao.all()
            }) { Text("Simpan") }
            OutlinedButton({
                // delete returns the number of rows removed, so 0 means no product had that kode.
                message = if (BarangDao.delete(kode.trim()) > 0) "Barang $kode dihapus" else "Pilih barang yang akan dihapus"
                items = BarangDao.all()
                form = List(5) { "" }
            }) { Text("Hapus") }
        }
        Text(message)
        // The row whose kode equals the form's is highlighted, or none when indexOfFirst gives -1.
        // A click copies that row into the form, showing a missing harga as 0.0.
        Tabel(
            listOf("Kode", "Nama", "Jenis", "Harga", "Stok"),
            items.map { listOf(it.kode, it.nama.orEmpty(), it.jenis.orEmpty(), rupiah(it.harga ?: 0.0), "${it.stok}") },
            Modifier.weight(1f),
            items.indexOfFirst { it.kode == kode },
            { i -> form = items[i].let { listOf(it.kode, it.nama.orEmpty(), it.jenis.orEmpty(), "${it.harga ?: 0.0}", it.gambar.orEmpty()) } },
        )
    }
}
