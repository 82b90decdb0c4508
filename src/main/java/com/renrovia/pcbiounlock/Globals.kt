package com.renrovia.pcbiounlock

import data.Store

/** Process-wide access to the app state once the main screen has attached it. */
object Globals {
    /**
     * Null until attach runs, and readers using !! throw before then.
     */
    var store: Store? = null

    fun attach(store: Store) {
        this.store = store
    }
}
