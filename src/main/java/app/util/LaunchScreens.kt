/*
 * Builds the Compose content of a menu tab with a header, an optional subscription card and a list
 * of three rows. LaunchScreenContent logs one analytics event when it first enters composition and
 * builds the three ScreenItem entries. It reads the subscription state and shows the plan card
 * only while that state is false. It then lays each item out through MenuItemRow. A tap on a row
 * passes that item back up, and only the item's requestCode reaches activity.onClickMenuItem.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import app.billing.BillingViewModel
import app.screens.OtherScreen
import app.screens.ScreenItem
import app.billing.ui.SubscriptionUi
import august.fizika.MainActivity
import august.fizika.R

object LaunchScreens {

    /**
     * Must run inside composition, because colorResource is called while building the item list;
     * the list and its labels are rebuilt on every recomposition.
     */
    @Composable
    fun LaunchScreenContent(
        activity: MainActivity,
        billingViewModel: BillingViewModel
    ) {

        // Logged once when the tab is shown.
        LaunchedEffect(Unit) { Analytics.getInstance().logEvent("LaunchScreen_5") }

        // The request codes 501, 502 and 503 are the only values a click sends to the activity;
        // screenRoute is carried on each item but the click handler here never reads it.
        val menuItems = listOf(
            ScreenItem(
                label = activity.getString(R.string.setting),
                backgroundColor = colorResource(R.color.green_300),
                iconId = R.drawable.ic_settings,
                requestCode = 501,
                screenRoute = OtherScreen.OTHER_SETTING
            ),
            ScreenItem(
                label =  activity.getString(R.string.about) ,
                backgroundColor = colorResource(R.color.blue_300),
                iconId  = R.drawable.ic_bei,
                requestCode = 502,
                screenRoute = OtherScreen.OTHER_ABOUT
            ),
            ScreenItem(
                label = activity.getString(R.string.report),
                backgroundColor = colorResource(R.color.red_300),
                iconId = R.drawable.report,
                requestCode = 503,
                screenRoute = OtherScreen.OTHER_REPORT),
        )
        // Read through a Compose getValue delegate, so a change in the subscription state
        // recomposes this function and adds or removes the plan card.
        val isSubscribed by billingViewModel.subscriptionState()

        Column(
            modifier = Modifier.background(colorResource(R.color.colorPrimary)),
        ) {
            OptionalHeader(activity.getString(R.string.select_category), false)

            // For example, isSubscribed = false places the plan card between the header and the
            // menu, while true leaves the menu directly under the header.
            if(!isSubscribed) {
                SubscriptionUi.professionalPlanCard(activity)
            }

            // Menu
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Items are looked up by index 0 to 2, so the rows keep the list's order; tapping
                // the second row calls onClickMenuItem(502).
                items(menuItems.size) { index ->
                    MenuItemRow(
                        item = menuItems[index],
                        onItemClick = { menuItem ->
                            activity.onClickMenuItem(menuItem.requestCode)
                        }
                    )
                }
            }
        }

    }

    /**
     * Because clickable comes before both padding calls, the tap area also covers the 20dp
     * horizontal and 14dp vertical padding around the row's content.
     */
    @Composable
    fun MenuItemRow(
        item: ScreenItem,
        onItemClick: (ScreenItem) -> Unit
    ) {

            // Menu item row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .padding(horizontal = 20.dp)
                    .padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 22dp icon sits centred in a 40dp rounded square, which leaves 9dp on each
                // side; with a null contentDescription, the label text is the row's only
                // description.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(color = item.backgroundColor, shape = RoundedCornerShape(16.dp)),
                    contentAlignment = Alignment.Center,
                    content = {
                        Image(
                            painter = painterResource(item.iconId),
                            contentDescription = null,
                            modifier = Modifier
                                .size(22.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.icon_tint))
                        )
                    }
                )
                // The label starts 24dp after the icon box: this 16dp gap plus the column's 8dp
                // start padding.
                Spacer(modifier = Modifier.width(16.dp))
                // fillMaxWidth here takes the width left after the box and the spacer, so a long
                // label wraps inside that space.
                Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Center
                ){
                    Text(
                        text = item.label, fontWeight = FontWeight.Bold,color = colorResource(
                            R.color.white),
                        fontSize = 17.sp
                    )
                }

            }


    }


}
