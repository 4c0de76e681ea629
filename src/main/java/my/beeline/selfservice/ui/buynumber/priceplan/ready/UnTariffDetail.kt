/*
 * Renders a full-screen tariff detail view for a BlsOffer: a top bar with a back action, a
 * scrolling body and a fixed bottom bar with the price and a connect button. The body shows the
 * offer's name and prices, then one bundle widget per recognised bundle group, an optional
 * superpowers section, the groups not yet shown, and the offer's accordeons. A mutable list of
 * bundle groups is shared across the body: each recognised branch removes the groups it drew, so
 * the "already included" block drawn afterwards only lists what is left. Link taps inside bundles
 * go through the router as web screens, while deeplink, back and connect actions go to the
 * caller's callbacks.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ds.AppButton
import ed0.IconsGroup
import fd0.Accordeon
import fd0.AlreadyInclude
import fd0.BalanceText
import fd0.CallsBundle
import fd0.InternationalChatBundle
import fd0.SuperPowerCard
import hd0.InternetBundle
import hd0.SmsBundle
import localization.LocalizationManager
import theme.AppTheme
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.Icon
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebScreen
import my.beeline.selfservice.ui.theme.BeelineFontFamily
import sr.AppImage
import sr.ArrowButton

@Composable
fun UnTariffDetailScreen(
	offer: BlsOffer,
	bundleGroups: List<BundleGroup>?,
	router: Router,
	localizationManager: LocalizationManager,
	onBack: () -> Unit,
	onDeeplink: (String) -> Unit,
	onConnect: () -> Unit,
) {
	// Groups still shown in the "already included" block; bundles rendered below are removed from it
	val services = remember {
		// Groups whose bundles list is null are dropped at once, so they never reach the leftover
		// block; remember has no keys, so this list is built once and a later bundleGroups
		// argument does not rebuild it.
		bundleGroups?.filter { it.bundles != null }?.toMutableList()
			?: mutableListOf<BundleGroup>()
	}

	Scaffold(
		modifier = Modifier.fillMaxSize(),
		topBar = {
			TopAppBar(
				title = {
					Row(
						modifier = Modifier.fillMaxWidth(),
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(
							text = localizationManager.getString("self_service.buy_number.delivery_content.plan_title"),
							style = TextStyle(
								color = AppTheme.colors.label.primary,
								fontSize = 20.sp,
								fontWeight = FontWeight.Medium,
								fontFamily = BeelineFontFamily,
								letterSpacing = 0.15.sp,
								lineHeight = 24.sp
							)
						)
					}
				},
				navigationIcon = {
					IconButton(onClick = onBack) {
						androidx.compose.material.Icon(
							imageVector = Icons.Filled.ArrowBack,
							contentDescription = null
						)
					}
				},
				backgroundColor = AppTheme.colors.background.primary,
				elevation = 0.dp
			)
		},
		backgroundColor = AppTheme.colors.background.secondary
	) { paddingValues ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(paddingValues)
		) {
			// The weight gives this scrolling column all height left over by the bottom row, so
			// the price and connect button stay pinned below it.
			Column(
				modifier = Modifier
					.weight(1f)
					.verticalScroll(rememberScrollState())
			) {
				// Основная информация о тарифе
				Column(
					modifier = Modifier
						.background(AppTheme.colors.background.primary, RectangleShape)
						.padding(16.dp)
				) {
					Text(
						text = offer.name ?: "",
						style = AppTheme.typography.title
					)
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.padding(vertical = 6.dp)
					) {
						Text(
							text = offer.price?.value?.text ?: "",
							style = TextStyle(
								fontSize = 14.sp,
								fontWeight = FontWeight.Normal,
								letterSpacing = 0.25.sp,
								lineHeight = 20.sp
							)
						)
						// The old price is drawn only when it has text, which also keeps the
						// non-null assertion on the next line from throwing.
						if (!offer.price?.oldValue?.text.isNullOrEmpty()) {
							BalanceText(text = offer.price?.oldValue?.text!!)
						}
					}
				}
				Spacer(modifier = Modifier.height(8.dp))
				// Bundle types are matched in lower case, so "Internet" and "INTERNET" both take
				// the first branch; any other type draws nothing here and stays in services.
				bundleGroups?.forEach { bundleGroup: BundleGroup ->
					when (bundleGroup.bundleType?.lowercase()) {
						"internet" -> {
							val iconsGroup = remember {
								// Searches the whole list, not just this group: the first group
								// with any bundle carrying non-empty icons, which may be a
								// different group from the internet one.
								bundleGroups.firstOrNull { groupData ->
									groupData.bundles?.any { bundles ->
										bundles.icons?.isNotEmpty() == true
									} ?: false
								}
							}
							// Each bundle of that group becomes one Icon holding its iconUrl, or
							// an empty string when the URL is null; a null bundles list gives an
							// empty icons list.
							val shortIcons = iconsGroup?.let { data ->
								data.bundles?.map { bundle ->
									Icon(
										url = bundle.iconUrl ?: ""
									)
								}.let { icons ->
									IconsGroup(
										name = data.name ?: "",
										icons = icons ?: emptyList()
									)
								}
							}
							InternetBundle(
								title = bundleGroup.name ?: "",
								bundles = bundleGroup.bundles,
								onIntent = {
									router.navigateTo(
										WebScreen(it, null)
									)
								},
								onBottomSheetIntent = {},
								shortIcons = shortIcons
							)

							Spacer(modifier = Modifier.height(8.dp))
							// Removals happen during this same composition pass, before
							// AlreadyInclude below reads services, so that order has to stay as it
							// is.
							services.remove(bundleGroup)
							// The group that supplied the short icons is removed too, so it is not
							// listed again among the leftover groups.
							services.remove(iconsGroup)
						}

						"sms" -> {
							SmsBundle(
								title = bundleGroup.name ?: "",
								bundles = bundleGroup.bundles,
								onIntent = {
									router.navigateTo(
										WebScreen(it, null)
									)
								}
							)
							services.remove(bundleGroup)
						}

						"calls" -> {
							CallsBundle(
								title = bundleGroup.name ?: "",
								bundles = bundleGroup.bundles,
								withInternational = bundleGroups.firstOrNull { groupData -> groupData.bundleType?.lowercase() == "international_calls" } != null,
								onIntent = {
									router.navigateTo(
										WebScreen(it, null)
									)
								}
							)
							services.remove(bundleGroup)
						}

						"international_calls" -> {
							InternationalChatBundle(
								bundles = bundleGroup.bundles,
								onIntent = {
									router.navigateTo(
										WebScreen(it, null)
									)
								}
							)

							services.remove(bundleGroup)
						}

						else -> {}
					}
				}
				val superPowerGroup = offer.superPowerGroup
				if (superPowerGroup != null) {
					Spacer(modifier = Modifier.height(8.dp))
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.background(AppTheme.colors.background.primary)
							.padding(
								start = 16.dp,
								top = 16.dp,
								end = 16.dp
							),
						verticalAlignment = Alignment.CenterVertically
					) {
						// Draws the superpowers header: icon, a title that takes the spare width,
						// and an arrow only when a deeplink exists.
						AppImage(
							modifier = Modifier.size(20.dp),
							url = superPowerGroup.iconUrl ?: ""
						)

						Spacer(modifier = Modifier.width(10.dp))
						Text(
							text = superPowerGroup.title ?: "",
							modifier = Modifier.weight(1f),
							style = TextStyle(
								fontSize = 20.sp,
								fontWeight = FontWeight.Medium,
								letterSpacing = 0.15.sp,
								lineHeight = 24.sp
							)
						)
						// Padding on an empty Spacer adds 8 dp on each side, so the gap between
						// title and arrow is 16 dp wide.
						Spacer(modifier = Modifier.padding(8.dp))
						superPowerGroup.deeplink?.let { deeplink ->
							ArrowButton(
								onClick = { onDeeplink(deeplink) }
							)
						}
					}

					Column(
						modifier = Modifier
							.fillMaxWidth()
							.background(AppTheme.colors.background.primary)
							.padding(16.dp)
					) {
						superPowerGroup.superpowers?.forEachIndexed { index, superpower ->
							SuperPowerCard(
								title = superpower.title ?: "",
								icon = superpower.iconUrl ?: "",
								description = superpower.description ?: "",
							)
							// Gaps go only between cards: with three superpowers, indices 0 and 1
							// get a spacer and index 2, the last index, does not.
							if (index != superPowerGroup.superpowers?.lastIndex)
								Spacer(modifier = Modifier.height(8.dp))
						}
					}
				}

				Spacer(modifier = Modifier.height(8.dp))

				// Holds only the groups that no branch above removed, such as unknown bundle types
				// or groups left because their type was not matched.
				if (services.isNotEmpty()) {
					AlreadyInclude(
						title = localizationManager.getString("Tariff.Title.AlreadyInclude"),
						bundles = services
					)
				}

				// Each accordeon gets a no-op click, and the trailing 8 dp gap is added only when
				// at least one was drawn.
				if (!offer.accordeons.isNullOrEmpty()) {
					offer.accordeons?.forEach { accordeon ->
						Accordeon(
							onClick = {},
							item = accordeon
						)
					}
					Spacer(modifier = Modifier.height(8.dp))
				}
			}

			// This row sits outside the scrolling column, so it stays at the bottom and repeats
			// the current price next to the connect action.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.background(AppTheme.colors.background.primary)
					.padding(horizontal = 16.dp, vertical = 12.dp),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = offer.price?.value?.text ?: "",
					modifier = Modifier,
					style = AppTheme.typography.title.copy(color = AppTheme.colors.label.primary)
				)

				AppButton(
					localizationManager.getString("connect"),
					onClick = onConnect,
				)
			}
		}
	}
}
