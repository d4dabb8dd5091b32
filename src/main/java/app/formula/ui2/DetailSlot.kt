/*
 * Picks one of six renderings by kind, casting payload to the type that branch expects and passing
 * argument only to kind 1. Kinds 0 to 4 hand off to other composables, and any other kind draws
 * payload as bold 16 sp text in a resource color. A payload of the wrong type for its kind throws
 * a ClassCastException during composition.
 */
package app.formula.ui2

import J.d_2
import L.o_2
import L.t_2
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.formula.ui.FormulaScreen
import app.util.SiTables
import august.fizika.ui.fragment.tables.PristavkiSi.SiTablesActivity

// Несколько слотов в одном классе: [kind] выбирает, что показать, [payload] несёт данные.
class DetailSlot(
	private val payload: Any,
	private val kind: Int,
) {
	@Composable
	operator fun invoke(argument: Any) {
		when (kind) {
			// Reading the state's value here means a change to that state recomposes this slot
			// with the new title.
			0 -> FormulaScreen().TitleText((payload as MutableState<*>).value as String)
			1 -> o_2.b((payload as d_2).c, argument as Color)
			2 -> t_2.a(payload as Drawable)
			3 -> t_2.b((payload as RemoteAction).icon)
			4 -> SiTables(payload as SiTablesActivity)
			else -> {
				val color = colorResource(2131099847)
				val fontSize = 16.sp
				Text(
					text = payload as String,
					color = color,
					fontSize = fontSize,
					fontWeight = FontWeight.Bold,
				)
			}
		}
	}
}
