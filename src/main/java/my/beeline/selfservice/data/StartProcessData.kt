/*
 * Pairs a nullable deeplink with a required ServerDrivenDesignDto.
 */
package my.beeline.selfservice.data

import my.beeline.hub.sdd.ServerDrivenDesignDto

class StartProcessData(val deeplink: String?, val sdd: ServerDrivenDesignDto)
