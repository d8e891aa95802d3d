/*
 * Wraps a single image URL string as a BaseModel, passing 0 to the base constructor.
 */
package com.cylara.auth.domain.model

import base.BaseModel

data class ImageIntroUrlModel(val url: String): BaseModel(0)
