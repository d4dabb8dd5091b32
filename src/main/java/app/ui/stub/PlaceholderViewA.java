/*
 * Final subclass of PlaceholderBase that adds no members or behaviour of its own.
 */
package app.ui.stub;

import app.ui.base.PlaceholderBase;

public final class PlaceholderViewA extends PlaceholderBase {
}
