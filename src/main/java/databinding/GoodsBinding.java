/*
 * Inflates the goods grid through GoodsListBinding.inflate and hands that binding to the
 * superclass constructor; this type declares no views of its own.
 */
package databinding;

import android.view.LayoutInflater;

import app.databinding.GoodsListBinding;

/** The goods grid binding (mine_fragment_goods_list) as the backpack's decoration pages name it. */
public final class GoodsBinding extends GoodsListBinding {
    private GoodsBinding(GoodsListBinding of) {
        super(of);
    }

    public static GoodsBinding inflate(LayoutInflater inflater) {
        return new GoodsBinding(GoodsListBinding.inflate(inflater));
    }
}
