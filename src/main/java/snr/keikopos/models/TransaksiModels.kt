package snr.keikopos.models

/** A line of a purchase or a return. */
data class TransaksiItem(val kode: String, val nama: String, val qty: Int, val harga: Double, val batch: String? = null)

/** An open receivable with its remaining balance. */
data class PiutangModel(val noFaktur: String, val pelanggan: String, val tanggal: String, val sisa: Double)

data class JurnalModel(val tanggal: String, val akun: String, val keterangan: String, val debet: Double, val kredit: Double)
