package app.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaronex.photoflak.Activity.AlbumListActivity;

import app.adapter.AlbumImageAdapter;

public class AlbumListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final AlbumImageAdapter adapter;

    public AlbumListSpanSizeLookup(AlbumListActivity albumListActivity, AlbumImageAdapter adapter){
        super();
        this.adapter = adapter;
    }

    /**
     * A position where adapter.getItemViewType gives 1 (an ad row) takes 3 spans. All others take 1.
     */
    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 1 ? 3 : 1;
    }
}
