package snr.keikopos.feature.transaksi.returbeli

import snr.keikopos.feature.transaksi.TransaksiViewModel

/** A return to a supplier; saving lowers each product's stok by its qty. */
class ReturBeliViewModel : TransaksiViewModel("RB", -1, "Supplier")
