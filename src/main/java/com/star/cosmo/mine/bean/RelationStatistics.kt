package com.star.cosmo.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * Counts shown on the Mine page (v1/relation/static).
 */
data class RelationStatistics(
    @SerializedName(value = "friendCount", alternate = ["friend_count"]) val friends: Int = 0,
    @SerializedName(value = "attentionCount", alternate = ["attention_count"]) val attention: Int = 0,
    @SerializedName(value = "fansCount", alternate = ["fans_count"]) val fans: Int = 0,
    @SerializedName(value = "visitorCount", alternate = ["visitor_count"]) val visitor: Int = 0,
)
