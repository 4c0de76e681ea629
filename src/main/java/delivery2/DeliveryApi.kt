package delivery2

import Kl.e_2
import TJ.f_2
import my.beeline.selfservice.entity.Dictionary

interface DeliveryApi {
    @f_2("telco/delivery/regions")
    suspend fun getDeliveryRegions(): e_2<List<Dictionary>>
}
