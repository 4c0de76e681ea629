package app.address

// Действие для очистки поиска

class ClearSearchAction(private val viewModel: AddressViewModel) {

    /**
     * Empties the comment field and the address list.
     */
    suspend fun invoke() {
        viewModel.commentInput.value = ""
        viewModel.addressList.value = ArrayList()
    }
}
