package snr.keikopos.feature.transaksi

import androidx.compose.runtime.*
import snr.keikopos.db.dao.*
import snr.keikopos.models.TransaksiItem

/** A purchase or a return of [jenis]: party and lines; saving moves stok by [arahStok] x qty. */
open class TransaksiViewModel(private val jenis: String, private val arahStok: Int, val pihakLabel: String) {
    var pihak by mutableStateOf("")
    val items = mutableStateListOf<TransaksiItem>()
    val total get() = items.sumOf { it.qty * it.harga }

    /** Adds a line of a known kode, positive qty and numeric harga; else returns why not. */
    fun addItem(kode: String, qty: String, harga: String): String? {
        val barang = BarangDao.find(kode.trim()) ?: return "Kode barang '$kode' tidak dikenal"
        val jumlah = qty.toIntOrNull()?.takeIf { it > 0 } ?: return "Qty harus bilangan bulat positif"
        items += TransaksiItem(barang.kode, barang.nama.orEmpty(), jumlah, harga.toDoubleOrNull() ?: return "Harga harus angka")
        return null
    }

    fun deleteItem(index: Int) {
        items.removeAt(index)
    }

    fun setBatch(index: Int, batch: String) {
        items[index] = items[index].copy(batch = batch.ifBlank { null })
    }

    /** Saves the transaction and clears the form; returns the message to show. */
    fun save(): String {
        if (pihak.isBlank()) return "$pihakLabel harus diisi"
        if (items.isEmpty()) return "Belum ada item"
        val nomor = TransaksiDao.simpan(jenis, pihak.trim(), total, items.toList(), arahStok)
        pihak = ""
        items.clear()
        return "Tersimpan dengan nomor $nomor"
    }
}
