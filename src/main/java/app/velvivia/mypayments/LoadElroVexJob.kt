/*
 * Starts the ElroVex load and passes each of its results to an ElroVexCollector until the flow
 * ends.
 */
package app.velvivia.mypayments

import androidx.lifecycle.asFlow

class LoadElroVexJob(private val viewModel: MyPaymentsViewModel) {

    suspend fun run() {
        val collector = ElroVexCollector(viewModel)
        viewModel.dorteDorRepository.getElroVex().asFlow().collect(collector)
    }
}
