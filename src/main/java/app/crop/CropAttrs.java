/*
 * Holds a single constant array of nineteen consecutive integer ids, each one greater than the
 * last, so every index maps to exactly one attribute.
 */
package app.crop;

public final class CropAttrs {
    // Attribute ids of the crop view's styleable
    public static final int[] attrIds = new int[]{2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397};
}
