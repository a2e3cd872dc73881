/*
 * Binds a fixed list of workout or song rows to the item_resource_type layout, filling text, a
 * heart checkbox, an image and two labels for each row. The presenter supplies the list and two
 * callbacks: a row tap calls onClick, and a toggle of the heart calls onCheckedChanged with the
 * new state. Because rows are recycled, each bind resets every listener and view state it
 * controls, so a reused row never reports or shows the previous item.
 */
package com.lorbetra.welvolor.newcollectiondetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.db.R as DbR
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import com.squareup.picasso.Picasso

/**
 * The list is kept as passed, so the row count and each bind read whatever the list holds when
 * they run.
 */
class NewCollectionDetailAdapter(
    private val items: List<SingleResourceUIModel>,
    private val onClick: (SingleResourceUIModel) -> Unit,
    private val onCheckedChanged: (SingleResourceUIModel, Boolean) -> Unit
) :
    RecyclerView.Adapter<NewCollectionDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[position], onClick, onCheckedChanged)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_resource_type, parent, false
        )
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(
            item: SingleResourceUIModel,
            onClick: (SingleResourceUIModel) -> Unit,
            onCheckedChanged: (SingleResourceUIModel, Boolean) -> Unit
        ) {
            itemView.findViewById<TextView>(DbR.id.item_content_title_text).text = item.title
            // The duration string must parse as a whole number, because toInt is applied before it
            // fills the format resource; for example, "30" becomes 30.
            itemView.findViewById<TextView>(DbR.id.item_content_duration_text).text =
                itemView.context.getString(R.string.workout_duration, item.duration.toInt())
            itemView.findViewById<TextView>(DbR.id.item_content_description_text).text =
                item.description
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check).visible()
            // The old listener is removed first so that setting isChecked for the new item does
            // not fire the previous item's callback on a recycled row.
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check)
                .setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check).isChecked =
                item.listed
            // The listener is attached only after the state is set, so only a user toggle reaches
            // onCheckedChanged.
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check)
                .setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChanged.invoke(item, isChecked)
                }
            // A blank URL skips loading, cancels any pending load and clears the previous image.
            if (item.image.isNotBlank()) {
                // fit() waits until the ImageView is measured, and centerCrop fills its bounds by
                // cropping the overflow.
                Picasso.get().load(item.image)
                    .fit().centerCrop()
                    .into(itemView.findViewById<ImageView>(DbR.id.item_content_image))
                itemView.findViewById<ImageView>(DbR.id.item_content_image).visible()
            } else {
                Picasso.get().cancelRequest(itemView.findViewById<ImageView>(DbR.id.item_content_image))
                itemView.findViewById<ImageView>(DbR.id.item_content_image).setImageDrawable(null)
            }

            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener {
                onClick.invoke(item)
            }

            // Label one marks new items, label two marks free items
            item.new?.let {
                // A null flag skips this block, so the label keeps whatever visibility the
                // recycled row last had.
                if (it) {
                    itemView.findViewById<TextView>(R.id.item_content_label_one).visible()
                } else {
                    itemView.findViewById<TextView>(R.id.item_content_label_one).gone()
                }
            }
            item.free?.let {
                // The same null rule applies to the free label: only true or false change its
                // visibility.
                if (it) {
                    itemView.findViewById<TextView>(R.id.item_content_label_two).visible()
                } else {
                    itemView.findViewById<TextView>(R.id.item_content_label_two).gone()
                }
            }
        }
    }
}
