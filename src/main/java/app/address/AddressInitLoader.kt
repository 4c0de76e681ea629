package app.address

import app.money.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AddressInitLoader(private val viewModel: AddressViewModel) {

    /**
     * Loading is set to true before the fetch and set back to false once the result arrives,
     * whether it is a Success or not.
     */
    suspend fun invoke(scope: CoroutineScope) {

        // The compareAndSet retry loop re-reads the state until no concurrent update slipped in
        // between the read and the write.
        do {
            val loading = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(loading, loading.withLoading( true)))

        val citiesResult = scope.async {
            viewModel.dataSource.loadItems()
        }

        when (val result = citiesResult.await()) {
            is Success -> {

                viewModel.items.addAll(result.value)
                do {
                    val current = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(current, current.withLoading(false)))
            }
            else -> {
                do {
                    val current = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(current, current.withLoading(false)))
            }
        }
    }
}
