/*
 * Builds a 38dp error-tinted delete icon button that calls deleteItem with its fixed index on the
 * given ReturJualViewModel.
 */
package snr.keikopos.feature.transaksi.returjual

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import snr.keikopos.global.CustomIconButton

/**
 * The click lambda is remembered per viewModel and index, so a new one is made only when either of
 * them changes.
 */
@Composable
internal fun DeleteItemButton(viewModel: ReturJualViewModel, index: Int) =
    CustomIconButton(
        icon = Icons.Default.Delete,
        contentDescription = "Hapus item",
        tint = MaterialTheme.colorScheme.error,
        size = 38.dp,
        tooltip = "Hapus item (Del)",
        onClick = remember(viewModel, index) { { viewModel.deleteItem(index) } },
    )
