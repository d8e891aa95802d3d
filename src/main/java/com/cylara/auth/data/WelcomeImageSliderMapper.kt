/*
 * Wraps each URL string in its own domain model.
 */
package com.cylara.auth.data

import com.cylara.auth.domain.model.ImageIntroUrlModel

internal object WelcomeImageSliderMapper : (List<String>) -> List<ImageIntroUrlModel> {

    override fun invoke(it: List<String>): List<ImageIntroUrlModel> {
        // Order and count are kept, and an empty list stays empty.
        return it.map { ImageIntroUrlModel(it) }
    }

}
