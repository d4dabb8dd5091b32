/*
 * Drives the app without a device. Robolectric builds the chosen activity, and settle alternates
 * idling the paused main looper with real sleeps so that network replies arrive. Each tap label
 * goes first to open dialogs, otherwise to the window's decor view, where the search covers
 * Compose semantics trees and View hierarchies alike. An intent a tap starts becomes the new
 * current activity. SavedDataApp restores the data folder before the app's onCreate, and start
 * copies it back in finally, so state carries over between runs even after a failure.
 */
package august.fizika

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.FormulaServer
import java.io.File
import java.time.Duration

/**
 * Not a test: the app's start command (README). Runs one Activity (the launcher unless -Dactivity= names
 * another, with the -Dextra="key=value;..." extras, whole numbers as Int) with the stand-in server running
 * (-Dserver=off leaves it stopped), taps the texts -Dtap= lists (comma-separated, following any screen a tap opens,
 * an open dialog alone; "#i" taps the i-th clickable item, counted from the end when negative, e.g. the main
 * screen's tabs are #-5..#-1; "=text" types text into the first text field, "=i:text" into the i-th), prints the
 * texts of the last screen and of its own open dialogs and writes a PNG of them under target/screens/. The app's data
 * folder is kept in target/app-data between starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApp.SavedDataApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    class SavedDataApp : MyApplication() {
        override fun onCreate() {
            // Copying happens before super.onCreate, so the app starts with the saved files
            // already in place. On the first run the saved folder does not exist and nothing is
            // copied.
            saved.takeIf { it.exists() }?.copyRecursively(File(applicationInfo.dataDir), overwrite = true)
            super.onCreate()
        }
    }

    @Test
    fun start() {
        // The server is started on the app's server_url resource.
        val server = if (System.getProperty("server") == "off") null
            else FormulaServer().start(RuntimeEnvironment.getApplication().getString(R.string.server_url))
        try {
            // frames run only as the clock moves on, so a screen with an endless animation settles too
            ShadowChoreographer.setPaused(true)
            // An empty -Dactivity= counts as unset.
            val name = System.getProperty("activity")?.takeIf { it.isNotEmpty() } ?: "august.fizika.MainActivity"
            @Suppress("UNCHECKED_CAST")
            val started = Class.forName(name) as Class<out Activity>
            val intent = Intent(RuntimeEnvironment.getApplication(), started)
            // Pieces without '=' are skipped. The limit of 2 keeps any further '=' inside the
            // value, so a=b=c gives key a and value b=c.
            for ((key, value) in System.getProperty("extra").orEmpty().split(';').filter { '=' in it }.map { it.split('=', limit = 2) })
                // toIntOrNull decides the type: n=7 is put in as the Int 7, and n=7x as a String.
                value.toIntOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value)
            // setup takes the activity through create, start and resume and makes it visible.
            var activity: Activity = Robolectric.buildActivity(started, intent).setup().get()
            settle()
            for (label in System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }) {
                println("== tap \"$label\"")
                // Rendering before each tap draws, and so lays out, whatever the last tap changed,
                // so the search sees the current state.
                render(activity)
                // A shown dialog takes the tap alone, and the activity's window is searched only
                // when no dialog is open. A label found nowhere stops the run through check.
                check(dialogs(activity).ifEmpty { listOf(activity.window.decorView) }.any { tap(it, label) }) { "no \"$label\" on the screen" }
                settle()
                shadowOf(activity).nextStartedActivity?.let {
                    // An intent for another app (a web page) is printed; the screen stays.
                    if (it.component == null) return@let println("== opens ${it.action} ${it.dataString}")
                    // The started intent itself is passed in, so the new screen receives its
                    // extras.
                    activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<out Activity>, it).setup().get()
                    settle()
                }
            }
            show(activity)
        } finally {
            server?.stop()
            // This runs in finally, so the data folder is kept even when a tap fails.
            File(RuntimeEnvironment.getApplication().applicationInfo.dataDir).copyRecursively(saved, overwrite = true)
        }
    }

    /** Lets the main looper run what the screen started, network replies included. */
    private fun settle() = repeat(20) {
        // There are twenty rounds of 50 ms on the looper clock plus 50 ms of real time, about one
        // second in all. The real sleep gives background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val bmp = render(activity)
        println("== ${activity.javaClass.name} ${root.width}x${root.height}")
        texts(root).forEach { println("  $it") }
        dialogs(activity).forEach { println("== dialog"); texts(it).forEach { println("  $it") } }
        // The file is named after the activity class, so a later run that ends on the same screen
        // overwrites it.
        val out = File("target/screens/${activity.javaClass.simpleName}.png")
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${out.absolutePath}")
    }

    /** The windows of [activity]'s open dialogs, the newest first; those of a screen under it stay hidden with it. */
    private fun dialogs(activity: Activity): List<View> = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && owner(it.context) == activity }.reversed().map { it.window!!.decorView }

    /**
     * Unwraps ContextWrappers until it reaches an Activity or a plain context, because a dialog's
     * context can wrap its activity.
     */
    private fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    /** Draws the screen, then each open dialog centred over it on a dim; drawing also measures what a tap changed. */
    private fun render(activity: Activity): Bitmap {
        val root = activity.window.decorView
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { bmp ->
            val canvas = Canvas(bmp)
            // Drawing uses the size from the last layout.
            root.draw(canvas)
            // Dialogs are drawn oldest first, because dialogs lists the newest first; the newest
            // ends up on top.
            for (dialog in dialogs(activity).reversed()) {
                // 0x99000000 is black at partial alpha in ARGB. Each dialog dims everything under
                // it, so the dims stack.
                canvas.drawColor(0x99000000.toInt())
                canvas.save()
                // For example, a 1233 px wide screen (411dp at xxhdpi) and a 1000 px dialog give a
                // horizontal offset of 116.5.
                canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
                dialog.draw(canvas)
                canvas.restore()
            }
        }
    }

    private fun tap(v: View, label: String): Boolean {
        // A label starting with = types instead of clicking. =2:abc types abc into the field at
        // index 2, and =12 types 12 into index 0. Any other label goes to press.
        val typed = Regex("=(?:(\\d+):)?(.*)").matchEntire(label) ?: return press(v, label)
        // Gives false when the index is past the last field. A found field runs the setter, which
        // returns Unit, so the result is true.
        return fields(v).getOrNull(typed.groupValues[1].toIntOrNull() ?: 0)?.invoke(typed.groupValues[2]) != null
    }

    private fun press(v: View, label: String): Boolean = when {
        // A hidden view and everything below it are skipped.
        v.visibility != View.VISIBLE -> false
        // #i indexes all clickable semantics nodes in tree order, and negative values count from
        // the end: with 20 nodes, #-5 is index 15. An index out of range gives false.
        v is ViewRootForTest && label.startsWith("#") -> clickables(v.semanticsOwner.unmergedRootSemanticsNode).let { all ->
            val i = label.substring(1).toInt()
            all.getOrNull(if (i < 0) all.size + i else i)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() != null
        }
        // A Compose window is searched through its semantics text, not its Views.
        v is ViewRootForTest -> tap(v.semanticsOwner.unmergedRootSemanticsNode, label)
        // Only an exact text match counts. click then finds what handles the tap.
        v is TextView && v.text.toString() == label -> click(v).let { true }
        // Children are tried in order, and the first match wins.
        v is ViewGroup -> (0 until v.childCount).any { press(v.getChildAt(it), label) }
        else -> false
    }

    /** Clicks the nearest clickable View at or above [v], or, within a row of a list or grid, that row's item click. */
    private fun click(v: View) {
        var view = v
        while (!view.isClickable) {
            val parent = view.parent
            // Inside an AdapterView, the row's position and id go to performItemClick. That fires
            // the list's item listener, which a plain View click would not reach.
            if (parent is AdapterView<*>) parent.getPositionForView(view).let { parent.performItemClick(view, it, parent.getItemIdAtPosition(it)); return }
            // Stops when the parent is not a View, meaning the root was reached; nothing is
            // clicked then.
            view = parent as? View ?: return
        }
        view.performClick()
    }

    /** Setters of the text fields, Compose's and EditTexts, in the order they sit on the screen. */
    private fun fields(v: View): List<(String) -> Unit> = when {
        v.visibility != View.VISIBLE -> emptyList()
        // Each setter runs the node's SetText action, which replaces the field's whole text.
        v is ViewRootForTest -> editables(v.semanticsOwner.unmergedRootSemanticsNode).map { node ->
            { text: String -> node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); Unit }
        }
        v is EditText -> listOf { text: String -> v.setText(text) }
        v is ViewGroup -> (0 until v.childCount).flatMap { fields(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the nearest clickable node at or above the one showing [label]. */
    private fun tap(n: SemanticsNode, label: String): Boolean {
        // Matches either a Text entry or the text inside an editable field, both exactly.
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == label) {
            var node: SemanticsNode? = n
            // Climbs the parents until one has an OnClick action, since text usually sits in a
            // child of the clickable node. With no clickable ancestor, the search goes on into the
            // children.
            while (node != null) {
                node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
                node = node.parent
            }
        }
        return n.children.any { tap(it, label) }
    }

    /**
     * A node comes before its children, so indexes follow a preorder walk of the tree.
     */
    private fun clickables(n: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + n.children.flatMap { clickables(it) }

    private fun editables(n: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null }) + n.children.flatMap { editables(it) }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewRootForTest -> semantics(v.semanticsOwner.unmergedRootSemanticsNode)
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Content descriptions are put in brackets to set them apart from visible text. A node's
     * editable text and description come first, then its Text entries, then its children's texts.
     */
    private fun semantics(n: SemanticsNode): List<String> =
        listOfNotNull(
            n.config.getOrNull(SemanticsProperties.EditableText)?.text,
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "[$it]" },
        ) + (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            n.children.flatMap { semantics(it) }

    companion object {
        /**
         * A relative path, so it resolves against the working directory the test runs in.
         */
        private val saved = File("target/app-data")
    }
}
