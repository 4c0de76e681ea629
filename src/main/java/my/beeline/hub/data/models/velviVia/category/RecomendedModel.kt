package my.beeline.hub.data.models.velviVia.category

import java.util.ArrayList

import my.beeline.hub.data.models.velviVia.service.Service

/**
 * Данная модель хранит в себе список рекомендованных сервисов
 */
class RecomendedModel(
    val services: ArrayList<Service>
) : BaseCategoryModel()
