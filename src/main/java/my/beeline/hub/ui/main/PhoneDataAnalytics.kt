package my.beeline.hub.ui.main

/**
 * The phone data analytics that interactorModule registers as a single; no screen of the tree
 * injects it yet, so it holds no members.
 */
class PhoneDataAnalytics
