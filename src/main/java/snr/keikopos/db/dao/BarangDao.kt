/*
 * Reads products from the v_barang view and writes them to the barang table. select fixes the
 * column list, and the other queries only append a WHERE or ORDER BY clause to it.
 */
package snr.keikopos.db.dao

import snr.keikopos.db.Database
import snr.keikopos.models.v_BarangModel

object BarangDao {
    private fun select(rest: String, vararg args: Any?) =
        Database.query("SELECT kode, nama, jenis, harga, stok, gambar FROM v_barang $rest", *args) {
            // Columns are read by position 1 to 6, so the SELECT list and this constructor call
            // must change together.
            v_BarangModel(it.getString(1), it.getString(2), it.getString(3), it.getDouble(4), it.getInt(5), it.getString(6))
        }

    fun all() = select("ORDER BY kode")

    fun find(kode: String) = select("WHERE kode = ?", kode).firstOrNull()

    /** Adds a new kode or updates the product that has it; stok is left to the transactions. */
    fun save(barang: v_BarangModel) = Database.update(
        "INSERT INTO barang (kode, nama, jenis, harga, gambar) VALUES (?, ?, ?, ?, ?) ON CONFLICT (kode) DO UPDATE " +
            "SET nama = excluded.nama, jenis = excluded.jenis, harga = excluded.harga, gambar = excluded.gambar",
        barang.kode, barang.nama, barang.jenis, barang.harga, barang.gambar,
    )

    fun delete(kode: String) = Database.update("DELETE FROM barang WHERE kode = ?", kode)
}
