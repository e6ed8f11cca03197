/*
 * Wraps RestoOrderScreen as a Voyager Screen whose back action runs the supplied onBack when one
 * is given and otherwise pops the current navigator.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Wrapper Voyager [Screen] untuk `RestoOrderScreen`.
 *
 * Bawa [onBack] kustom. Bila null, fallback ke `navigator.pop()`.
 */
class RestoOrderFullScreenBinding(
    private val onBack: (() -> Unit)? = null,
) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Keyed on onBack and navigator, so recompositions reuse the same lambda until either one
        // changes.
        val backAction: () -> Unit = remember(onBack, navigator) {
            { if (onBack != null) onBack.invoke() else navigator.pop() }
        }
        RestoOrderScreen(onBack = backAction)
    }
}
