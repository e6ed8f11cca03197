/*
 * Gives every product a null content type, so all tiles count as one type.
 */
package snr.keikopos.feature.transaksi.resto

import snr.keikopos.models.v_BarangModel

internal object RestoOrderBarangNullContentType : Function1<v_BarangModel, Void?> {
    override fun invoke(it: v_BarangModel): Void? {
        return null
    }
}
