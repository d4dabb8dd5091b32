/*
 * Draws everything on one Graphics2D in a fixed order: the filled rounded square first, then the
 * word's outline erased from it. The word is laid out twice, at 100 points to measure it and again
 * at the size that fits, and is centred from the second measurement.
 */
import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Writes a placeholder image for a button whose only content is an image: one solid rounded square with a word cut
 * out of it (transparent), so that the word still shows when the app tints the image.
 *
 * Usage: java tools/PlaceholderWord.java OUT.png WORD '#RRGGBB' [SIZE]
 * The word is set in DejaVu Sans Condensed Bold (/usr/share/fonts/truetype/dejavu), as large as the square allows.
 */
public class PlaceholderWord {
    public static void main(String[] args) throws Exception {
        int size = args.length > 3 ? Integer.parseInt(args[3]) : 96;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        var g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(java.awt.Color.decode(args[2]));
        // The corner arcs are a quarter of the side: 24 pixels at the default 96.
        g.fill(new RoundRectangle2D.Float(0, 0, size, size, size / 4f, size / 4f));
        Font font = Font.createFont(Font.TRUETYPE_FONT,
            new File("/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf"));
        GlyphVector word = font.deriveFont(100f).createGlyphVector(g.getFontRenderContext(), args[1]);
        Rectangle2D b = word.getVisualBounds();
        // The word may take 88% of the width and 60% of the height, whichever limits first: a 200
        // × 70 word at 100 points in a 96 square gives min(0.422, 0.823), so 42.2 points.
        float scale = (float) Math.min(size * 0.88 / b.getWidth(), size * 0.6 / b.getHeight());
        word = font.deriveFont(100f * scale).createGlyphVector(g.getFontRenderContext(), args[1]);
        b = word.getVisualBounds();
        g.setComposite(AlphaComposite.Clear);
        // Subtracting the bounds' x and y centres the visible glyph box rather than the baseline
        // origin; without it the word would sit shifted by its bearing and ascent.
        g.fill(word.getOutline((float) ((size - b.getWidth()) / 2 - b.getX()), (float) ((size - b.getHeight()) / 2 - b.getY())));
        ImageIO.write(img, "png", new File(args[0]));
    }
}
