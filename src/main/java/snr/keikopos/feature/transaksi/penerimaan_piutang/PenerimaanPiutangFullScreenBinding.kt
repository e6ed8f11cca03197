/*
 * Wraps PenerimaanPiutangScreen as a Voyager screen inside a scaling box and a gradient
 * background, and back pops this screen off the navigator.
 */
package snr.keikopos.feature.transaksi.penerimaan_piutang

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import snr.keikopos.global.CommonGradientBackground
import snr.keikopos.global.ResponsiveScaleBox

class PenerimaanPiutangFullScreenBinding : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if no navigator is provided, so this screen must be shown through
        // a Voyager Navigator.
        val navigator =
            LocalNavigator.currentOrThrow
        ResponsiveScaleBox {
            CommonGradientBackground {
                PenerimaanPiutangScreen(
                    onBack = { navigator.pop() },
                )
            }
        }
    }
}
