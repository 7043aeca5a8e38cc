/*
 * Two boolean settings stored in the default MMKV, each reachable as a delegate object for Java
 * and as a Kotlin property. One shared instance is handed out by getSettingsStore.
 */
package store

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The two switches of the general settings screen, kept on the device (MMKV).
 */
class SettingsStore {

    @JvmField
    val firstSwitch = MmkvBoolean("setting_first_switch", false)

    @JvmField
    val secondSwitch = MmkvBoolean("setting_second_switch", false)

    var first: Boolean by firstSwitch
    var second: Boolean by secondSwitch

    /** A boolean kept in the default MMKV under key. */
    class MmkvBoolean(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
        /**
         * Falls back to default when MMKV has no instance or no value under key; thisRef and
         * property aren't read, so two delegates with one key share a value.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            MMKV.defaultMMKV()?.decodeBool(key, default) ?: default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            // The write is dropped when the default MMKV is null.
            MMKV.defaultMMKV()?.encode(key, value)
        }
    }

    companion object {
        /** The properties of firstSwitch and secondSwitch, in that order. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> =
            arrayOf(SettingsStore::first as KProperty<Any>, SettingsStore::second as KProperty<Any>)
    }
}

/**
 * Created once when this file's class loads, and every caller gets this same instance.
 */
private val settingsStore = SettingsStore()

fun getSettingsStore(): SettingsStore = settingsStore
