package app.news.ui

import app.news3.NewsData
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource

// Forwards a click on the news header action button with the header's action link.
internal fun newsActionClickHandler(
  newsData: NewsData,
  onNewsClick: (ClickData) -> Unit
): (ClickData) -> Unit = {
  onNewsClick(
    ClickData(
      newsData.header.actionLink, NavigationSource.ACTION_BUTTON
    )
  )
}
