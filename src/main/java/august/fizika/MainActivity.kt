/*
 * Hosts the app's tabbed Compose screen and exposes handlers that start other Activities. onCreate
 * counts launches in shared preferences, connects the activity-scoped BillingViewModel, builds
 * three Realm-backed view models and then hands itself to AppContent. MainContent draws the screen
 * for the selected tab and overlays a bottom bar with an optional close button and the TabRow,
 * passing this Activity and the view models into each screen. onDestroy undoes onCreate by
 * disconnecting billing and closing the three Realms, so those view models must not be used after
 * it.
 */
package august.fizika

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import august.fizika.data.calc.CalcViewModel
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.data.terms.TermsViewModel
import august.fizika.ui.LocaleActivity
import analytics.Analytics
import app.billing.BillingViewModel
import app.screens.OtherScreen
import august.fizika.data.terms.TermsRealmModel
import august.fizika.ui.fragment.formuls.FormulsCategorySimple
import august.fizika.ui.fragment.terms.TermsRead
import content.AppContent
import screens.AddedScreen
import screens.CalcScreen
import screens.FormulaScreen
import app.util.LaunchScreens.LaunchScreenContent as LaunchScreen
import app.util.TabRow
import app.util.TermsScreenHelpers.TermsScreen
import app.tabs.TabId
import navigation.openSubscription

class MainActivity : LocaleActivity() {

    /**
     * Assigned in onCreate before setContent, so composables can read them; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var termsViewModel: TermsViewModel
    lateinit var formulaViewModel: FormulaViewModel
    lateinit var calcViewModel: CalcViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val LAUNCH_01112024 = "launch_count_101124"

        val prefs = getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the first launch stores 1.
        val launchCount = prefs.getInt(LAUNCH_01112024, 0)
        // apply writes to disk in the background but updates the in-memory values at once, so the
        // getInt in the log call below already returns the new count.
        prefs.edit().putInt(LAUNCH_01112024, launchCount + 1).apply()


        Log.e("MARKET_LAUNCH_COUNT", "marketLaunchCount = " + prefs.getInt(
            LAUNCH_01112024, 0))


        // This is the first read of the lazy BillingViewModel, made after super.onCreate so the
        // Activity is attached; connect is paired with disconnect in onDestroy.
        getViewModel().connect()
        // These are plain constructor calls with this Activity as context, not a
        // ViewModelProvider, so a recreated Activity gets fresh instances.
        termsViewModel = TermsViewModel(this)
        formulaViewModel = FormulaViewModel(this)
        calcViewModel = CalcViewModel(this)


        // Compose state handed to AppContent; it starts false.
        val isNotGooglePlay = mutableStateOf(false)
        val installSourse = getPackageManager().getInstallerPackageName(
            getPackageName()
        ) == "com.android.vending"
        if (false) {
            isNotGooglePlay.value = true
        }


        // Runs after every lateinit above is set, so content built here can use them.
        setContent { AppContent(this, isNotGooglePlay) }
    }


    /**
     * Takes the selected tab from its caller and reports taps through onTabSelected; it keeps no
     * tab state of its own.
     */
    @Composable
    fun MainContent(selectedTab: TabId, onTabSelected: (TabId) -> Unit) {
        // Its value decides whether the close-button row is drawn.
        val hasSubscription = getViewModel().rememberHasSubscription()

        // Stacks two full-size children in one Box: the tab screen first, then the bottom bar
        // drawn over it.
        Box(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize(), Alignment.Center) {
                // The when is exhaustive over TabId, so a new enum entry won't compile until it
                // gets a screen here.
                when (selectedTab) {
                    TabId.FORMULS -> FormulaScreen(this@MainActivity, getViewModel(), formulaViewModel)
                    TabId.TERMINS -> TermsScreen(this@MainActivity, termsViewModel)
                    TabId.CALC -> CalcScreen(this@MainActivity, getViewModel(), calcViewModel)
                    TabId.LAUNCH -> LaunchScreen(
                        this@MainActivity,
                        getViewModel()
                    )

                    TabId.ADDED -> AddedScreen(this@MainActivity)
                }
            }
            Box(Modifier.fillMaxSize(), Alignment.BottomCenter) {
                // Putting height before fillMaxSize keeps the strip 90dp tall while it fills the
                // width; the gradient fades the screen content into the banner colour behind the
                // bar.
                Box(Modifier
                    .height(90.dp)
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, colorResource(R.color.bannerBGColor)))))
                Column {
                    // Only users without a subscription get this row; the weighted Spacer pushes
                    // the button to the right edge.
                    if(!hasSubscription.value) Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        Spacer(Modifier.weight(1f))
                        Box(Modifier
                            .size(58.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.buttonFirstColor))
                            .clickable {
                                getViewModel().closeBanner()
                            }, contentAlignment = Alignment.Center) {
                            Image(painter = painterResource(R.drawable.cross),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(colorResource(R.color.textSecondColor)))
                        }
                    }
                    // Drawn last in the Column, so it sits at the bottom, below the close row.
                    TabRow(selectedTab, onTabSelected, Modifier
                        .padding(horizontal = 10.dp)
                        .padding(bottom = 10.dp))
                }
            }
        }
    }

    /**
     * viewModels returns a Lazy tied to this Activity's ViewModelStore, so the same
     * BillingViewModel survives configuration changes; it must only be read once the Activity is
     * attached.
     */
    private val viewModelLazy = viewModels<BillingViewModel>()

    fun getViewModel(): BillingViewModel {
        return viewModelLazy.value
    }

    /** A category card of the formulas tab: opens that category's formula list. */
    fun onCategoryClick(index: Int) {
        Analytics.getInstance().logEvent("LaunchScreen_101_From_1")
        // Only the index travels to the next Activity, under the key categoryNumber.
        startActivity(Intent(this, FormulsCategorySimple::class.java).putExtra("categoryNumber", index))
    }

    /** A row of the terms tab: opens the term's page. */
    fun openTerm(terms: TermsRealmModel) {
        // Passes the term's id, not the Realm object, under the key termId.
        startActivity(Intent(this, TermsRead::class.java).putExtra("termId", terms.id))
    }

    /** A row of the menu tab, by its request code: 501 settings, 502 about, 503 report. */
    fun onClickMenuItem(requestCode: Int) {
        // Any other code returns before anything is started.
        val screen = when (requestCode) {
            501 -> OtherScreen.OTHER_SETTING
            502 -> OtherScreen.OTHER_ABOUT
            503 -> OtherScreen.OTHER_REPORT
            else -> return
        }
        // Starts whichever Activity class the chosen OtherScreen entry carries.
        startActivity(Intent(this, screen.targetClass))
    }

    /** The menu's Professional card: opens the paywall. */
    fun handleMissingSubscription() = openSubscription(this)

    override fun onDestroy() {
        super.onDestroy()
        // Ends the billing connection opened in onCreate.
        getViewModel().disconnect()
        // Each onCreate opens new Realms through these view models, so they close with this Activity.
        termsViewModel.realm.close()
        formulaViewModel.getRealm().close()
        calcViewModel.realm.close()
    }

}
