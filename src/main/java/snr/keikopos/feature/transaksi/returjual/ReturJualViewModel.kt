package snr.keikopos.feature.transaksi.returjual

import snr.keikopos.feature.transaksi.TransaksiViewModel

/** A customer's return; saving raises each product's stok by its qty. */
class ReturJualViewModel : TransaksiViewModel("RJ", 1, "Customer")
