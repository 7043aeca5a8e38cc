package com.star.cosmo.search.bean

/** One search result of the search screen (the search job gives it its fields). */
class ResultEntity
