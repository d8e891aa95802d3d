/*
 * Renders each AodCastCrewModel as a section row with a title, two divider lines, an optional
 * show-more button and a nested RecyclerView of the row's contents. The listener must be stored by
 * bindDetails before any row holder is built, because onCreateViewHolder casts it to
 * CastCrewClickListener. Show-more taps and nested content taps both report back through that
 * listener, and every nested list uses the one pool held here.
 */
package app.aod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.google.android.material.button.MaterialButton
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodCastCrewModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType

class CastCrewAdapter(context:Context) : GenericRecyclerViewAdapter<AodCastCrewModel, BaseViewHolder<AodCastCrewModel>>(context) {

    /**
     * Set only by bindDetails. Reading it earlier throws because it is lateinit, and it must
     * implement CastCrewClickListener or the cast in onCreateViewHolder fails.
     */
    lateinit var listener: ItemClickListener

    // shared between the inner lists of all rows
    val recycledViewPool =  RecyclerView.RecycledViewPool()

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AodCastCrewModel> {
        // Delegates so both creation paths build the same CastCrewViewHolder.
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener=listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CastCrewViewHolder {
        return CastCrewViewHolder(inflate(R.layout.item_view_general_list, parent),listener as CastCrewClickListener)
    }

    inner class CastCrewViewHolder(itemView: View,val listener: CastCrewClickListener):BaseViewHolder<AodCastCrewModel>(itemView){
         var titleView: AppCompatTextView
         var showMoreButton : MaterialButton
         var innerList : RecyclerView
         var redLine : View
         var greyLine: View

        /**
         * A row with no contents hides its title and both lines and blanks the title, but the
         * show-more button still follows item.showMore alone. Both branches set every view because
         * holders are recycled and would otherwise keep the previous row's state.
         */
        override fun bindItem(item: AodCastCrewModel) {
          if(item.contents.isEmpty()){
              redLine.visibility=View.GONE
              greyLine.visibility=View.GONE
              titleView.visibility=View.GONE
              titleView.text=""
          }else{
              redLine.visibility=View.VISIBLE
              greyLine.visibility=View.VISIBLE
              titleView.visibility=View.VISIBLE
              titleView.text= item.title
          }
            showMoreButton.visibility= if(item.showMore) View.VISIBLE else View.GONE
            // Re-set on every bind so a recycled holder reports the current row's id and title.
            showMoreButton.setOnClickListener { listener.onShowMoreClick(item.id, ListViewType.CAST_CREW_LIST,item.title) }

            // Both landscape kinds get a two-column grid, editorial feature gets a two-column
            // vertical staggered grid, and everything else gets a single horizontal row.
            if(item.viewType==ViewType.CIRCULAR_LANDSCAPE||item.viewType==ViewType.LANDSCAPE){
                innerList.layoutManager = GridLayoutManager(itemView.context,2)
            }
            else if(item.viewType==ViewType.EDITORIAL_FEATURE){
                val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
                // GAP_HANDLING_NONE stops the staggered layout from moving items to close gaps
                // between uneven columns.
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                innerList.layoutManager = layoutManager
            }
            else{
                innerList.layoutManager = LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)

            }
            // A fresh inner adapter and layout manager are built on each bind, so nothing from the
            // row this holder showed before carries over.
            val adapter = ContentAdapter2(itemView.context,item.viewType)
            innerList.adapter=adapter
            adapter.addItems(item.contents)
            innerList.setRecycledViewPool(recycledViewPool)
            // Forwards only the content id of inner clicks to this row's CastCrewClickListener.
            adapter.listener = object :ContentAdapter2.ContentClickListener{
                override fun onContentClick(id: String) {
                    listener.onContentClick(id)
                }

            }

        }

        init {
             titleView = itemView.findViewById(R.id.title_list)
             showMoreButton = itemView.findViewById(R.id.show_more_list)
             innerList = itemView.findViewById(R.id.inner_list)
            redLine  = itemView.findViewById(R.id.red_line)
            greyLine  = itemView.findViewById(R.id.grey_line)

        }
    }
    /**
     * Extends ItemClickListener so it can pass through bindDetails and be cast back in
     * onCreateViewHolder.
     */
    interface CastCrewClickListener:ItemClickListener{
        fun onContentClick(id : String)
        fun onShowMoreClick(id : String, listViewType: ListViewType,title:String)
    }
}
