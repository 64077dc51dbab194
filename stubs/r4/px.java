// Stand-in for AdMob's native ad options parcel.
package r4;

public class px {
    public px(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int choicesPlacement, ru videoOptions, boolean customMute, int mediaRatio) {
    }
}
