package navigation

/**
 * The showcase screen's navigator, handed to `app.showcase.ui2.ShowcaseViewModel`; nothing calls a
 * member of it, so it declares none.
 */
interface ShowcaseNavigator
