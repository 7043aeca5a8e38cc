package app.square.coroutines

import com.star.cosmo.square.data.AddAttentionParam
import kotlinx.coroutines.flow.flow

fun addAttention(repository: SquareRepository, params: AddAttentionParam) = flow {
    // Cold flow: the API call runs only when collected, once per collector.
    emit(repository.api.addAttention(params))
}
