/*
 * Holds a mutable list of Service items as a BaseCategoryModel subtype.
 */
package my.beeline.hub.data.models.beeline_pay.category

import my.beeline.hub.data.models.beeline_pay.service.Service

class RecomendedModel(val services: ArrayList<Service>): BaseCategoryModel()
