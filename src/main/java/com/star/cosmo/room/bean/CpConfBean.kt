/*
 * The items declare no fields, so only how many configs came back can be read from them.
 */
package com.star.cosmo.room.bean

/** The CP relation configs of a room endpoint's answer, one item a config (CpConfDialog lists them). */
class CpConfBean : ArrayList<CpConfBean.CpConfBeanItem>() {
    class CpConfBeanItem
}
