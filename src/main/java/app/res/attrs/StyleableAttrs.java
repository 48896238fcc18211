/*
 * Holds fixed arrays of integer attribute ids, one per named widget group. The arrays are public
 * and their elements can be changed at runtime, so every reader sees any such change.
 */
package app.res.attrs;

public final class StyleableAttrs {
    public static final int[] cropAttrs = {2130969332, 2130969611, 2130969998, 2130970091};
    public static final int[] frameAttrs = {2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000};
    public static final int[] shadowAttrs = {2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120};
    public static final int[] sliderAttrs = {2130969201, 2130969241, 2130969493};
    public static final int[] tabAttrs = {2130968641, 2130969209, 2130969437, 2130969438, 2130969594, 2130969595, 2130969639, 2130969680, 2130969764};

    public static final int[] toolbarAttrs = {2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729};
}
