package agnostic

import app.remote.SafeRequest
import kotlinx.coroutines.flow.update

/**
 * Обработчик действия загрузки коммерческих предложений (Special Offers).
 */
internal class LoadSpecialOffersAction(
    private val viewModel: SpecialOffersViewModel
) {

    /**
     * Sets loading, requests offers for the profile's phone number, then records either the data
     * or an error flag.
     */
    suspend operator fun invoke() {
        // Устанавливаем начальное состояние загрузки и сбрасываем ошибки
        viewModel.uiState.update {
            // isError is reset here so a retry does not keep showing the previous failure.
            it.copy(
                isLoading = true,
                isError = false
            )
        }

        // Выполняем запрос к источнику данных
        val offersInteractor = viewModel.analytics
        // The request is suspending; state stays in loading until a result arrives.
        val result = offersInteractor.dispatcher.execute(offersInteractor.preferences.phoneNumber)

        // Обрабатываем результат выполнения запроса
        when (result) {
            is SafeRequest.Result2.Success -> {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        // Записываем полученные коммерческие предложения
                        specialOffers = result.data,
                        isError = false
                    )
                }
            }

            is SafeRequest.Result2.Error -> {
                // On failure the previously loaded specialOffers are left unchanged.
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            }
        }
    }
}
