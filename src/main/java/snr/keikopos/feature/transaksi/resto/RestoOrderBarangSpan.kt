/*
 * Adapts a per-product span lambda to the index-based span callback of a lazy grid, so the number
 * of cells each tile spans comes from its product.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import snr.keikopos.models.v_BarangModel

internal class RestoOrderBarangSpan(private val span: Function2<LazyGridItemSpanScope, v_BarangModel, GridItemSpan>, private val items: List<v_BarangModel>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(lazyGridItemSpanScope, items[index])
    }
}
