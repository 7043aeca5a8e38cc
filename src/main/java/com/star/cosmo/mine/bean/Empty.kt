package com.star.cosmo.mine.bean
// LOCAL ONLY (not committed): the mine helper's Empty, until main has it.
class Empty
