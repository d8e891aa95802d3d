package app.model

/** A product the store lists (ItemListHandler's items). */
class Item
