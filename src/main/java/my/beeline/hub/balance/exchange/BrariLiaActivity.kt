/*
 * Screen that hosts the exchange fragment between internet and calls balances. On create it
 * initialises ExchangeModule and posts a tutorial event if the EXCHANGE story hasn't been watched.
 * It adds each screen the tutorial view model emits as an inner screen and wires the toolbar
 * details button to ExchangeScreen. Last, it adds the fragment with its source balance type set.
 */
package my.beeline.hub.balance.exchange

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.utils.Event
import balance.exchange.BrariLiaFragment
import balance.exchange.ExchangeModule
import gf.d_2
import navigation4.Router
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens3.ExchangeScreen
import my.beeline.hub.ui.tutorial.TutorialViewModel

@d_2
public class BrariLiaActivity : BaseActivity2() {
  private val user: Router by lazy(mode=LazyThreadSafetyMode.SYNCHRONIZED ) {
    get<Router>() }

  private val balanceScreen: ExchangeScreen by lazy(mode=LazyThreadSafetyMode.SYNCHRONIZED ) {
    get<ExchangeScreen>() }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ExchangeModule.init()
    viewModel.apply {
      // postValue hands the event to observers on the main thread later rather than at once.
      if (!storyHelper.isStoryWatched("EXCHANGE")) {
        eventLiveData.postValue(Event(Unit))
      }
    } 
    // Observing with the activity as owner stops updates once the activity is destroyed.
    viewModel.liveData.observe(this@BrariLiaActivity) {
        addInnerScreen(it) } 
    val balanceType = intent.getStringExtra("INTENT_BALANCE_TYPE") 
    showToolbarDetailsButton()
    onDetailsClick {
      balanceScreen.showDetails(this) } 
    // The fragment gets the balance type opposite to the one passed in the intent.
    val exchangeTitle =
        if (balanceType == "internet") "calls" else
        "internet" 
    setToolbarTitle(localizationManager.getString("exchange"))
    // For example, an extra of internet gives source calls, while calls, any other value or a
    // missing extra gives internet. It is set before addFragment so the fragment has it when
    // added.
    brariLiaFragment.source = exchangeTitle 
    addFragment(brariLiaFragment, savedInstanceState)
  }

  private val viewModel: TutorialViewModel by viewModel()

  private val brariLiaFragment: BrariLiaFragment = BrariLiaFragment()
}
