package snr.keikopos.feature.transaksi.returbeli

/**
 * Deletes the line at the index fixed when built.
 */
internal class DeleteItemAction(
    private val viewModel: ReturBeliViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = viewModel.deleteItem(index)
}
