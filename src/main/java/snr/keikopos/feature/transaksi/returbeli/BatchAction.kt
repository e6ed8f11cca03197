package snr.keikopos.feature.transaksi.returbeli

/**
 * Hands the index fixed when built to onBatch, which opens that line's batch dialog.
 */
internal class BatchAction(
    private val onBatch: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onBatch(index)
}
