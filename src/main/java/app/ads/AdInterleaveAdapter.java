package app.ads;

import static app.ads.AdsManager.adConfig;
import static app.ads.AdsManager.loadNativeAdFixedHeight;
import static app.ads.AdsManager.loadNativeAdWithHeight;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AdInterleaveAdapter<T> extends RecyclerView.e_2<RecyclerView.b0_2> {

    public final AdHostActivity host;
    public final int interval;

    public AdInterleaveAdapter(AdHostActivity host, int interval) {
        this.host = host;
        this.interval = interval;
    }

    public abstract int getContentCount();

    public abstract int getContentItemViewType(int contentIndex);

    @Override
    public int a() {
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
    public int c(int position) {
        if (interval == 0)
            return getContentItemViewType(position);

        List<Integer> positions = new ArrayList<>();
        int index = 0;

        for (int i = 0; i < getContentCount(); i++) {
            if (index == interval) {
                index = 0;
                positions.add(positions.size() + i);
            }
            index++;
        }

        if (index == interval)
            positions.add(positions.size() + getContentCount());

        if (positions.contains(position))
            return 1;

        return getContentItemViewType(toContentIndex(position));
    }

    public abstract RecyclerView.b0_2 createContentViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.b0_2 e(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            RecyclerView.b0_2 holder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext())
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

    public abstract void bindContentViewHolder(RecyclerView.b0_2 holder, int position);

    @Override
    public void d(RecyclerView.b0_2 holder, int position) {
        if (c(position) != 1) {
            Log.d("TAG", "onBindViewHolder: " + position + " " + toContentIndex(position) + " " + a() + " " + getContentCount());
            bindContentViewHolder(holder, toContentIndex(position));
        }
    }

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

    public static class NativeAdViewHolder extends RecyclerView.b0_2 {
        public CardView container;

        public NativeAdViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
