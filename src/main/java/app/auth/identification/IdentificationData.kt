package app.auth.identification

/**
 * Body of `user/identification/data` (`IdentificationApi.fetchIdentificationData`); nothing in the
 * tree reads its fields yet, so it declares none and Gson skips the JSON's keys.
 */
class IdentificationData
