package tv.renlera.replay.models

/**
 * The ad settings read from the KEY_AD_SET setting (JSON) and handed to each ad slot when it loads.
 */
class AdSetModel
