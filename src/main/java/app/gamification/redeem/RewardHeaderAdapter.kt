/*
 * Binds each (points text, RedeemOptions) pair to a header row with one checkable chip per option,
 * the first chip checked. The buy button turns the checked chip's id back into an index and passes
 * that option's points, parsed to Int, to onConvert.
 */
package app.gamification.redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gamification.databinding.ConvertItemBinding
import com.google.android.material.chip.Chip
import redeem.model.RedeemOptions

/**
 * The reward list's header: the user's points and the point-to-credit options; the button reports
 * the chosen option's points.
 */
class RewardHeaderAdapter(
    private val onConvert: (Int) -> Unit
) : ListAdapter<Pair<String, RedeemOptions>, RewardHeaderAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ConvertItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ConvertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (point, options) = getItem(position)
        val binding = holder.binding
        binding.currentPoint.text = point
        binding.body.text = options.description
        /**
         * A recycled holder still has the chips of its last bind, so they are cleared before new
         * ones are added.
         */
        binding.chipGroup.removeAllViews()
        // set before the chips: setting it clears the checked chip
        binding.chipGroup.isSingleSelection = true
        options.list.forEachIndexed { index, option ->
            binding.chipGroup.addView(Chip(binding.root.context).apply {
                // Ids start at 1, so option index i has id i + 1; e.g. the third chip has id 3 and
                // maps back to list[2].
                id = index + 1
                text = option.points
                isCheckable = true
                isChecked = index == 0
            })
        }
        binding.btnBuy.setOnClickListener {
            val checked = binding.chipGroup.checkedChipId
            // With no chip checked the id is -1 and nothing is reported; points that are not an
            // integer throw NumberFormatException.
            if (checked > 0) onConvert(options.list[checked - 1].points.toInt())
        }
    }

    private object Diff : DiffUtil.ItemCallback<Pair<String, RedeemOptions>>() {
        /**
         * Every item counts as the same, so a changed pair rebinds the existing row in place.
         */
        override fun areItemsTheSame(a: Pair<String, RedeemOptions>, b: Pair<String, RedeemOptions>) = true
        override fun areContentsTheSame(a: Pair<String, RedeemOptions>, b: Pair<String, RedeemOptions>) = a == b
    }
}
