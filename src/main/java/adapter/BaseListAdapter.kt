package adapter

import android.content.Context
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter

// Written from its callers (the profile's list adapters): a GenericRecyclerViewAdapter whose rows share one holder base.
abstract class BaseListAdapter<T>(context: Context) : GenericRecyclerViewAdapter<T, BaseViewHolder<T>>(context)
