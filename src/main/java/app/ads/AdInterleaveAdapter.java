/*
 * RecyclerView adapter base that inserts a native ad row after every full group of interval
 * content items, including after the last one. Subclasses supply the content count, view types,
 * holders and binding by content index. getItemCount, getItemViewType and toContentIndex translate
 * between adapter positions and content indexes using the same counting rule. View type 1 is
 * reserved for ad rows, and an interval of 0 turns ads off.
 */
package app.ads;

import static app.ads.AdManager.adConfig;
import static app.ads.AdManager.loadNativeAdFixedHeight;
import static app.ads.AdManager.loadNativeAdWithHeight;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AdInterleaveAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AdHostActivity host;
    /**
     * Content items per ad row; 0 disables ad rows.
     */
    public final int interval;

    public AdInterleaveAdapter(AdHostActivity host, int interval) {
        this.host = host;
        this.interval = interval;
    }

    public abstract int getContentCount();

    /**
     * Must not return 1, which onCreateViewHolder treats as an ad row.
     */
    public abstract int getContentItemViewType(int contentIndex);

    @Override
    public int getItemCount() {
        // Counts one ad for each completed group of interval items. With interval 3 and 7 items,
        // groups end after items 3 and 6, giving 2 ads and 9 rows; with 6 items the final check
        // adds the trailing ad, giving 8.
        int count = 0;
        int index = 0;

        int totalCount = getContentCount();

        if (interval == 0)
            return totalCount;

        for (int i = 0; i < totalCount; i++) {
            if (index == interval) {
                count++;
                index = 0;
            }
            index++;
        }

        if (index == interval)
            count++;

        return totalCount + count;
    }

    @Override
    public int getItemViewType(int position) {
        if (interval == 0)
            return getContentItemViewType(position);

        // Rebuilds the ad positions on each call: each ad sits after the items before it plus the
        // ads already placed. With interval 3 and 7 items the ads fall at positions 3 and 7.
        List<Integer> positions = new ArrayList<>();
        int index = 0;

        for (int i = 0; i < getContentCount(); i++) {
            if (index == interval) {
                index = 0;
                positions.add(positions.size() + i);
            }
            index++;
        }

        // A trailing ad after a final full group goes at the very end.
        if (index == interval)
            positions.add(positions.size() + getContentCount());

        if (positions.contains(position))
            return 1;

        return getContentItemViewType(toContentIndex(position));
    }

    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The ad is loaded when the holder is created, not when bound, so a recycled ad holder
            // keeps its ad and onBindViewHolder skips it.
            RecyclerView.ViewHolder holder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_item_native_container, parent, false));

            CardView container = ((NativeAdViewHolder) holder).container;
            if (adConfig.forcedNative == 1) {
                loadNativeAdFixedHeight(host, container);
            } else {
                loadNativeAdWithHeight(host, container);
            }

            return holder;
        }

        return createContentViewHolder(parent, viewType);
    }

    public abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            Log.d("TAG", "onBindViewHolder: " + position + " " + toContentIndex(position) + " " + getItemCount() + " " + getContentCount());
            bindContentViewHolder(holder, toContentIndex(position));
        }
    }

    /**
     * Walks the positions before this one, counting each slot where a group of interval items has
     * just ended as an ad. With interval 3, position 4 passes one ad slot and maps to content 3,
     * and position 8 passes two and maps to 6. Ad positions themselves must not be passed in.
     */
    public final int toContentIndex(int position) {
        if (interval == 0)
            return position;

        int rowCount = 0;
        int index = 0;

        for (int i = 0; i < position; i++) {
            if (index == interval) {
                index = 0;
                rowCount++;
            } else {
                index++;
            }
        }

        return position - rowCount;
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public CardView container;

        public NativeAdViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
