package com.star.cosmo.mine.bean

/*
 * Answers of the decoration, backpack and box endpoints of UserApi. The Mine screens only name them in
 * the API; the decoration screens read their fields.
 */

/** A goods item of the decoration store (v1/goods/index). */
open class DecorationItem

/** The box item bag (/v1/item/itemBag). */
open class BoxItemBean {
    open class Item
}

/** The result of merging items (/v1/item/itemMerge). */
open class ComposesBean

/** The result of breaking an item (/v1/item/itemBreak). */
open class DecomposesBean {
    open class Gift
}

/** The box configurations of a category (/v1/box/getBoxConfigsByCategory). */
open class ConfigsByCategoryBean {
    open class BoxConfig
}

/** The gift bag (v1/gift/bag). */
open class GiftListBean {
    open class GiftListBeanItem
    open class Gift
    open class Box
}

/** The result of a box draw (v1/box/raffle). */
open class RaffleBean {
    open class Gift
}
