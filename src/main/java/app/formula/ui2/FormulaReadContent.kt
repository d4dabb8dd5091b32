/*
 * Shows one formula: the id from the intent is looked up through a new view model, and the
 * formula's name, text, variables and description fill a scrolling column under a header tinted by
 * its color pair. A bottom calculator button appears only for formulas whose calculator has a
 * non-empty variables map. Preference values can show a rating dialog in the column. Any kind
 * other than 0 wraps the same content in the app theme.
 */
package app.formula.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.preference.PreferenceManager
import app.billing.ui2.PaywallScreen
import app.formula.ui.FormulaComposables as FormulaScreen
import app.ui2.ActivityHolder
import app.util.ColoredHeader
import august.fizika.R
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.ui.fragment.formuls.FormulaRead
import colors.FormulaColors
import navigation.openCalculator
import navigation.openSubscription
import theme.AppTheme

/** Экран формулы: при [kind] 0 — само содержимое, иначе — оно же внутри темы приложения. */
class FormulaReadContent(
	private val screen: FormulaRead,
	private val kind: Int,
) {

	@Composable
	operator fun invoke() {
		when (kind) {
			0 -> show()
			else -> AppTheme(false, false) {
				FormulaReadContent(screen, 0)()
			}
		}
	}

	@Composable
	private fun show() {
		// № запуска приложения.
		val launch = remember {
			PreferenceManager.getDefaultSharedPreferences(screen)
			mutableStateOf(
				screen.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
					.getInt("launch_count_101124", 0)
			)
		}
		// Defaults to false; the dialog callback below also sets it to true, but only in this
		// remembered state.
		val purchased = remember {
			PreferenceManager.getDefaultSharedPreferences(screen)
			mutableStateOf(
				screen.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
					.getBoolean("hasVisited_101124", false)
			)
		}
		val hasSubscription = screen.viewModel.rememberHasSubscription()
		val id = screen.intent.getStringExtra("formulaId")

		val realmFormulaViewModel = FormulaViewModel(screen)
		// Both !! throw if the intent lacks formulaId or no formula has that id; content is
		// asserted non-null the same way below.
		val formula = realmFormulaViewModel.readFormulaById(id!!)!!
		val name = formula.content!!.formulaName
		val value = formula.content!!.formula
		val varValue = formula.content!!.variables.joinToString("\n")
		val content = formula.content!!.description
		// The pair's first color tints the scrim, header and unlocked button; the second is that
		// button's foreground.
		val back = FormulaColors.colorsOf(formula.color).first
		val fore = FormulaColors.colorsOf(formula.color).second

		ActivityHolder(screen).drawScrim(back, 0.15f)

		Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.surface))) {
			Column(modifier = Modifier) {
				ColoredHeader(name, true, back)

				Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
					FormulaScreen().FormulaTextBlock(value)

					// Example: with the flag false, a count of 2 shows nothing, while 3 shows the
					// dialog until its callback sets the flag and the next recomposition drops it.
					if (!purchased.value) {
						if (launch.value >= 3) {
							PaywallScreen(24).showRatingDialog(remember { { purchased.value = true } })
						}
					}

					FormulaScreen().LabeledValue(
						dotColor = colorResource(R.color.palette9_start),
						label = screen.getString(R.string.variables_label),
						data = varValue,
						modifier = Modifier.padding(bottom = 16.dp),
					)

					FormulaScreen().LabeledValue(
						colorResource(R.color.palette1_start),
						screen.getString(R.string.description_label),
						name,
						content,
						true,
					)

					Box(modifier = Modifier.height(100.dp))
				}
			}

			val calculator = formula.calculator
			if (calculator != null) {
				val variablesMap = calculator.variablesMap
				if (variablesMap != null && variablesMap.length > 0) {
					// Subscribers get the formula's colors and a click, remembered per screen and
					// id, that opens the calculator for this formula.
					if (hasSubscription.value) {
						FormulaScreen().FormulaHeader(
							back,
							fore,
							title = screen.getString(R.string.calculator_button),
							showIcon = false,
							modifier = Modifier
								.align(Alignment.BottomCenter)
								.padding(horizontal = 20.dp)
								.padding(bottom = 16.dp)
								.clickable(onClick = remember(screen, id) { { openCalculator(screen, id) } }),
						)
					} else {
						// Without a subscription the button is gray, shows its icon and opens the
						// subscription screen instead.
						FormulaScreen().FormulaHeader(
							Color.Gray,
							Color.Gray,
							title = screen.getString(R.string.calculator_button),
							showIcon = true,
							modifier = Modifier
								.align(Alignment.BottomCenter)
								.padding(horizontal = 20.dp)
								.padding(bottom = 16.dp)
								.clickable(onClick = remember(screen) { { openSubscription(screen) } }),
						)
					}
				}
			}
		}
	}
}
