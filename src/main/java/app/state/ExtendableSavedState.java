/*
 * Saved view state that carries, along with the parent's saved state, a map from string keys to
 * Bundles. writeToParcel writes the super state, then the entry count, a keys array and a Bundle
 * array in matching order. The Parcel constructor reads them back in the same order and rebuilds
 * the map by pairing entries at the same index, so both sides must change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.StringUtils;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * Because this is a ClassLoaderCreator, a caller can supply a class loader; the plain overload
     * passes null instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // The map is presized to the stored count. A count of zero gives empty arrays and an empty
        // map.
        SimpleArrayMap<String, Bundle> states = new SimpleArrayMap<>(readInt);
        this.states = states;
        String[] keys = new String[readInt];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[readInt];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // keys[i] is paired with bundles[i]. If a key appears twice, the later put overwrites the
        // earlier one, so the map ends up smaller than the count.
        for (int i = 0; i < readInt; i++) {
            states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        // Each Bundle is written with flags 0, regardless of the flags passed to this method.
        parcel.writeTypedArray(bundles, 0);
    }

    @Override
    public String toString() {
        StringBuilder v = StringUtils.builderOf("ExtendableSavedState{");
        // The identity hash is written in hex, so an identity hash of 255 prints as ff.
        v.append(Integer.toHexString(System.identityHashCode(this)));
        v.append(" states=");
        v.append(this.states);
        v.append("}");
        return v.toString();
    }
}
