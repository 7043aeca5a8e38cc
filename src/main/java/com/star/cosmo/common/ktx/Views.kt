/*
 * Binds a user row's badge. A sex other than 1 or 2 gets no symbol and the pink background, and a
 * panel that is not a TextView only gets the colour.
 */
package com.star.cosmo.common.ktx

import android.view.View
import android.widget.TextView

/** The age and gender badge of a user row: the age as text, blue for men (1), pink for women (2). */
fun bindAgeAndGender(panel: View, age: Int, sex: Int) {
    if (panel is TextView) {
        panel.text = (if (sex == 1) "♂ " else if (sex == 2) "♀ " else "") + age
    }
    panel.setBackgroundColor(if (sex == 1) 0xFF4D8DF7.toInt() else 0xFFF76BA9.toInt())
}
