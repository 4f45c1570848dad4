package com.tortalix.ghrffwrapper.rffViews.images

import java.util.UUID

/**
 * Image documents of the forms; its companion hands out the ids of new documents.
 */
class BaseCustomImage {
    companion object {
        fun getGuid(): String = UUID.randomUUID().toString()
    }
}
