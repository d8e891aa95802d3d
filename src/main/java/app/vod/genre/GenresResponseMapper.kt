/*
 * Function object wrapping toGenresResponse, so it can be passed directly to Result.map.
 */
package app.vod.genre

import com.cylara.vod.data.entity.GenresResponse
import com.cylara.vod.data.entity.GenresResponseDto
import com.cylara.vod.data.entity.toGenresResponse

object GenresResponseMapper : (GenresResponseDto) -> GenresResponse{
    override fun invoke(it: GenresResponseDto): GenresResponse {
        return it.toGenresResponse()
    }
}
