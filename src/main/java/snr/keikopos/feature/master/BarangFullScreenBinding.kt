/*
 * Turns BarangScreen into a Voyager Screen that can be pushed onto a navigator, drawn inside the
 * scaling box and gradient background.
 */
package snr.keikopos.feature.master

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import snr.keikopos.global.CommonGradientBackground
import snr.keikopos.global.ResponsiveScaleBox

class BarangFullScreenBinding : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator encloses this composition, so this
        // screen must be shown through a navigator.
        val navigator = LocalNavigator.currentOrThrow
        ResponsiveScaleBox {
            CommonGradientBackground {
                BarangScreen(onBack = { navigator.pop() })
            }
        }
    }
}
