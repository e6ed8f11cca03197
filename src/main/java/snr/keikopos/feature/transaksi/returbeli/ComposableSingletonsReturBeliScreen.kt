package snr.keikopos.feature.transaksi.returbeli

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

/**
 * Menyimpan lambda tooltip tanpa capture variabel eksternal yang dipakai
 * tombol aksi baris item di `ReturBeliScreen`.
 */
internal object ComposableSingletonsReturBeliScreen {
  /**
   * Held once at object level, so every item row and every recomposition shares a single tooltip
   * lambda instance.
   */
  val deleteItemTooltip: @Composable TooltipScope.() -> Unit =
    { PlainTooltip { Text("Hapus item (Del)") } }

  val batchTooltip: @Composable TooltipScope.() -> Unit =
    { PlainTooltip { Text("Atur batch (Ctrl+B)") } }

}
