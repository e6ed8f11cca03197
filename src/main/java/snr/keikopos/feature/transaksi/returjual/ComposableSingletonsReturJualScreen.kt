/*
 * Keeps delete and batch tooltip content as shared composable lambdas, each wrapping its text
 * lambda in PlainTooltip.
 */
package snr.keikopos.feature.transaksi.returjual

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

object ComposableSingletonsReturJualScreen {
    /**
     * The text lambda is read only when this lambda runs, after the object has been initialized,
     * so it can be declared below.
     */
    internal val deleteTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = ComposableSingletonsReturJualScreen.deleteTooltipText)
    }

    internal val deleteTooltipText: @Composable () -> Unit = {
        Text("Hapus item (Del)")
    }

    internal val batchTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = ComposableSingletonsReturJualScreen.batchTooltipText)
    }

    internal val batchTooltipText: @Composable () -> Unit = {
        Text("Atur batch (Ctrl+B)")
    }
}
