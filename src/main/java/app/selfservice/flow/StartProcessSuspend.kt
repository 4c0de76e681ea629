/*
 * Starts the process under the normalized number with a StartProcessCSA request.
 */
package app.selfservice.flow

import my.beeline.selfservice.entity.StartProcessCSA

internal suspend fun ASimManagerInteractor.startProcessSuspend() = api.startProcess(
    getPhoneNumber(),
    StartProcessCSA(
        null,
        csaDataDao.getByIdSuspend(0).deliveryType,
        service.getToken(),
        resourceService.getDeviceId(),
        "ANDROID"
    )
)
