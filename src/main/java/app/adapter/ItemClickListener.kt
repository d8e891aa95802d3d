package app.adapter

/**
 * Marker of the click listeners handed to a GenericRecyclerViewAdapter; each adapter casts it to its own.
 */
interface ItemClickListener
