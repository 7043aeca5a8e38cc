package com.star.cosmo.mine.ui
// LOCAL ONLY (not committed): the mine helper's MineFragment, until main has it.
class MineFragment : androidx.fragment.app.Fragment() {
    var changed = 0
    fun onFragmentChanged() { changed++ }
}
