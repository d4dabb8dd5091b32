package vector.xml

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlResourceParser
    var config: Int = 0
    val pathParser = PathParser()

    init {
        this.xmlParser = xmlParser
    }

    // The changing configurations are recorded whether or not the attribute is present.
    fun TypedArray.readFloat(
        name: String,
        index: Int,
        default: Float
    ): Float {
        val result = if (TypedArrayUtils.hasAttribute(xmlParser, name)) getFloat(index, default) else default
        addConfig(changingConfigurations)
        return result
    }

    fun addConfig(newConfig: Int) {
        // Bits are only ever OR-ed in, never cleared, so config holds the union of every set
        // recorded so far.
        config = config or newConfig
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        // Equality and hashCode use only the parser and config; pathParser is left out of both.
        return xmlParser == other.xmlParser && config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
