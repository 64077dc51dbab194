// Stand-in for an image-cropper activity's result (not served): the cropped image's uri and the error.
package b8;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {
    public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };

    public final Uri d;
    public final Exception e;

    public d_2(Uri d, Exception e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(d, flags);
        out.writeSerializable(e);
    }
}
