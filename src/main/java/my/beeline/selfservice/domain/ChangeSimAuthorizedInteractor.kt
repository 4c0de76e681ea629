package my.beeline.selfservice.domain

/**
 * Single shared action string, so every comparison uses the same value.
 */
const val SIM_CHANGE_ACTION = "SIM_CHANGE"
