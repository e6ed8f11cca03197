/*
 * Keeps three composable lambdas in one object so that each is built once and then reused: a
 * top-bar action row holding a help button, and two search icons.
 */
package snr.keikopos.feature.transaksi.penerimaan_piutang

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import snr.keikopos.feature.help.HelpButton

internal object ComposableSingletonsPenerimaanPiutangScreen {
    // Top bar actions: help button for this screen
    internal val topBarActions: @Composable RowScope.() -> Unit = {
        HelpButton("Penerimaan Piutang")
    }

    /**
     * The null content description leaves the icon with no accessibility label, and the 18 dp size
     * sets it apart from searchIcon, which keeps the default size.
     */
    internal val smallSearchIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            null,
            Modifier.size(18.dp),
        )
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            null,
        )
    }
}
