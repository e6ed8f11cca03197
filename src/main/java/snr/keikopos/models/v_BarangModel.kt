package snr.keikopos.models

/**
 * A product as the screens read it from the v_barang view; gambar is an optional image file path.
 */
data class v_BarangModel(
    val kode: String,
    val nama: String?,
    val jenis: String?,
    val harga: Double?,
    val stok: Int,
    val gambar: String?,
)
