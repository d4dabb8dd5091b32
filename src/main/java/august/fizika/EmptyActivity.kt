/*
 * Hosts EmptyContent as the only Compose content of a LocaleActivity subclass; it sets up nothing
 * else.
 */
package august.fizika

import android.os.Bundle
import androidx.activity.compose.setContent
import august.fizika.ui.LocaleActivity
import content.EmptyContent

class EmptyActivity : LocaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { EmptyContent() }
    }


}
