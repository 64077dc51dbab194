package app.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaronex.photoflak.Activity.AlbumActivity;

import app.adapter.AlbumAdapter;

public class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final AlbumAdapter adapter;

    public AlbumSpanSizeLookup(AlbumActivity albumActivity, AlbumAdapter adapter){
        super();
        this.adapter = adapter;
    }

    /**
     * A position where adapter.getItemViewType gives 1 (an ad row) takes 2 spans. All others take 1.
     */
    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 1 ? 2 : 1;
    }
}
