/*
 * Data classes for the decoration store, item bag, merge, break, box and gift bag answers. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor. A parser
 * that uses it leaves absent keys at zero, empty strings, empty lists or, for the nullable fields,
 * null. The snake_case fields carry no SerializedName, so their names must match the server's keys
 * as written.
 */
package com.star.cosmo.mine.bean

/*
 * Answers of the decoration, backpack and box endpoints of UserApi, with the fields the decoration
 * screens read.
 */

/** A goods item of the decoration store (v1/goods/index); days -1 is permanent. */
data class DecorationItem(
    val id: Int = 0,
    val goodsImage: String = "",
    val goodsIcon: String = "",
    val goodsName: String = "",
    val price: Long = 0,
    val days: Int = 0,
    val goodsType: Int = 0,
    val animationPath: String = ""
)

/** The box item bag (/v1/item/itemBag). */
data class BoxItemBean(val item_list: List<Item> = emptyList()) {
    /** An item (a fragment) and, when it merges, what exchange_number of it make. */
    data class Item(
        val item_id: Int = 0,
        val item_img: String = "",
        val item_name: String = "",
        val item_num: Int = 0,
        val item_price: Int = 0,
        val item_merge_cfg: ItemMergeCfg? = null
    ) {
        /**
         * exchange_price is nullable, unlike the other prices here, so a missing value stays null
         * rather than 0.
         */
        data class ItemMergeCfg(
            val exchange_img: String = "",
            val exchange_name: String = "",
            val exchange_price: Int? = null,
            val exchange_number: Int = 0
        )
    }
}

/** The result of merging items (/v1/item/itemMerge). */
data class ComposesBean(val exchange_list: List<Exchange> = emptyList()) {
    data class Exchange(
        val exchange_img: String = "",
        val exchange_name: String = "",
        val exchange_num: Int = 0,
        val exchange_price: Int = 0
    )
}

/** The result of breaking an item (/v1/item/itemBreak): the gifts it gave. */
data class DecomposesBean(val gift_list: List<Gift> = emptyList()) {
    data class Gift(
        val id: Int = 0,
        val gift_name: String = "",
        val gift_img: String = "",
        val gift_price: Int = 0,
        val num: Int = 0
    )
}

/** The box configurations of a category (/v1/box/getBoxConfigsByCategory). */
data class ConfigsByCategoryBean(val box_configs: List<BoxConfig> = emptyList()) {
    /**
     * Serializable, so a whole BoxConfig can be put into an Intent or Bundle.
     */
    data class BoxConfig(
        val id: Int = 0,
        val configId: Int = 0,
        val background: String = "",
        val name: String = "",
        val price: Int = 0
    ) : java.io.Serializable
}

/** The gift bag (v1/gift/bag). */
data class GiftListBean(val gift: List<Gift> = emptyList()) {
    /** A gift of the bag; pivot.number is how many the user holds; type 1 is a stamp. */
    data class Gift(
        val id: Int = 0,
        val type: Int = 0,
        val name: String = "",
        val gift_name: String = "",
        val gift_img: String = "",
        val gift_price: Int = 0,
        val pivot: Pivot? = null
    )

    /**
     * Gift.pivot defaults to null, so reading number needs a null check on pivot first.
     */
    data class Pivot(val number: Int = 0)
}

/** The result of a box draw (v1/box/raffle): the gifts won and the diamonds left. */
data class RaffleBean(val gift_list: List<Gift> = emptyList(), val diamond: Long = 0) {
    /**
     * This class has the same fields as DecomposesBean.Gift but is a separate type, so one cannot
     * be passed where the other is expected.
     */
    data class Gift(
        val id: Int = 0,
        val gift_name: String = "",
        val gift_img: String = "",
        val gift_price: Int = 0,
        val num: Int = 0
    )
}
