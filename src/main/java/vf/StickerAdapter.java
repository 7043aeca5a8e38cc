/*
 * RecyclerView adapter of the sticker panel over a list the caller creates and passes in. Each
 * bind sets the name and its colour, queues a Coil load of the sticker URL into the image view,
 * and sets a click listener that passes that sticker to onClick. The list is held as passed, not
 * copied, so the caller's later changes show only once the adapter is notified.
 */
package vf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.bean.Stickers;

import java.util.ArrayList;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.functions.Function1;
import top.hbsfes.tali.R;

/** The sticker panel's cells: the sticker's picture over its name; a tap hands the sticker on. */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final Context context;
    public final ArrayList<Stickers.Sticker> items;
    /**
     * A colour resource id, resolved through ContextCompat on every bind, not a colour value.
     */
    public final int textColor;
    public final Function1<Stickers.Sticker, ?> onClick;

    public StickerAdapter(Context context, ArrayList<Stickers.Sticker> items, int textColor, Function1<Stickers.Sticker, ?> onClick) {
        this.context = context;
        this.items = items;
        this.textColor = textColor;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.common_item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Stickers.Sticker sticker = items.get(position);
        holder.name.setText(sticker.getName());
        holder.name.setTextColor(ContextCompat.getColor(context, textColor));
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(sticker.getUrl()).target(holder.image).build());
        // The listener captures the sticker of this bind, so a reused holder reports the sticker
        // it shows now.
        holder.itemView.setOnClickListener(v -> onClick.invoke(sticker));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The two child views are looked up once when the holder is made, so binds do no tree search.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_sticker);
            name = view.findViewById(R.id.tv_sticker_name);
        }
    }
}
