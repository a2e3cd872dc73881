/*
 * Renders the popular-collections section inside a list of today-screen sections. The delegate
 * claims positions holding a PopularCollectionsSection, inflates the section layout and hands
 * binding to its view holder. The holder sets the header text and the see-all click, then fills a
 * nested vertical list. The nested adapter turns each collection model into a card with its image,
 * texts, workout count, click callback and new label. dispose holds no cleanup.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.popular_collection_item.view.*
import kotlinx.android.synthetic.main.popular_collection_list_item.view.*

@Deprecated(message = "unification project")
class PopularCollectionsSectionAdapterDelegate : AdapterDelegate<List<TodayScreenSections>>(), Disposable {

    // Only PopularCollectionsSection positions match, and the casts in onBindViewHolder rely on
    // the adapter sending only those positions here.
    override fun isForViewType(items: List<TodayScreenSections>, position: Int): Boolean {
        return items[position] is TodayScreenSections.PopularCollectionsSection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_collection_item, parent, false)
        return PopularCollectionsSectionViewHolder(view)
    }

    // Payloads are ignored, so every bind, partial or not, redoes the whole section.
    override fun onBindViewHolder(items: List<TodayScreenSections>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PopularCollectionsSectionViewHolder).bind(items[position] as TodayScreenSections.PopularCollectionsSection)
    }

    override fun dispose() {
    }

    class PopularCollectionsSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * A recycled holder may arrive still showing an earlier section, so every view and
         * listener is set again here.
         */
        fun bind(section: TodayScreenSections.PopularCollectionsSection) {
            itemView.popular_collections_list_header.text = section.title
            itemView.txt_see_all_collections.setOnClickListener { section.popularCollectionsInteraction.onSeeAllClicked() }
            // A fresh layout manager and adapter on each bind replace any nested list left from
            // the holder's previous section.
            itemView.popular_collections_list_recyclerview.layoutManager = LinearLayoutManager(itemView.context)
            itemView.popular_collections_list_recyclerview.adapter = PopularCollectionsItemsAdapter(section.collections, section.onClick)
        }

        /**
         * The list and callback are fixed at construction with no update method, so new data needs
         * a new adapter, which bind creates.
         */
        class PopularCollectionsItemsAdapter(private val collections: List<PopularCollectionsItemUiModel>,
                                             private val onClick: (PopularCollectionsItemUiModel) -> Unit) : RecyclerView.Adapter<PopularCollectionsItemsAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_collection_list_item, parent, false)
                return ViewHolder(view)
            }

            override fun getItemCount(): Int {
                return collections.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(collections[position], onClick)
            }

            class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
                fun bind(item: PopularCollectionsItemUiModel, onClick: (PopularCollectionsItemUiModel) -> Unit) {
                    // Picasso loads the image asynchronously into the header view, so the text
                    // below is set before the image appears.
                    Picasso.get().load(item.image).into(itemView.popular_collection_item_header)
                    itemView.popular_collection_item_title.text = item.title
                    itemView.popular_collection_item_description.text = item.description
                    // workoutsCount is converted to Int and passed as the format argument of
                    // amount_workouts.
                    itemView.popular_collection_item_workouts_count.text = view.resources.getString(R.string.amount_workouts, item.workoutsCount.toInt())
                    itemView.setOnClickListener { onClick(item) }
                    // Both branches set visibility so a recycled card does not keep the label from
                    // an earlier new collection.
                    if(item.isNewCollection)
                        itemView.popular_txt_new_collection_label.visible()
                    else
                        itemView.popular_txt_new_collection_label.gone()
                }
            }
        }
    }
}
